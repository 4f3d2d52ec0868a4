/*
 * Binds the name TextView and avatar ImageView of ParentNameAdapter.ViewHolder from the source by
 * id, failing if either is missing, and sets both fields back to null on reset.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ParentNameAdapter$ViewHolder$$ViewInjector<T extends ParentNameAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found first, then cast to the field's declared type before it is assigned.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
  }

  @Override public void reset(T target) {
    target.tvName = null;
    target.ivAvatar = null;
  }

}
