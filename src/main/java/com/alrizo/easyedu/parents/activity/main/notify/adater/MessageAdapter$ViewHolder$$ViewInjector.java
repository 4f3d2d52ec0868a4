/*
 * Fills the five view fields of a message row holder and clears them again: inject looks each view
 * up by id in the source, casts it to the field's type and stores it, and reset sets the same
 * fields back to null.
 */
package com.alrizo.easyedu.parents.activity.main.notify.adater;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without one of these ids makes the finder fail, naming
   * the field in its message.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.title = null;
    target.content = null;
    target.time = null;
    target.num = null;
  }
}
