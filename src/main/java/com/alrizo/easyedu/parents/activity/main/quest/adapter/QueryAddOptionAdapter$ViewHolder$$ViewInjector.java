/*
 * Binds the icon, text input and add-prompt views of one option row to a QueryAddOptionAdapter
 * holder, and clears them again. inject finds each view by id in the source, requiring it to be
 * present, and casts it to its field's type. reset nulls the same three fields.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class QueryAddOptionAdapter$ViewHolder$$ViewInjector<T extends QueryAddOptionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
        view = (View) finder.findRequiredView(source, R.id.input_value, "field 'inputValue'");
        target.inputValue = (EditText) finder.castView(view, R.id.input_value, "field 'inputValue'");
        view = (View) finder.findRequiredView(source, R.id.add_toast, "field 'addToast'");
        target.addToast = (TextView) finder.castView(view, R.id.add_toast, "field 'addToast'");
    }

    /**
     * After reset, the holder no longer refers to the row's views.
     */
    @Override public void reset(T target) {
        target.icon = null;
        target.inputValue = null;
        target.addToast = null;
    }
}
