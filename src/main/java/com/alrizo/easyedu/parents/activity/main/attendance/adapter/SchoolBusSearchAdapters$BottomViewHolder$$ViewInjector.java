/*
 * Binds the avatar image, name text and time text of a SchoolBusSearchAdapters bottom row, each
 * looked up by id as a required view. The time field is read from the class_name id, so that view
 * in the row layout must be a TextView. reset nulls all three fields.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class SchoolBusSearchAdapters$BottomViewHolder$$ViewInjector<T extends SchoolBusSearchAdapters.BottomViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.class_name, "field 'time'");
    target.time = finder.castView(view, R.id.class_name, "field 'time'");
  }

  @Override
  public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
  }
}
