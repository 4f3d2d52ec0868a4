/*
 * Binds the eight views of a survey list row to a QuestAdapter holder, and clears them again.
 * inject looks up each view by id in the source, requiring it to be present, and casts it to the
 * widget type of the matching field. reset sets all eight fields back to null so the holder lets
 * go of the row's views.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class QuestAdapter$ViewHolder$$ViewInjector<T extends QuestAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The description in each lookup names the target field, so a view that is missing from the
     * row layout, or has the wrong type, is reported against that field.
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
        view = (View) finder.findRequiredView(source, R.id.vote, "field 'vote'");
        target.vote = (TextView) finder.castView(view, R.id.vote, "field 'vote'");
        view = (View) finder.findRequiredView(source, R.id.iv_ji, "field 'iv_ji'");
        target.iv_ji = (ImageView) finder.castView(view, R.id.iv_ji, "field 'iv_ji'");
    }

    /**
     * This nulls the same set of fields that inject fills, so a field added to one needs adding to
     * the other.
     */
    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.end_time = null;
        target.quest_status = null;
        target.vote = null;
        target.iv_ji = null;
    }
}
