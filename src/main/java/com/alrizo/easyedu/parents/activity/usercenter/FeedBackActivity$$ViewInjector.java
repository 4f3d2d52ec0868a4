/*
 * Binds the feedback screen's toolbar, content field, submit button and counter text to the
 * activity's fields by resource id. Each lookup is required, so a layout missing any of these ids
 * fails during inject. reset sets all four fields back to null, so the activity must not touch
 * them after that.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    view = finder.findRequiredView(source, R.id.toast, "field 'toast'");
    target.toast = finder.castView(view, R.id.toast, "field 'toast'");
    }

    @Override public void reset(T target) {
    target.titleToolbar = null;
    target.content = null;
    target.okBtn = null;
    target.toast = null;
    }
}
