/*
 * Binds the title TextView of an AttendAdapter row holder to the R.id.title view found in the
 * source, and clears it on reset.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AttendAdapter$ViewHolder$$ViewInjector<T extends AttendAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // findRequiredView fails, naming the field, when the layout has no such id.
      view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override public void reset(T target) {
    target.title = null;
    }

}
