/*
 * Connects a group member row's avatar and name views to its view holder: inject finds each
 * required view by id in the source and casts it onto the target's field, and reset sets both
 * fields back to null.
 */
package com.alrizo.easyedu.parents.activity.chat.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class GroupMemberAdapter$ViewHolder$$ViewInjector<T extends GroupMemberAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
  }
}
