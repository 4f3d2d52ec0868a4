/*
 * ButterKnife Injector for SendRange2Adaper.ChildViewHolder. inject requires and casts the name,
 * remark and checkbox views into the holder, and reset nulls those three fields. The holder's
 * divider and avatar are not covered here; its constructor finds them with findViewById.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SendRange2Adaper$ChildViewHolder$$ViewInjector<T extends SendRange2Adaper.ChildViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.remark, "field 'remark'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override public void reset(T target) {
        target.name = null;
        target.remark = null;
        target.checkbox = null;
    }
}
