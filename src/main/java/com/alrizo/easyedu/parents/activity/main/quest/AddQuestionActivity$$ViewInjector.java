/*
 * Connects the activity's view fields and click handling to its inflated layout. `inject` looks up
 * each required id under `source`, casts it to the field's declared type and stores it on
 * `target`. For four ids it also attaches a debounced click listener that forwards to
 * `target.onClick`, which then chooses its action by view id. `reset` clears the stored view
 * fields but leaves the listeners on the views.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;

public class AddQuestionActivity$$ViewInjector<T extends AddQuestionActivity> implements ButterKnife.Injector<T> {
  /**
   * The single `view` local is reused for every lookup, so each listener is attached to the view
   * found just before it, not to a stored field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent under `source`, `findRequiredView` fails, and the description string
    // only serves that failure message. The id is cast to the field type right afterwards.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // Rapid repeated taps are debounced here before they reach `onClick`, so one tap on complete
    // does not queue several submissions.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.qs_title, "field 'qsTitle'");
    target.qsTitle = finder.castView(view, R.id.qs_title, "field 'qsTitle'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.is_hot, "field 'isHot'");
    target.isHot = finder.castView(view, R.id.is_hot, "field 'isHot'");
    view = finder.findRequiredView(source, R.id.is_hot_layout, "field 'isHotLayout'");
    target.isHotLayout = finder.castView(view, R.id.is_hot_layout, "field 'isHotLayout'");
    view = finder.findRequiredView(source, R.id.tv_rang, "field 'tvRang'");
    target.tvRang = finder.castView(view, R.id.tv_rang, "field 'tvRang'");
    // This view is stored as a field and also gets a listener, unlike the last two ids, which get
    // only a listener.
    view = finder.findRequiredView(source, R.id.range_layout, "field 'rangeLayout' and method 'onClick'");
    target.rangeLayout = finder.castView(view, R.id.range_layout, "field 'rangeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.labels = finder.castView(view, R.id.labels, "field 'labels'");
    view = finder.findRequiredView(source, R.id.time_send, "field 'timeSend'");
    target.timeSend = finder.castView(view, R.id.time_send, "field 'timeSend'");
    view = finder.findRequiredView(source, R.id.time_status, "field 'timeStatus'");
    target.timeStatus = finder.castView(view, R.id.time_status, "field 'timeStatus'");
    view = finder.findRequiredView(source, R.id.time_send_layout, "field 'timeSendLayout'");
    target.timeSendLayout = finder.castView(view, R.id.time_send_layout, "field 'timeSendLayout'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    // No field receives this view, so after this call it is reachable only through the listener
    // forwarding to `onClick`.
    view = finder.findRequiredView(source, R.id.end_time_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_query, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the thirteen stored fields are nulled. The listeners stay on the views, and the two
   * listener-only views had no field to clear.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.qsTitle = null;
    target.endTime = null;
    target.isHot = null;
    target.isHotLayout = null;
    target.tvRang = null;
    target.rangeLayout = null;
    target.labels = null;
    target.timeSend = null;
    target.timeStatus = null;
    target.timeSendLayout = null;
    target.query = null;
  }
}
