/*
 * Binds the group-settings screen's views to GroupDetailActivity's fields and sends clicks on five
 * of them to its onClick. For each id, inject finds the view in source, casts it to the field's
 * type and assigns it. The group name, theme and message-setting rows, the complete button and the
 * group member view each get a listener that forwards to target.onClick. reset clears the fields
 * again.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NGridView;
import com.alrizo.easyedu.parents.R;

public class GroupDetailActivity$$ViewInjector<T extends GroupDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so each click listener below can call its onClick.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (NGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = (TextView) finder.castView(view, R.id.group_name, "field 'groupName'");
    // The description names both the field and the click method because this view fills
    // groupNameLayout and also forwards its clicks.
    view = finder.findRequiredView(source, R.id.group_name_layout, "field 'groupNameLayout' and method 'onClick'");
    target.groupNameLayout = (RelativeLayout) finder.castView(view, R.id.group_name_layout, "field 'groupNameLayout'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been handed
    // on, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_theme_layout, "field 'groupThemeLayout' and method 'onClick'");
    target.groupThemeLayout = (RelativeLayout) finder.castView(view, R.id.group_theme_layout, "field 'groupThemeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_set, "field 'messageSet'");
    target.messageSet = (TextView) finder.castView(view, R.id.message_set, "field 'messageSet'");
    view = finder.findRequiredView(source, R.id.message_set_layout, "field 'messageSetLayout' and method 'onClick'");
    target.messageSetLayout = (RelativeLayout) finder.castView(view, R.id.message_set_layout, "field 'messageSetLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onClick'");
    target.completeBtn = (Button) finder.castView(view, R.id.complete_btn, "field 'completeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.theme_name, "field 'themeNameTv'");
    target.themeNameTv = (TextView) finder.castView(view, R.id.theme_name, "field 'themeNameTv'");
    // group_member has no field; it is looked up only to attach the click forwarder, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.group_member, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the nine fields set in inject; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.gridview = null;
    target.groupName = null;
    target.groupNameLayout = null;
    target.groupThemeLayout = null;
    target.messageSet = null;
    target.messageSetLayout = null;
    target.completeBtn = null;
    target.themeNameTv = null;
  }
}
