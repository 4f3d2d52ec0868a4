/*
 * Binds UpdatePassActivity's five view fields for ButterKnife, casting each found view to its
 * field type, including the custom PasswordEditText. reset nulls all five so the activity releases
 * them.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.PasswordEditText;

public class UpdatePassActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.UpdatePassActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id, and castView
    // fails if the view is not the field's class. Layout and field declarations must therefore
    // change together.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = (EditText) finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = (PasswordEditText) finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn'");
    target.completeBtn = (Button) finder.castView(view, R.id.complete_btn, "field 'completeBtn'");
  }

  /**
   * Only fields are cleared here; this injector registers no listeners, so there is nothing else
   * to undo.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.passwordEt = null;
    target.completeBtn = null;
  }
}
