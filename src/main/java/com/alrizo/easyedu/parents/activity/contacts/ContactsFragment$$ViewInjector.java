/*
 * Binds the contacts fragment's views and click handlers from its layout: inject looks up each
 * view by id, casts it into the matching field on the target, and wires the search, add and scan
 * views to the target's single onClick, while reset clears the four view fields again.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ContactsFragment$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.ContactsFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids fails here rather than
     * leaving a null field; the description string names the field or method in that failure.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'mTitleToolbar'");
        target.mTitleToolbar = finder.castView(view, R.id.title_toolbar, "field 'mTitleToolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
        target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
        view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
        // The debouncing listener ignores a rapid second tap, so a double tap on search, add or
        // scan reaches onClick once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(android.view.View view) {
                target.onClick(view);
              }
            });
        view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(android.view.View view) {
                target.onClick(view);
              }
            });
        view = finder.findRequiredView(source, R.id.scan, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(android.view.View view) {
                target.onClick(view);
              }
            });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mTitleToolbar = null;
    target.mTitleTv = null;
    target.list = null;
    target.refLayout = null;
  }
}
