/*
 * Binds the time, avatar, content and image views of an AttendanceInnerAdapter row to its
 * ViewHolder, and nulls all four on reset.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendanceInnerAdapter$ViewHolder$$ViewInjector<T extends AttendanceInnerAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = finder.castView(view, R.id.time, "field 'time'");
      view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
      target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = finder.castView(view, R.id.content, "field 'content'");
      view = finder.findRequiredView(source, R.id.image, "field 'image'");
      // All four ids must be present in the row layout given to AttendanceInnerAdapter, because
      // findRequiredView fails on the first one missing.
      target.image = finder.castView(view, R.id.image, "field 'image'");
    }

    @Override public void reset(T target) {
    target.time = null;
    target.avatar = null;
    target.content = null;
    target.image = null;
    }

}
