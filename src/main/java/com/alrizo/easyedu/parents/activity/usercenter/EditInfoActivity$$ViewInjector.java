/*
 * Binds the edit screen's toolbar, text field, clear icon and done button onto the activity's
 * fields. It routes clicks on the clear icon and the done button to the activity's single onClick.
 * Both listeners are DebouncingOnClickListener instances, which drop rapid repeat clicks. reset
 * sets only the four fields back to null.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class EditInfoActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
        target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
        // The clear icon and the done button share target.onClick, which tells them apart by the
        // view id.
        view = finder.findRequiredView(source, R.id.edit_delete, "field 'delete' and method 'onClick'");
        target.delete = finder.castView(view, R.id.edit_delete, "field 'delete'");
        // The listener is attached to the found view before the next lookup reuses the view
        // variable.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                        android.view.View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                        android.view.View p0) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * The click listeners stay attached to the views, and only the field references are cleared.
     */
    @Override public void reset(T target) {
        target.titleToolbar = null;
        target.editQuery = null;
        target.delete = null;
        target.rightBtn = null;
    }
}
