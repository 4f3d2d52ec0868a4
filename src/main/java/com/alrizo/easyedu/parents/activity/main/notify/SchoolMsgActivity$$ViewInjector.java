/*
 * Binds the title_toolbar view from the given source into SchoolMsgActivity's titleToolbar field;
 * reset nulls it again.
 */
package com.alrizo.easyedu.parents.activity.main.notify;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SchoolMsgActivity$$ViewInjector<T extends SchoolMsgActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails at once, naming titleToolbar, when the source contains no view with this id.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
    }
}
