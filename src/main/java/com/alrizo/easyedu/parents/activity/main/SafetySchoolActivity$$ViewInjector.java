/*
 * Connects the safe-campus layout to SafetySchoolActivity. It fills the toolbar, six message text
 * views and the vacation, attendance and school-bus row fields, and sends taps on all six rows to
 * the activity's single onClick. inject must run before the activity's init reads the row fields,
 * and reset nulls the ten fields it set.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class SafetySchoolActivity$$ViewInjector<T extends SafetySchoolActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: a missing id, or a view that is not the declared widget class, stops
   * injection with the quoted field or method name in the message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = (View) finder.findRequiredView(source, R.id.safety_manage_msg_tv, "field 'mSafetyManageMsgTv'");
    target.mSafetyManageMsgTv = (TextView) finder.castView(view, R.id.safety_manage_msg_tv, "field 'mSafetyManageMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.safety_warning_msg_tv, "field 'mSafetyWarningMsgTv'");
    target.mSafetyWarningMsgTv = (TextView) finder.castView(view, R.id.safety_warning_msg_tv, "field 'mSafetyWarningMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.safety_education_msg_tv, "field 'mSafetyEducationMsgTv'");
    target.mSafetyEducationMsgTv = (TextView) finder.castView(view, R.id.safety_education_msg_tv, "field 'mSafetyEducationMsgTv'");
    // These text views get no click listener of their own; only the six rows below are wired to
    // onClick.
    view = (View) finder.findRequiredView(source, R.id.vacation_msg_tv, "field 'mVacationMsgTv'");
    target.mVacationMsgTv = (TextView) finder.castView(view, R.id.vacation_msg_tv, "field 'mVacationMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.attendance_msg_tv, "field 'mAttendanceMsgTv'");
    target.mAttendanceMsgTv = (TextView) finder.castView(view, R.id.attendance_msg_tv, "field 'mAttendanceMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.school_bus_msg_tv, "field 'mSchoolBusMsgTv'");
    target.mSchoolBusMsgTv = (TextView) finder.castView(view, R.id.school_bus_msg_tv, "field 'mSchoolBusMsgTv'");
    // The vacation, attendance and school-bus rows are both stored and clickable, because the
    // activity toggles their visibility by role.
    view = (View) finder.findRequiredView(source, R.id.vacation_rl, "field 'mVacationRl' and method 'onClick'");
    target.mVacationRl = (RelativeLayout) finder.castView(view, R.id.vacation_rl, "field 'mVacationRl'");
    // Each wrapper debounces the tap and forwards the row view, whose id onClick then uses to pick
    // the target screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.attendance_rl, "field 'mAttendanceRl' and method 'onClick'");
    target.mAttendanceRl = (RelativeLayout) finder.castView(view, R.id.attendance_rl, "field 'mAttendanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.school_bus_rl, "field 'mSchoolBusRl' and method 'onClick'");
    target.mSchoolBusRl = (RelativeLayout) finder.castView(view, R.id.school_bus_rl, "field 'mSchoolBusRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The safety management, warning and education rows are bound for clicks only. They have no
    // field, so the activity never hides them, and reset leaves them out.
    view = (View) finder.findRequiredView(source, R.id.safety_manage_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.safety_warning_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.safety_education_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears only the fields inject assigned; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mSafetyManageMsgTv = null;
    target.mSafetyWarningMsgTv = null;
    target.mSafetyEducationMsgTv = null;
    target.mVacationMsgTv = null;
    target.mAttendanceMsgTv = null;
    target.mSchoolBusMsgTv = null;
    target.mVacationRl = null;
    target.mAttendanceRl = null;
    target.mSchoolBusRl = null;
  }
}
