/*
 * On inject, binds the title_toolbar view to the titleToolbar field of a SafeAddActivity, failing
 * at once if the layout lacks that id; reset nulls the field.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SafeAddActivity$$ViewInjector<T extends SafeAddActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar =finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar= null;
    }
}
