/*
 * Binds LoginActivity's view fields and its click handler to the inflated layout through
 * ButterKnife's Finder, and clears those fields again. inject looks up each id, casts the view
 * into the matching field, and wires the forgot-password text and the login button to
 * target.onClick. The fields stay null until inject runs and become null again after reset. reset
 * leaves the click listeners attached to the views.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.password_et, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollView, "field 'scrollview'");
    // Both clickable views share the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.forget_password_tv, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double tap
    // on login does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.ll = null;
    target.mTitleToolbar = null;
    target.mPhoneEt = null;
    target.mPasswordEt = null;
    target.scrollview = null;
  }
}
