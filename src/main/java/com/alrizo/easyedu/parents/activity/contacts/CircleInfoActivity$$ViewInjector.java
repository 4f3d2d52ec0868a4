/*
 * Binds CircleInfoActivity's toolbar, refresh layout and list fields to their views by id, and
 * clears them again on reset.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class CircleInfoActivity$$ViewInjector<T extends CircleInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the layout lacks the id, and
        // castView does the same when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
        target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the activity's references to the views.
        target.titleToolbar = null;
        target.refLayout = null;
        target.list = null;
    }
}
