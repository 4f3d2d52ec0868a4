/*
 * Binds the toolbar of PersonCircleActivity's layout to its titleToolbar field, and reset sets it
 * back to null. inject throws, naming the field, when the id is missing or the view is of another
 * type.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class PersonCircleActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.PersonCircleActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
    }
}
