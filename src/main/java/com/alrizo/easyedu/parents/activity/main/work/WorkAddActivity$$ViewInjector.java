/*
 * Binds WorkAddActivity's toolbar field to its view by id, and clears it on reset.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class WorkAddActivity$$ViewInjector<T extends WorkAddActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Fails with the field name in the message when the layout lacks title_toolbar.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
    }
}
