/*
 * Binds the single late_time TextView of a SchoolBusSearchAdapters header row, requiring that id
 * in the row view, and reset clears the field back to null.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchoolBusSearchAdapters$HeaderViewHolder$$ViewInjector<T extends SchoolBusSearchAdapters.HeaderViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.late_time, "field 'late_time'");
    target.late_time = finder.castView(view, R.id.late_time, "field 'late_time'");
  }

  @Override
  public void reset(T target) {
    target.late_time = null;
  }
}
