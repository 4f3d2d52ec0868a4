/*
 * Generated ButterKnife injector for QuestDetailActivity: inject fills the activity's view fields
 * from the layout and reset clears them. inject must run before the activity touches those fields.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

/**
 * Binds the toolbar, list and vote views. All are required, so a missing view id fails at
 * injection time.
 */
public class QuestDetailActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.quest.QuestDetailActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.vote, "field 'vote'");
    // vote is declared as a plain View, so the found view is assigned without castView.
    target.vote = view;
  }

  /**
   * Nulls every injected field so the activity no longer holds references to the views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.list = null;
    target.vote = null;
  }
}
