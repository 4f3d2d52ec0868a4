/*
 * Binds the avatat image and name text of a SchoolDetailListAdapter group row, taking avatat from
 * the avatar id and requiring both views. reset returns the two fields to null.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchoolDetailListAdapter$GroupViewHolder$$ViewInjector<T extends SchoolDetailListAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatat'");
    target.avatat = finder.castView(view, R.id.avatar, "field 'avatat'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void reset(T target) {
    target.avatat = null;
    target.name = null;
  }
}
