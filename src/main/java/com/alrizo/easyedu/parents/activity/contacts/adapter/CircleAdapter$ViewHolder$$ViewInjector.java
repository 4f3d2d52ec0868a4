/*
 * Binds the thirteen @InjectView fields of the circle row holder to views in the row layout, and
 * clears them again. inject looks up each id in the source, casts the view to the field's type and
 * stores it on the target. reset sets the same fields to null. The holder's constructor drives
 * this through ButterKnife.inject, so every id here must match the holder's annotations, or row
 * creation fails.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;

/**
 * The type parameter is bounded by CircleAdapter.ViewHolder, so any subclass of that holder can be
 * injected with this same code.
 */
public class CircleAdapter$ViewHolder$$ViewInjector<T extends CircleAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

  /**
   * Each pair of lines follows one pattern. findRequiredView fails with an exception that quotes
   * the field if the id is missing from source. castView then fits the view to the field's
   * declared type. A layout edit that drops or retypes one of these ids breaks row creation at
   * once.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_info_friend_image, "field 'avtar'");
    target.avtar = finder.castView(view, R.id.circle_info_friend_image, "field 'avtar'");
    view = finder.findRequiredView(source, R.id.circle_info_friend_name, "field 'name'");
    target.name = finder.castView(view, R.id.circle_info_friend_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.circle_info_friend_content, "field 'content'");
    target.content = finder.castView(view, R.id.circle_info_friend_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.circle_info_friend_time, "field 'time'");
    target.time = finder.castView(view, R.id.circle_info_friend_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.circle_info_friend_share, "field 'share'");
    target.share = finder.castView(view, R.id.circle_info_friend_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.circle_info_friend_message, "field 'message'");
    target.message = finder.castView(view, R.id.circle_info_friend_message, "field 'message'");
    view = finder.findRequiredView(source, R.id.parse, "field 'parse'");
    target.parse = finder.castView(view, R.id.parse, "field 'parse'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.nlistview, "field 'nListView'");
    target.nListView = finder.castView(view, R.id.nlistview, "field 'nListView'");
    view = finder.findRequiredView(source, R.id.replay_layout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.replay_layout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.vedio_layout, "field 'vedioLayout'");
    target.vedioLayout = finder.castView(view, R.id.vedio_layout, "field 'vedioLayout'");
    // The video thumbnail field 'vedio' is bound to the plain image id, the same id its annotation
    // in the holder names.
    view = finder.findRequiredView(source, R.id.image, "field 'vedio'");
    target.vedio = finder.castView(view, R.id.image, "field 'vedio'");
    view = finder.findRequiredView(source, R.id.delete_circle, "field 'deleteCircle'");
    target.deleteCircle = finder.castView(view, R.id.delete_circle, "field 'deleteCircle'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the holder drops its references to
   * the row's views.
   */
  @Override public void reset(T target) {
    target.avtar = null;
    target.name = null;
    target.content = null;
    target.time = null;
    target.share = null;
    target.message = null;
    target.parse = null;
    target.gridView = null;
    target.nListView = null;
    target.replyLayout = null;
    target.vedioLayout = null;
    target.vedio = null;
    target.deleteCircle = null;
  }
}
