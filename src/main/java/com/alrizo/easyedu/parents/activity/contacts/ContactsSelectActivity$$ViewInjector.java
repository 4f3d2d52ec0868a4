/*
 * Binds the seven views that ContactsSelectActivity uses to its fields and clears them again,
 * through ButterKnife's Injector contract. inject resolves each id against the source in a fixed
 * order and assigns the result. reset nulls the same fields, and code that runs later has to allow
 * for that.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.view.View;

import com.alrizo.easyedu.parents.R;

public class ContactsSelectActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * For each field, findRequiredView fails when the id is absent from the source. castView then
     * converts the view to the field's type. The quoted string names the field in any error
     * message.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
        target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
        view = finder.findRequiredView(source, R.id.scan, "field 'scan'");
        target.scan = finder.castView(view, R.id.scan, "field 'scan'");
    }

    /**
     * This nulls the same seven fields that inject assigned. Callbacks that arrive after this
     * call, such as the refresh handling in getContactList, must null-check these views.
     */
    @Override public void reset(T target) {
        target.mTitleToolbar = null;
        target.mTitleTv = null;
        target.list = null;
        target.refLayout = null;
        target.search = null;
        target.add = null;
        target.scan = null;
    }
}
