/*
 * Binds the view with id title_toolbar into the titleToolbar field of a SafeListDetailActivity
 * when inject runs. The reset method clears that field, so the activity stops holding the view.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SafeListDetailActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.safe.SafeListDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks title_toolbar, ButterKnife's error names the field from this description
    // string.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
  }
}
