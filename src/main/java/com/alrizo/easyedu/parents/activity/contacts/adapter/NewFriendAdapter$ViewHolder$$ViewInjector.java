/*
 * Binds the six views of NewFriendAdapter.ViewHolder by looking up each id in the source and
 * casting it to the field's type: the avatar, nickname, agree and refuse buttons, status label and
 * root layout. Every lookup is required, so a layout missing any of these ids makes the injection
 * fail. reset sets all six fields back to null, dropping the references to the row views.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class NewFriendAdapter$ViewHolder$$ViewInjector<T extends NewFriendAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair first finds the view, then assigns it to the holder field; the description string
    // names that field in any error.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override public void reset(T target) {
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.tvStatus = null;
    target.llRoot = null;
  }

}
