/*
 * Binds four views from the search layout into SafeSearchActivity: the phone_et text field, the
 * cancel label, the list RecyclerView and the ref_layout refresh layout. Each lookup goes through
 * findRequiredView, so a layout without one of these ids makes inject fail with the named field.
 * The reset method nulls all four references.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;

public class SafeSearchActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.safe.SafeSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The list id is bound to listView here, and init looks the same view up again with
    // findViewById.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.phoneEt = null;
    target.cancel = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
