/*
 * Binds the eight views of one homework detail item into WorkDetailAdapter's holder. Each view is
 * looked up as required and then cast to its field's type. Several field names differ from their
 * ids: unread comes from un_read, playWidget from voice_layout and imagePlay from img_play.
 * Renaming one of these ids means changing both sides.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;

public class WorkDetailAdapter$ViewHolder$$ViewInjector<T extends WorkDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.un_read, "field 'unread'");
    target.unread = finder.castView(view, R.id.un_read, "field 'unread'");
    view = finder.findRequiredView(source, R.id.end_name, "field 'end_name'");
    target.end_name = finder.castView(view, R.id.end_name, "field 'end_name'");
    view = finder.findRequiredView(source, R.id.send_time, "field 'send_time'");
    target.send_time = finder.castView(view, R.id.send_time, "field 'send_time'");
    // The view with this id must be an AudioPlayWidget, or the cast fails.
    view = finder.findRequiredView(source, R.id.voice_layout, "field 'playWidget'");
    target.playWidget = finder.castView(view, R.id.voice_layout, "field 'playWidget'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imagePlay'");
    target.imagePlay = finder.castView(view, R.id.img_play, "field 'imagePlay'");
  }

  /**
   * Sets every one of the eight view references back to null, undoing what inject set.
   */
  @Override public void reset(T target) {
    target.time = null;
    target.image = null;
    target.content = null;
    target.unread = null;
    target.end_name = null;
    target.send_time = null;
    target.playWidget = null;
    target.imagePlay = null;
  }
}
