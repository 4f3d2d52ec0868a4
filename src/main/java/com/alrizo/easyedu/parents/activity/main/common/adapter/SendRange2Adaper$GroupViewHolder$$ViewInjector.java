/*
 * ButterKnife Injector for SendRange2Adaper.GroupViewHolder. It binds only the name TextView and
 * the checkbox CheckBox, each required to exist, and reset clears both fields.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SendRange2Adaper$GroupViewHolder$$ViewInjector<T extends SendRange2Adaper.GroupViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override public void reset(T target) {
        target.name = null;
        target.checkbox = null;
    }
}
