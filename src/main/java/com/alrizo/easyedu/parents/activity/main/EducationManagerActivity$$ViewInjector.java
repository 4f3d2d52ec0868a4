/*
 * Connects the education-management layout to EducationManagerActivity. It fills the toolbar,
 * three message text views and two row fields, and sends taps on the school-message, homework and
 * wj rows to the activity's single onClick. inject has to run before init reads those fields, and
 * reset clears the same six fields afterward.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class EducationManagerActivity$$ViewInjector<T extends EducationManagerActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id, or a view that is not the declared class, aborts injection with the quoted
   * description naming the field or method that needed it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = (View) finder.findRequiredView(source, R.id.school_msg_tv, "field 'mSchoolMsgTv'");
    target.mSchoolMsgTv = (TextView) finder.castView(view, R.id.school_msg_tv, "field 'mSchoolMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.homework_msg_tv, "field 'mHomeworkMsgTv'");
    target.mHomeworkMsgTv = (TextView) finder.castView(view, R.id.homework_msg_tv, "field 'mHomeworkMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.wj_msg_tv, "field 'mWjMsgTv'");
    target.mWjMsgTv = (TextView) finder.castView(view, R.id.wj_msg_tv, "field 'mWjMsgTv'");
    view = (View) finder.findRequiredView(source, R.id.homework_rl, "field 'mHomeWorkRl' and method 'onClick'");
    target.mHomeWorkRl = (RelativeLayout) finder.castView(view, R.id.homework_rl, "field 'mHomeWorkRl'");
    // All three click listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.wj_rl, "field 'mWjRl' and method 'onClick'");
    target.mWjRl = (RelativeLayout) finder.castView(view, R.id.wj_rl, "field 'mWjRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The school-message row is bound only for clicks and has no field, so the activity cannot
    // hide it and reset has nothing of it to clear.
    view = (View) finder.findRequiredView(source, R.id.school_msg_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mSchoolMsgTv = null;
    target.mHomeworkMsgTv = null;
    target.mWjMsgTv = null;
    target.mHomeWorkRl = null;
    target.mWjRl = null;
  }
}
