/*
 * Binds the toolbar and bottom container of SendCircleActivity's layout to its fields, and reset
 * clears both. Each lookup throws, naming the field, if the id is missing or the view has another
 * type.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SendCircleActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.SendCircleActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.bottom = null;
    }
}
