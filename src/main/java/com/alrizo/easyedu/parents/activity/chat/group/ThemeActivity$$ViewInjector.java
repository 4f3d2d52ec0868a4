/*
 * Binds ThemeActivity's toolbar and swipe list: inject finds each view by an id the layout must
 * contain and casts it into the matching field; reset sets both fields back to null.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.alrizo.easyedu.parents.R;

public class ThemeActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.chat.group.ThemeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // castView throws unless the listView id belongs to a SwipeMenuListView in the layout.
    target.listView = (SwipeMenuListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.listView = null;
  }
}
