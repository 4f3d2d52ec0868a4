/*
 * Binds SplashActivity's imageView field to the view with id image when inject runs, throwing if
 * the layout lacks that id, and sets the field back to null on reset.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override
  public void reset(T target) {
    target.imageView = null;
  }
}
