/*
 * Looks up the search screen's phone field, result list, cancel label and refresh layout by
 * resource id and stores each in the matching field of AttendSearchActivity; reset clears the same
 * four fields.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;

public class AttendSearchActivity$$ViewInjector<T extends AttendSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found as a plain View first, then castView converts it to the field's declared
    // type; the quoted field name labels any error about a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
  }

  /**
   * Leaves the target holding no view references.
   */
  @Override public void reset(T target) {
    target.phoneEt = null;
    target.listView = null;
    target.cancel = null;
    target.refreshLayout = null;
  }
}
