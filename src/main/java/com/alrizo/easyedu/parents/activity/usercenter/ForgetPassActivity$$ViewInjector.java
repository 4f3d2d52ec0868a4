/*
 * Binds the password screen's toolbar, three PasswordEditText fields and complete button to the
 * activity by resource id. prePass comes from phone_et, newPass from code_et and passAgain from
 * password_et. Every lookup is required, so a layout without one of these ids fails during inject,
 * and reset nulls all five fields.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.PasswordEditText;

public class ForgetPassActivity$$ViewInjector<T extends ForgetPassActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'prePass'");
    target.prePass = finder.castView(view, R.id.phone_et, "field 'prePass'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'newPass'");
    target.newPass = finder.castView(view, R.id.code_et, "field 'newPass'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passAgain'");
    target.passAgain = finder.castView(view, R.id.password_et, "field 'passAgain'");
    view = finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn'");
    target.completeBtn = finder.castView(view, R.id.complete_btn, "field 'completeBtn'");
    }

    @Override public void reset(T target) {
    target.titleToolbar = null;
    target.prePass = null;
    target.newPass = null;
    target.passAgain = null;
    target.completeBtn = null;
    }
}
