/*
 * Binds the late_time text view of AttendSearchAdapters.HeaderViewHolder, the title row of the
 * search list, and nulls it on reset.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendSearchAdapters$HeaderViewHolder$$ViewInjector<T extends AttendSearchAdapters.HeaderViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.late_time, "field 'late_time'");
      target.late_time = finder.castView(view, R.id.late_time, "field 'late_time'");
    }

    @Override public void reset(T target) {
    target.late_time = null;
    }

}
