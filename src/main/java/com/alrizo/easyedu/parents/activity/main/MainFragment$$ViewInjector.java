package com.alrizo.easyedu.parents.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

/**
 * Binds MainFragment's views and click handlers. Every field set in inject has to be nulled again
 * in reset, so the two lists must be kept in step.
 */
public class MainFragment$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.MainFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final because each anonymous listener below captures it. It forwards every click to
   * the single onClick, which dispatches by view id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id. The quoted text names the field in that
    // error, so it must match the field if the field is renamed.
    view = finder.findRequiredView(source, R.id.top_layout_rl, "field 'mTopLayoutRl'");
    // castView converts to the declared field type. If the layout holds a different widget class
    // for this id, binding fails here rather than at first use.
    target.mTopLayoutRl = finder.castView(view, R.id.top_layout_rl, "field 'mTopLayoutRl'");
    // This id is both a field and a click source, so the same view is stored and then gets a
    // listener.
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClick'");
    target.mAvatarIv = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A double tap then opens only one screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.sex_iv, "field 'mSexIv'");
    target.mSexIv = finder.castView(view, R.id.sex_iv, "field 'mSexIv'");
    view = finder.findRequiredView(source, R.id.location_tv, "field 'mLocationTv'");
    target.mLocationTv = finder.castView(view, R.id.location_tv, "field 'mLocationTv'");
    view = finder.findRequiredView(source, R.id.class_red_iv, "field 'mClassRedIv'");
    target.mClassRedIv = finder.castView(view, R.id.class_red_iv, "field 'mClassRedIv'");
    view = finder.findRequiredView(source, R.id.teacher_red_iv, "field 'mTeacherRedIv'");
    target.mTeacherRedIv = finder.castView(view, R.id.teacher_red_iv, "field 'mTeacherRedIv'");
    view = finder.findRequiredView(source, R.id.teacher_circle_rl, "field 'mTeacherCircleRl'");
    target.mTeacherCircleRl = finder.castView(view, R.id.teacher_circle_rl, "field 'mTeacherCircleRl'");
    view = finder.findRequiredView(source, R.id.student_circle_rl, "field 'stuCircleRl'");
    target.stuCircleRl = finder.castView(view, R.id.student_circle_rl, "field 'stuCircleRl'");
    view = finder.findRequiredView(source, R.id.school_msg_tv, "field 'mSchoolMsgTv'");
    target.mSchoolMsgTv = finder.castView(view, R.id.school_msg_tv, "field 'mSchoolMsgTv'");
    view = finder.findRequiredView(source, R.id.homework_msg_tv, "field 'mHomeworkMsgTv'");
    target.mHomeworkMsgTv = finder.castView(view, R.id.homework_msg_tv, "field 'mHomeworkMsgTv'");
    view = finder.findRequiredView(source, R.id.wj_msg_tv, "field 'mWjMsgTv'");
    target.mWjMsgTv = finder.castView(view, R.id.wj_msg_tv, "field 'mWjMsgTv'");
    view = finder.findRequiredView(source, R.id.safety_manage_msg_tv, "field 'mSafetyManageMsgTv'");
    target.mSafetyManageMsgTv = finder.castView(view, R.id.safety_manage_msg_tv, "field 'mSafetyManageMsgTv'");
    view = finder.findRequiredView(source, R.id.safety_warning_msg_tv, "field 'mSafetyWarningMsgTv'");
    target.mSafetyWarningMsgTv = finder.castView(view, R.id.safety_warning_msg_tv, "field 'mSafetyWarningMsgTv'");
    view = finder.findRequiredView(source, R.id.safety_education_msg_tv, "field 'mSafetyEducationMsgTv'");
    target.mSafetyEducationMsgTv = finder.castView(view, R.id.safety_education_msg_tv, "field 'mSafetyEducationMsgTv'");
    view = finder.findRequiredView(source, R.id.vacation_msg_tv, "field 'mVacationMsgTv'");
    target.mVacationMsgTv = finder.castView(view, R.id.vacation_msg_tv, "field 'mVacationMsgTv'");
    view = finder.findRequiredView(source, R.id.attendance_msg_tv, "field 'mAttendanceMsgTv'");
    target.mAttendanceMsgTv = finder.castView(view, R.id.attendance_msg_tv, "field 'mAttendanceMsgTv'");
    view = finder.findRequiredView(source, R.id.school_bus_msg_tv, "field 'mSchoolBusMsgTv'");
    target.mSchoolBusMsgTv = finder.castView(view, R.id.school_bus_msg_tv, "field 'mSchoolBusMsgTv'");
    // Clicks here reach onClick, which starts child selection for a result under SELECT_CHILD.
    view = finder.findRequiredView(source, R.id.select_kid_tv, "field 'selectKidTv' and method 'onClick'");
    target.selectKidTv = finder.castView(view, R.id.select_kid_tv, "field 'selectKidTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'mCircleLayout'");
    target.mCircleLayout = finder.castView(view, R.id.circle_layout, "field 'mCircleLayout'");
    view = finder.findRequiredView(source, R.id.homework_rl, "field 'mHomeWorkRl' and method 'onClick'");
    target.mHomeWorkRl = finder.castView(view, R.id.homework_rl, "field 'mHomeWorkRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wj_rl, "field 'mWjRl' and method 'onClick'");
    target.mWjRl = finder.castView(view, R.id.wj_rl, "field 'mWjRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vacation_rl, "field 'mVacationRl' and method 'onClick'");
    target.mVacationRl = finder.castView(view, R.id.vacation_rl, "field 'mVacationRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.attendance_rl, "field 'mAttendanceRl' and method 'onClick'");
    target.mAttendanceRl = finder.castView(view, R.id.attendance_rl, "field 'mAttendanceRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.school_bus_rl, "field 'mSchoolBusRl' and method 'onClick'");
    target.mSchoolBusRl = finder.castView(view, R.id.school_bus_rl, "field 'mSchoolBusRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The point badge is clickable as well as a field. Its click opens the points screen with the
    // current points value.
    view = finder.findRequiredView(source, R.id.point, "field 'point' and method 'onClick'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These ids are bound only for clicks and have no field. reset has nothing to clear for them,
    // and each must also appear in MainFragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.class_circle_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.teacher_circle_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edu_more_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.school_msg_rl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.safety_more_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.safety_manage_rl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.safety_warning_rl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.safety_education_rl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the fields. The click listeners set in inject stay on their views. MainFragment's
   * null checks on these fields stop network callbacks that arrive after reset from touching
   * views.
   */
  @Override public void reset(T target) {
    target.mTopLayoutRl = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mSexIv = null;
    target.mLocationTv = null;
    target.mClassRedIv = null;
    target.mTeacherRedIv = null;
    target.mTeacherCircleRl = null;
    target.stuCircleRl = null;
    target.mSchoolMsgTv = null;
    target.mHomeworkMsgTv = null;
    target.mWjMsgTv = null;
    target.mSafetyManageMsgTv = null;
    target.mSafetyWarningMsgTv = null;
    target.mSafetyEducationMsgTv = null;
    target.mVacationMsgTv = null;
    target.mAttendanceMsgTv = null;
    target.mSchoolBusMsgTv = null;
    target.selectKidTv = null;
    target.mCircleLayout = null;
    target.mHomeWorkRl = null;
    target.mWjRl = null;
    target.mVacationRl = null;
    target.mAttendanceRl = null;
    target.mSchoolBusRl = null;
    target.point = null;
  }
}
