/*
 * Looks up the avatar image, name and time views of an expandable-list child row and stores them
 * in the ChildViewHolder fields. reset drops all three references.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendDetailListAdapter$ChildViewHolder$$ViewInjector<T extends AttendDetailListAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // The R.id.avatar view goes into the field spelled avatat, the name AttendDetailListAdapter
      // uses for it.
      view = finder.findRequiredView(source, R.id.avatar, "field 'avatat'");
      target.avatat = finder.castView(view, R.id.avatar, "field 'avatat'");
      view = finder.findRequiredView(source, R.id.name, "field 'name'");
      target.name = finder.castView(view, R.id.name, "field 'name'");
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override public void reset(T target) {
    target.avatat = null;
    target.name = null;
    target.time = null;
    }

}
