/*
 * Connects a member edit cell's photo, check and name views to its view holder. inject looks up
 * each required view by id in the source and casts it to the field's type, so photo arrives as a
 * CircleImageView; reset nulls all three fields.
 */
package com.alrizo.easyedu.parents.activity.chat.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class MemberEditAdapter$ViewHolder$$ViewInjector<T extends MemberEditAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.photo = null;
    target.check = null;
    target.name = null;
  }
}
