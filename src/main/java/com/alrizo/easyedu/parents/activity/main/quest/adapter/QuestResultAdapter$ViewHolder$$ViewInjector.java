/*
 * Binds a result row's question text and nested option list to a QuestResultAdapter holder by id,
 * requiring both views and casting them to their field types; reset nulls the two fields again.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;

public class QuestResultAdapter$ViewHolder$$ViewInjector<T extends QuestResultAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.question, "field 'question'");
        target.question = (TextView) finder.castView(view, R.id.question, "field 'question'");
        view = (View) finder.findRequiredView(source, R.id.result, "field 'result'");
        target.result = (NListView) finder.castView(view, R.id.result, "field 'result'");
    }

    /**
     * After this, the holder holds no references to the row's views.
     */
    @Override public void reset(T target) {
        target.question = null;
        target.result = null;
    }
}
