/*
 * ButterKnife Injector for ChildAdapter.ViewHolder. inject looks up the avatar, name and
 * class_name views in source through the Finder and casts each into the matching holder field;
 * each view is required to exist. reset sets the same three fields back to null so the holder
 * drops its view references.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class ChildAdapter$ViewHolder$$ViewInjector<T extends ChildAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string passed with each lookup names the field that the Finder reports
        // when the id is absent from the row.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.class_name, "field 'className'");
        target.className = finder.castView(view, R.id.class_name, "field 'className'");
    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.className = null;
    }
}
