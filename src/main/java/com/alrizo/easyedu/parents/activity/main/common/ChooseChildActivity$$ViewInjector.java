/*
 * Binds the toolbar and right-hand button of ChooseChildActivity from its layout into the matching
 * fields, and reset sets both fields back to null. ButterKnife calls inject with a Finder that
 * looks each view up in source by id, and the description string names the field if a required
 * view is missing.
 */
package com.alrizo.easyedu.parents.activity.main.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ChooseChildActivity$$ViewInjector<T extends ChooseChildActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    }

    @Override public void reset(T target) {
        target.titleToolbar = null;
        target.rightBtn = null;
    }
}
