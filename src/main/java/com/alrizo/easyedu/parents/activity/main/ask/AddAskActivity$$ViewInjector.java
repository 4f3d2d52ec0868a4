/*
 * Binds the views of AddAskActivity's layout to its fields and connects four of them to its
 * onClick method, using ButterKnife's Finder. For each id, inject looks the view up in source with
 * findRequiredView, casts it with castView to the field's type and stores it on target. The string
 * passed to both calls names the field, or the field and method, for the error reported when a
 * view is missing or has the wrong type. reset nulls the same fifteen fields so the activity no
 * longer holds its views. inject needs a source whose view hierarchy already contains every one of
 * these ids, because each lookup is required.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

/**
 * Injector for AddAskActivity and its subclasses; the bound fields are package-visible so this
 * class can assign them directly.
 */
public class AddAskActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.ask.AddAskActivity>
    implements ButterKnife.Injector<T>
{
  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    // Each binding is a pair of calls: the required lookup fails at once if the id is absent, and
    // the cast fails if the view is not the field's declared type.
    View localView1 = (View)finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = ((Button)finder.castView(localView1, R.id.right_btn, "field 'rightBtn'"));
    View localView2 = (View)finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = ((Toolbar)finder.castView(localView2, R.id.title_toolbar, "field 'titleToolbar'"));
    View localView3 = (View)finder.findRequiredView(source, R.id.ask_student, "field 'askStudent'");
    target.askStudent = ((TextView)finder.castView(localView3, R.id.ask_student, "field 'askStudent'"));
    View localView4 = (View)finder.findRequiredView(source, R.id.ask_student_layout, "field 'askStudentLayout' and method 'onClick'");
    target.askStudentLayout = ((RelativeLayout)finder.castView(localView4, R.id.ask_student_layout, "field 'askStudentLayout'"));
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so a
    // quick double tap runs onClick only once.
    localView4.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        // The tapped view is passed through unchanged, so AddAskActivity.onClick can tell the four
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    View localView5 = (View)finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = ((TextView)finder.castView(localView5, R.id.start_time, "field 'startTime'"));
    View localView6 = (View)finder.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onClick'");
    target.startTimeLayout = ((RelativeLayout)finder.castView(localView6, R.id.start_time_layout, "field 'startTimeLayout'"));
    localView6.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    View localView7 = (View)finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = ((TextView)finder.castView(localView7, R.id.end_time, "field 'endTime'"));
    View localView8 = (View)finder.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onClick'");
    target.endTimeLayout = ((RelativeLayout)finder.castView(localView8, R.id.end_time_layout, "field 'endTimeLayout'"));
    localView8.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    // The label, days and reason views from here on are bound as fields only and get no click
    // listener.
    View localView9 = (View)finder.findRequiredView(source, R.id.ask_days_label, "field 'askDaysLabel'");
    target.askDaysLabel = ((TextView)finder.castView(localView9, R.id.ask_days_label, "field 'askDaysLabel'"));
    View localView10 = (View)finder.findRequiredView(source, R.id.ask_days, "field 'askDays'");
    target.askDays = ((EditText)finder.castView(localView10, R.id.ask_days, "field 'askDays'"));
    View localView11 = (View)finder.findRequiredView(source, R.id.ask_days_layout, "field 'askDaysLayout'");
    target.askDaysLayout = ((RelativeLayout)finder.castView(localView11, R.id.ask_days_layout, "field 'askDaysLayout'"));
    View localView12 = (View)finder.findRequiredView(source, R.id.ask_reason_label, "field 'askReasonLabel'");
    target.askReasonLabel = ((TextView)finder.castView(localView12, R.id.ask_reason_label, "field 'askReasonLabel'"));
    View localView13 = (View)finder.findRequiredView(source, R.id.ask_reason, "field 'askReason'");
    target.askReason = ((EditText)finder.castView(localView13, R.id.ask_reason, "field 'askReason'"));
    View localView14 = (View)finder.findRequiredView(source, R.id.ask_reason_layout, "field 'askReasonLayout'");
    target.askReasonLayout = ((RelativeLayout)finder.castView(localView14, R.id.ask_reason_layout, "field 'askReasonLayout'"));
    View localView15 = (View)finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = ((Button)finder.castView(localView15, R.id.ok_btn, "field 'okBtn'"));
    localView15.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set by inject, in the same order, so the target no longer references views
   * after it is unbound.
   */
  public void reset(T target)
  {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.askStudent = null;
    target.askStudentLayout = null;
    target.startTime = null;
    target.startTimeLayout = null;
    target.endTime = null;
    target.endTimeLayout = null;
    target.askDaysLabel = null;
    target.askDays = null;
    target.askDaysLayout = null;
    target.askReasonLabel = null;
    target.askReason = null;
    target.askReasonLayout = null;
    target.okBtn = null;
  }
}
