/*
 * Copies the contact-picker screen's toolbar, list and refresh layout into FastChatListActivity's
 * fields, and reset sets the same three fields back to null.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;

public class FastChatListActivity$$ViewInjector<T extends FastChatListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, and castView does likewise when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refLayout'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.list = null;
    target.refLayout = null;
  }
}
