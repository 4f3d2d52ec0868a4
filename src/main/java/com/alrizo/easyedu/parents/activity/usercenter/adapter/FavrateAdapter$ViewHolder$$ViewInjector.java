/*
 * Binds the five views of a FavrateAdapter row: inject finds each required view by ID in the
 * source and casts it to the holder field's type, taking checkbox as an ImageView and avatar as a
 * CircleImageView, and reset sets all five fields back to null.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class FavrateAdapter$ViewHolder$$ViewInjector<T extends FavrateAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is what ButterKnife puts in its error when the view is missing or has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (ImageView) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.class_name, "field 'className'");
    target.className = (TextView) finder.castView(view, R.id.class_name, "field 'className'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.checkbox = null;
    target.avatar = null;
    target.name = null;
    target.className = null;
    target.time = null;
  }
}
