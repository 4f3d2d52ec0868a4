/*
 * Binds PointRuleActivity's single WebView: inject asks the ButterKnife finder for the webview id,
 * which fails if the view is absent, then casts and assigns it; reset clears the field.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class PointRuleActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.PointRuleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
