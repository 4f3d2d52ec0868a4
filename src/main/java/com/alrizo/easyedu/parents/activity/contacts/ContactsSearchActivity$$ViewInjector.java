/*
 * Binds the search screen's query field and result list by id into the activity's fields, and
 * routes debounced clicks on the cancel view to the activity's onClick; reset clears only the two
 * fields.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ContactsSearchActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.ContactsSearchActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a layout lacking one of these ids fails at binding time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.query, "field 'query'");
        target.query = finder.castView(view, R.id.query, "field 'query'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(android.view.View view) {
                target.onClick(view);
              }
            });
  }

  @Override public void reset(T target) {
    target.query = null;
    target.listView = null;
  }
}
