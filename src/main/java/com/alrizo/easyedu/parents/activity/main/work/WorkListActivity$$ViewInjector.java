/*
 * Binds the homework list screen's toolbar and right-hand button from the layout into the
 * activity's fields. Each view is looked up as required and then cast to its field's type.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class WorkListActivity$$ViewInjector<T extends WorkListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  /**
   * Sets both view references back to null, undoing what inject set.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.rightBtn = null;
  }
}
