/*
 * Binds the three views of a question row to the fields of a QueryAddAdapter holder, and clears
 * them again. inject looks up each view by id in the source, requiring it to be present, and casts
 * it to the widget type of its field. reset sets the same three fields back to null.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;

public class QueryAddAdapter$ViewHolder$$ViewInjector<T extends QueryAddAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each lookup's message names its target field, so a view that is missing from the row layout,
     * or has the wrong type, is reported against that field.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.query_title, "field 'queryTitle'");
        target.queryTitle = (EditText) finder.castView(view, R.id.query_title, "field 'queryTitle'");
        view = (View) finder.findRequiredView(source, R.id.query_option, "field 'queryOption'");
        target.queryOption = (NListView) finder.castView(view, R.id.query_option, "field 'queryOption'");
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    }

    @Override public void reset(T target) {
        target.queryTitle = null;
        target.queryOption = null;
        target.icon = null;
    }
}
