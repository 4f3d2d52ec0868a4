/*
 * Binds GroupMemberManageActivity's views: inject looks up the toolbar and the two toggles by id,
 * casts them into the activity's fields, and wires the remove button to the activity's onClick;
 * reset clears the three fields again.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class GroupMemberManageActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.chat.group.GroupMemberManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout has no view with this id, so the
    // layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.mask_talk, "field 'maskTalk'");
    target.maskTalk = (ToggleButton) finder.castView(view, R.id.mask_talk, "field 'maskTalk'");
    view = finder.findRequiredView(source, R.id.forbid_talk, "field 'forbidTalk'");
    target.forbidTalk = (ToggleButton) finder.castView(view, R.id.forbid_talk, "field 'forbidTalk'");
    view = finder.findRequiredView(source, R.id.remove_group, "method 'onClick'");
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.maskTalk = null;
    target.forbidTalk = null;
  }
}
