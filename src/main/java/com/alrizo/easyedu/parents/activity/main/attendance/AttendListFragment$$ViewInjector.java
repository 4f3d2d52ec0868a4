/*
 * Binds the pull-to-refresh layout and the expandable list from the given source into the
 * fragment's refreshLayout and expandableListView fields. Each view is found as a required view,
 * with a message naming the field it fills. reset nulls both fields.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;

public class AttendListFragment$$ViewInjector<T extends AttendListFragment> implements ButterKnife.Injector<T>
{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.attendList_refreshlayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.attendList_refreshlayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.mExpandableListView, "field 'expandableListView'");
        target.expandableListView = finder.castView(view, R.id.mExpandableListView, "field 'expandableListView'");
    }

    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.expandableListView = null;
    }
}
