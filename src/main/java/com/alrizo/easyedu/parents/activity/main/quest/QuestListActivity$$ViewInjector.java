/*
 * Generated ButterKnife injector for QuestListActivity. inject finds the toolbar and right button,
 * failing if either id is missing, and casts each view to its field type; reset clears both
 * fields.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class QuestListActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  /**
   * Drops both view references after unbinding.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.rightBtn = null;
  }
}
