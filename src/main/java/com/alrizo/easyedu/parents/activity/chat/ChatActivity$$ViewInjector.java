/*
 * Binds the pinned-message scroll view and its text view from the layout into a ChatActivity,
 * failing with the quoted field name if either id is absent, and clears both fields on reset.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ChatActivity$$ViewInjector<T extends ChatActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_top_msg, "field 'svTopView'");
    target.svTopView = finder.castView(view, R.id.sv_top_msg, "field 'svTopView'");
    view = finder.findRequiredView(source, R.id.tv_top_msg, "field 'tvTopMsg'");
    target.tvTopMsg = finder.castView(view, R.id.tv_top_msg, "field 'tvTopMsg'");
  }

  /**
   * Nulling these makes ChatActivity's null checks on svTopView skip callbacks that arrive
   * afterwards.
   */
  @Override public void reset(T target) {
    target.svTopView = null;
    target.tvTopMsg = null;
  }
}
