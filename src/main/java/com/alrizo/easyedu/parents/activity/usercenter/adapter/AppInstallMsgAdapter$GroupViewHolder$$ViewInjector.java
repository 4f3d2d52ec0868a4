/*
 * Binds the name label and check box of an AppInstallMsgAdapter group row by ID lookup and cast,
 * and reset nulls both fields again; unlike the child row, no send button is bound.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AppInstallMsgAdapter$GroupViewHolder$$ViewInjector<T extends AppInstallMsgAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.checkbox = null;
  }
}
