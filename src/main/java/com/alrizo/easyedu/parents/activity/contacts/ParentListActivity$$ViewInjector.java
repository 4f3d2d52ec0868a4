/*
 * Binds the more button, toolbar and parent list of ParentListActivity's layout to its fields, and
 * reset sets all three back to null.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ParentListActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.ParentListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws when the id is missing from source, and castView throws
        // when the view is not the field's type. Both errors name the field from the quoted
        // string.
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.lv_parents, "field 'lvParents'");
        target.lvParents = finder.castView(view, R.id.lv_parents, "field 'lvParents'");
    }

    @Override
    public void reset(T target) {
        target.rightBtn = null;
        target.titleToolbar = null;
        target.lvParents = null;
    }
}
