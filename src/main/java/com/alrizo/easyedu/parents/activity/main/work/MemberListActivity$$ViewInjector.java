/*
 * Binds MemberListActivity's toolbar, read and unread titles, and read and unread grids to their
 * views by id, and nulls all five again on reset.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class MemberListActivity$$ViewInjector<T extends MemberListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds a required view and casts it to the field's type. A missing id or a
        // wrong type fails with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.read_title, "field 'readTitle'");
        target.readTitle = finder.castView(view, R.id.read_title, "field 'readTitle'");
        view = finder.findRequiredView(source, R.id.read_grid, "field 'readGrid'");
        target.readGrid = finder.castView(view, R.id.read_grid, "field 'readGrid'");
        view = finder.findRequiredView(source, R.id.unread_title, "field 'unreadTitle'");
        target.unreadTitle = finder.castView(view, R.id.unread_title, "field 'unreadTitle'");
        view = finder.findRequiredView(source, R.id.unread_grid, "field 'unreadGrid'");
        target.unreadGrid = finder.castView(view, R.id.unread_grid, "field 'unreadGrid'");
    }

    @Override
    public void reset(T target) {
        // Clears every field set in inject, so the activity no longer holds the views.
        target.titleToolbar = null;
        target.readTitle = null;
        target.readGrid = null;
        target.unreadTitle = null;
        target.unreadGrid = null;
    }
}
