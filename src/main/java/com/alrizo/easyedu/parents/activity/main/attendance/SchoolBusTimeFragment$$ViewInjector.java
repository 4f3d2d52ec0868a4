/*
 * Finds the required refresh layout and list view by id, casts each to its field's type and stores
 * it in SchoolBusTimeFragment; reset nulls both fields.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;

public class SchoolBusTimeFragment$$ViewInjector<T extends SchoolBusTimeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here, naming the quoted field.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * After this, the fragment's callbacks see refreshLayout as null and skip the spinner.
   */
  @Override public void reset(T target) {
    target.refreshLayout = null;
    target.listView = null;
  }
}
