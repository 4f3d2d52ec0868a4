/*
 * Binds the name label, check box and send button of an AppInstallMsgAdapter child row: inject
 * finds each view by its ID in the source, casts it to the holder field's type and stores it on
 * the target.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AppInstallMsgAdapter$ChildViewHolder$$ViewInjector<T extends AppInstallMsgAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
  }

  /**
   * Nulls every field that inject set, so the holder no longer refers to the old views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.checkbox = null;
    target.btnSend = null;
  }
}
