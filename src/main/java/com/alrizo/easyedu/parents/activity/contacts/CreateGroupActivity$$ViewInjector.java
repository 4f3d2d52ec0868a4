/*
 * Binds the title text view and the right-hand button used by CreateGroupActivity, and clears both
 * in reset. A missing id fails in findRequiredView, before any cast.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.view.View;

import com.alrizo.easyedu.parents.R;

public class CreateGroupActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    }

    @Override public void reset(T target) {
        target.title = null;
        target.rightBtn = null;
    }
}
