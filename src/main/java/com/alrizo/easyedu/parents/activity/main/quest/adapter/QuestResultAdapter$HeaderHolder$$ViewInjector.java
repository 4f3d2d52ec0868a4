/*
 * Binds the six views of the survey header on the result screen to a QuestResultAdapter header
 * holder, and clears them again. inject finds each view by id in the source, requiring it to be
 * present, and casts it to its field's widget type. reset nulls the same six fields.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class QuestResultAdapter$HeaderHolder$$ViewInjector<T extends QuestResultAdapter.HeaderHolder> implements ButterKnife.Injector<T> {
    /**
     * These are the ids a survey list row also binds, minus the vote button and urgent marker.
     * Each lookup's message names its field for error reports.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
        target.end_time = (TextView) finder.castView(view, R.id.end_time, "field 'end_time'");
        view = (View) finder.findRequiredView(source, R.id.quest_status, "field 'quest_status'");
        target.quest_status = (ImageView) finder.castView(view, R.id.quest_status, "field 'quest_status'");
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.end_time = null;
        target.quest_status = null;
    }
}
