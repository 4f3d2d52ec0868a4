/*
 * Binds the view with id title_toolbar into the titleToolbar field of a SafeListActivity when
 * inject runs. The reset method clears that field, so the activity stops holding the view.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SafeListActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error if the layout has no
    // title_toolbar view.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
  }
}
