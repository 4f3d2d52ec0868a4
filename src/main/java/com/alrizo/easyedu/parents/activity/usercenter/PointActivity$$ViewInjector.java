/*
 * Binds PointActivity's six views to its fields. For each id, inject asks the ButterKnife finder
 * for the view, which fails with the named field if it is absent, then casts the view to the
 * field's type and assigns it to the activity. reset sets all six fields back to null.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class PointActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.PointActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.point_title, "field 'pointTitle'");
    target.pointTitle = finder.castView(view, R.id.point_title, "field 'pointTitle'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.point_rule, "field 'pointRule'");
    target.pointRule = finder.castView(view, R.id.point_rule, "field 'pointRule'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * After this, refreshLayout is null, which onLoad checks before it touches the layout.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.pointTitle = null;
    target.point = null;
    target.pointRule = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
