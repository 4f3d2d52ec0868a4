/*
 * Binds the views of ForgetPasswordActivity's layout to its fields and routes clicks to its
 * onClick handler. inject finds each required view by id in the source, casts it into the target's
 * field, and attaches a click listener to the get-code text and the complete button. reset sets
 * the five view fields back to null. inject must run before the activity touches any of these
 * fields.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class ForgetPasswordActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.auth.ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.code_et, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.password_et, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeTv' and method 'onClick'");
    target.mGetCodeTv = finder.castView(view, R.id.get_code_tv, "field 'mGetCodeTv'");
    // The get-code view is both stored in a field and given a listener, so a single lookup serves
    // both. Debouncing drops rapid repeat taps, which limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The complete button is only clicked, never stored, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.complete_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mPasswordEt = null;
    target.mGetCodeTv = null;
  }
}
