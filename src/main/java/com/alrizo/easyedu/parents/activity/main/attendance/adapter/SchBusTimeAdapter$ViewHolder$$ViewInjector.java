/*
 * Binds the three TextViews of a SchBusTimeAdapter row holder. inject looks up time, status and
 * number by id in the source view and casts each into the matching holder field. reset clears
 * those fields to null so the holder no longer refers to the row's views.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchBusTimeAdapter$ViewHolder$$ViewInjector<T extends SchBusTimeAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
  }

  @Override
  public void reset(T target) {
    target.time = null;
    target.status = null;
    target.number = null;
  }
}
