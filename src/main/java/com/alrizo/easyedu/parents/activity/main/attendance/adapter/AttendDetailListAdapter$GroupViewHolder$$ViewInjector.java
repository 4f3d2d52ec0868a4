/*
 * Looks up the avatar image and name text views of an expandable-list group header and stores them
 * in GroupViewHolder. reset clears both.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendDetailListAdapter$GroupViewHolder$$ViewInjector<T extends AttendDetailListAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.avatar, "field 'avatat'");
      // In the group header, the avatat image is the indicator that AttendDetailListAdapter swaps
      // between two drawables on each redraw.
      target.avatat = finder.castView(view, R.id.avatar, "field 'avatat'");
      view = finder.findRequiredView(source, R.id.name, "field 'name'");
      target.name = finder.castView(view, R.id.name, "field 'name'");
    }

    @Override public void reset(T target) {
    target.avatat = null;
    target.name = null;
    }

}
