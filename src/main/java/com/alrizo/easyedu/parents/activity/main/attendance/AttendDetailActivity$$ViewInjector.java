/*
 * Binds the view with id title_toolbar from the given source into the target activity's
 * titleToolbar field, and nulls that field again on reset. ButterKnife calls inject and reset
 * through its Injector interface.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendDetailActivity$$ViewInjector<T extends AttendDetailActivity> implements ButterKnife.Injector<T>
{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    }

    @Override public void reset(T target) {
        target.titleToolbar = null;
    }
}
