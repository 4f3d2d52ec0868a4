/*
 * Binds GuideActivity's view pager and button fields from the layout and routes button clicks to
 * onClick through a debouncing listener; reset sets both fields back to null. The fields are
 * filled in inject, so the activity can use them only after it runs.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class GuideActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.auth.GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // A single lookup serves both the button field and its click listener.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.btn = null;
  }
}
