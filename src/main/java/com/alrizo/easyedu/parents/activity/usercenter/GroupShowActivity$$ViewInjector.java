/*
 * Binds the four views GroupShowActivity uses to its fields. inject asks the ButterKnife finder
 * for each id, which fails with the named field if the view is absent, then casts the view to the
 * field's type and assigns it. reset sets all four fields back to null.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class GroupShowActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.GroupShowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
  }

  /**
   * After this runs, refLayout is null, which is why the activity's network callbacks test it for
   * null before stopping the refresh.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mTitleTv = null;
    target.list = null;
    target.refLayout = null;
  }
}
