/*
 * Binds the activity's rightBtn field to the view with id right_btn when inject runs, failing if
 * that view is missing, and clears the field again in reset.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class FavrateActivity$$ViewInjector<T extends FavrateActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    }

    @Override public void reset(T target) {
    target.rightBtn = null;
    }
}
