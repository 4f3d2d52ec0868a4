/*
 * Looks up the right-hand button and the title toolbar by resource id and assigns them to the
 * activity's fields, and reset sets both back to null. Each lookup is required, so a layout
 * missing either id makes inject throw.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AskListActivity$$ViewInjector<T extends AskListActivity> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right'");
    target.right = (Button) finder.castView(view, R.id.right_btn, "field 'right'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
  }

  public void reset(T target) {
    target.right = null;
    target.titleToolbar = null;
  }
}
