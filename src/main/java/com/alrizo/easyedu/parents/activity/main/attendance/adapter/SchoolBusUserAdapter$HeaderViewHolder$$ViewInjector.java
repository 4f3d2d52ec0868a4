/*
 * Binds the time TextView and the nested NListView of a SchoolBusUserAdapter row by id, and both
 * must be present in the row view. reset sets the two fields back to null so the holder drops its
 * references to them.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;

public class SchoolBusUserAdapter$HeaderViewHolder$$ViewInjector<T extends SchoolBusUserAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void reset(T target) {
    target.time = null;
    target.listview = null;
  }
}
