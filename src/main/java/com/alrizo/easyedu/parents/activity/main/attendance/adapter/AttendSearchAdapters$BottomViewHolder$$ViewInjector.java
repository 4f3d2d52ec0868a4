/*
 * Binds the avatar, name and time fields of AttendSearchAdapters.BottomViewHolder to views in a
 * search record row, and clears them on reset.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class AttendSearchAdapters$BottomViewHolder$$ViewInjector<T extends AttendSearchAdapters.BottomViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
      target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
      view = finder.findRequiredView(source, R.id.name, "field 'name'");
      target.name = finder.castView(view, R.id.name, "field 'name'");
      // The time field is filled from the R.id.class_name view, so the action time that
      // BottomViewHolder writes appears in that view.
      view = finder.findRequiredView(source, R.id.class_name, "field 'time'");
      target.time = finder.castView(view, R.id.class_name, "field 'time'");
    }

    @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    }

}
