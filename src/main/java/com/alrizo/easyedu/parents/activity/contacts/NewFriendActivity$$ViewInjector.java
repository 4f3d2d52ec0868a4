package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

/**
 * Binds the toolbar, title and list. There are no click handlers.
 */
public class NewFriendActivity$$ViewInjector<T extends NewFriendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
    target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  /**
   * Clears the bound views on unbind.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mTitleTv = null;
    target.rvList = null;
  }
}
