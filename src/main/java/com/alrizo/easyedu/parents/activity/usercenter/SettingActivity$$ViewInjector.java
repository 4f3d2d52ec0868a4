/*
 * Binds SettingActivity's six annotated view fields for ButterKnife. inject looks up each view id
 * in the source, casts the view to the field's type and assigns it. reset nulls the same six
 * fields so the activity stops holding the views. The id, field name and description string in
 * each pair must match the @InjectView declarations in the activity.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SettingActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so a
    // removed or renamed view shows up at injection time rather than as a later null. castView
    // likewise reports a view of the wrong class.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.message_status, "field 'messageStatus'");
    target.messageStatus = (ToggleButton) finder.castView(view, R.id.message_status, "field 'messageStatus'");
    view = finder.findRequiredView(source, R.id.change_theme, "field 'changeTheme'");
    target.changeTheme = (RelativeLayout) finder.castView(view, R.id.change_theme, "field 'changeTheme'");
    view = finder.findRequiredView(source, R.id.function_support, "field 'functionSupport'");
    target.functionSupport = (RelativeLayout) finder.castView(view, R.id.function_support, "field 'functionSupport'");
    view = finder.findRequiredView(source, R.id.check_update, "field 'checkUpdate'");
    target.checkUpdate = (RelativeLayout) finder.castView(view, R.id.check_update, "field 'checkUpdate'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache'");
    target.clearCache = (RelativeLayout) finder.castView(view, R.id.clear_cache, "field 'clearCache'");
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.messageStatus = null;
    target.changeTheme = null;
    target.functionSupport = null;
    target.checkUpdate = null;
    target.clearCache = null;
  }
}
