/*
 * Binds the avatar image and the name, status and time text views of one leave-record row onto the
 * view holder's fields by resource id. All four lookups are required, so a row layout missing any
 * of the ids makes inject throw. reset sets all four fields back to null, dropping the holder's
 * references to the views.
 */
package com.alrizo.easyedu.parents.activity.main.ask.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class AskAdapter$ViewHolder$$ViewInjector<T extends AskAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.class_name, "field 'class_name'");
    target.class_name = (TextView) finder.castView(view, R.id.class_name, "field 'class_name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
  }

  public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.class_name = null;
    target.time = null;
  }
}
