/*
 * Binds the avatat image, name text and time text of a SchoolDetailListAdapter child row by id,
 * with avatat read from the avatar id. Each view must exist in the row or the lookup fails. reset
 * sets all three fields to null.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchoolDetailListAdapter$ChildViewHolder$$ViewInjector<T extends SchoolDetailListAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatat'");
    target.avatat = finder.castView(view, R.id.avatar, "field 'avatat'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void reset(T target) {
    target.avatat = null;
    target.name = null;
    target.time = null;
  }
}
