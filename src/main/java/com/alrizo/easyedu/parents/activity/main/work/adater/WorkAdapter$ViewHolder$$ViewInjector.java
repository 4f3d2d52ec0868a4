/*
 * Binds the five views of one homework row into WorkAdapter's holder: icon, title, time, content
 * and num. Each view is looked up as required and then cast to its field's type. A missing id
 * fails at bind time instead of leaving a null field.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class WorkAdapter$ViewHolder$$ViewInjector<T extends WorkAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  /**
   * Sets every one of the five view references back to null, so the holder no longer refers to the
   * row's views.
   */
  @Override public void reset(T target) {
    target.icon = null;
    target.title = null;
    target.time = null;
    target.content = null;
    target.num = null;
  }
}
