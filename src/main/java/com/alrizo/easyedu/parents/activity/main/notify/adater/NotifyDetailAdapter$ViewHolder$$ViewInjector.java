/*
 * Fills and clears the eight view fields of a notification detail holder. inject looks each view
 * up by id in the source, casts it to the field's type and stores it; the voice_layout view
 * becomes an AudioPlayWidget. reset sets all eight fields back to null.
 */
package com.alrizo.easyedu.parents.activity.main.notify.adater;

import android.view.View;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class NotifyDetailAdapter$ViewHolder$$ViewInjector<T extends NotifyDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * All lookups are required, so if the layout lacks any of these ids the finder fails and names
   * the missing field; the pairs follow the holder's field order.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imagePlay'");
    target.imagePlay = finder.castView(view, R.id.img_play, "field 'imagePlay'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.un_read, "field 'unread'");
    target.unread = finder.castView(view, R.id.un_read, "field 'unread'");
    view = finder.findRequiredView(source, R.id.end_name, "field 'end_name'");
    target.end_name = finder.castView(view, R.id.end_name, "field 'end_name'");
    view = finder.findRequiredView(source, R.id.send_time, "field 'send_time'");
    target.send_time = finder.castView(view, R.id.send_time, "field 'send_time'");
    view = finder.findRequiredView(source, R.id.voice_layout, "field 'playWidget'");
    target.playWidget = finder.castView(view, R.id.voice_layout, "field 'playWidget'");
  }

  /**
   * Nulling the fields drops the holder's references to the views it was bound to.
   */
  @Override public void reset(T target) {
    target.time = null;
    target.image = null;
    target.imagePlay = null;
    target.content = null;
    target.unread = null;
    target.end_name = null;
    target.send_time = null;
    target.playWidget = null;
  }
}
