/*
 * Binds UserInfoActivity's toolbar, avatar, name, phone and signature fields to their views by id,
 * and nulls all five on reset.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair finds a required view and casts it to the field's type. A missing id or a
        // wrong type fails with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
        target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    }

    @Override
    public void reset(T target) {
        // Clears every field set in inject, so the activity no longer holds the views.
        target.titleToolbar = null;
        target.avatar = null;
        target.name = null;
        target.phone = null;
        target.sign = null;
    }
}
