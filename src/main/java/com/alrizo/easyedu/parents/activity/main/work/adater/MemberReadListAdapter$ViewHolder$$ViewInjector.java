/*
 * Binds the photo, check and name views of one member row into MemberReadListAdapter's holder.
 * Each view is looked up as required and then cast to its field's type, and a missing id fails
 * here rather than leaving a null field.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class MemberReadListAdapter$ViewHolder$$ViewInjector<T extends MemberReadListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Sets all three view references back to null, undoing what inject set.
   */
  @Override public void reset(T target) {
    target.photo = null;
    target.check = null;
    target.name = null;
  }
}
