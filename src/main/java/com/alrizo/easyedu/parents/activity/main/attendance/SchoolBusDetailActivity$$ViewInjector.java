/*
 * Finds the required title toolbar by id, casts it to Toolbar and stores it in
 * SchoolBusDetailActivity's titleToolbar; reset sets that field back to null.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchoolBusDetailActivity$$ViewInjector<T extends SchoolBusDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
  }
}
