/*
 * Binds the title toolbar and the right-hand button from the given source into
 * AttendListActivity's titleToolbar and rightButton fields. Each view is looked up as a required
 * view and cast to its field's type. reset nulls both fields.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendListActivity$$ViewInjector<T extends AttendListActivity> implements ButterKnife.Injector<T>
{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightButton'");
        target.rightButton = finder.castView(view, R.id.right_btn, "field 'rightButton'");
    }

    @Override public void reset(T target) {
        target.titleToolbar = null;
        target.rightButton = null;
    }
}
