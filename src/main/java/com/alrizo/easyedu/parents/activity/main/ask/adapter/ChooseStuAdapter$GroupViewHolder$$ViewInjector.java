/*
 * Does for the group row what the child injector does, minus the remark: inject looks up the name
 * TextView and the CheckBox by id in source and assigns them to the GroupViewHolder, and reset
 * nulls both fields so the holder no longer references the views.
 */
package com.alrizo.easyedu.parents.activity.main.ask.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ChooseStuAdapter$GroupViewHolder$$ViewInjector<T extends ChooseStuAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    public void reset(T target) {
        target.name = null;
        target.checkbox = null;
    }
}
