/*
 * Wires UserCenterFragment's views for ButterKnife. Five views are stored in fields, and seven
 * views get click listeners that all forward to the fragment's single onClick, which switches on
 * the view id. Three views are both stored and clickable; four are looked up only to attach
 * listeners and are never kept. reset clears the five fields but leaves the listeners on the
 * views.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class UserCenterFragment$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.UserCenterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_layout_rl, "field 'mTopLayoutRl' and method 'onClick'");
    target.mTopLayoutRl = (RelativeLayout) finder.castView(view, R.id.top_layout_rl, "field 'mTopLayoutRl'");
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // re-enabled it, which keeps a quick double tap from starting two activities.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view, so onClick's switch tells the seven sources apart by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = (CircleImageView) finder.castView(view, R.id.avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'");
    target.mNameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.app_install_info_ll, "field 'mAppInstallInfoLl' and method 'onClick'");
    target.mAppInstallInfoLl = (LinearLayout) finder.castView(view, R.id.app_install_info_ll, "field 'mAppInstallInfoLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_look_ll, "field 'mGroupLookLl' and method 'onClick'");
    target.mGroupLookLl = (LinearLayout) finder.castView(view, R.id.group_look_ll, "field 'mGroupLookLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only the listener matters for this view, so it is neither cast nor stored. The description
    // names just the method, for the missing-view error.
    view = finder.findRequiredView(source, R.id.my_collect_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sys_setting_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_us_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_ll, "method 'onClick'");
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
   * Nulling the fields lets the fragment's displayData skip updates that arrive after the views
   * are released. The seven click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mTopLayoutRl = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mAppInstallInfoLl = null;
    target.mGroupLookLl = null;
  }
}
