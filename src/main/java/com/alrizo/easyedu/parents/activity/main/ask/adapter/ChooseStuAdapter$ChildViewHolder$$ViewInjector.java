/*
 * Binds the child row's name text, remark text and checkbox onto the fields of a
 * ChooseStuAdapter.ChildViewHolder by resource id through ButterKnife's Finder, and reset clears
 * the same three fields again.
 */
package com.alrizo.easyedu.parents.activity.main.ask.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ChooseStuAdapter$ChildViewHolder$$ViewInjector<T extends ChooseStuAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is not under source,
        // and castView checks the view's type before each assignment.
        View view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = (TextView) finder.castView(view, R.id.remark, "field 'remark'");
        view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    public void reset(T target) {
        target.name = null;
        target.remark = null;
        target.checkbox = null;
    }
}
