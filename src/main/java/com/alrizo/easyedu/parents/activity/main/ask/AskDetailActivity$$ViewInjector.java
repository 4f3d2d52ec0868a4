/*
 * Binds the views of AskDetailActivity's layout to its fields through ButterKnife's Finder, with
 * no click handlers. inject looks up each id in source with findRequiredView, casts the view with
 * castView to the field's type and stores it on target. The string passed to both calls names the
 * field for the error reported when a view is missing or has the wrong type. reset nulls the same
 * thirteen fields so the activity no longer holds its views.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.view.MyStepView;

/**
 * Injector for AskDetailActivity and its subclasses; it writes the package-visible fields
 * directly.
 */
public class AskDetailActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.main.ask.AskDetailActivity>
    implements ButterKnife.Injector<T>
{
  /**
   * target is not declared final here because no listener captures it; every lookup is required,
   * so source must already hold every id below.
   */
  public void inject(final ButterKnife.Finder finder, T target, Object source)
  {
    View localView1 = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = ((TextView)finder.castView(localView1, R.id.title, "field 'title'"));
    View localView2 = (View)finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = ((Button)finder.castView(localView2, R.id.right_btn, "field 'rightBtn'"));
    View localView3 = (View)finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = ((Toolbar)finder.castView(localView3, R.id.title_toolbar, "field 'titleToolbar'"));
    View localView4 = (View)finder.findRequiredView(source, R.id.stepsView, "field 'stepsView'");
    target.stepsView = ((MyStepView)finder.castView(localView4, R.id.stepsView, "field 'stepsView'"));
    View localView5 = (View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = ((CircleImageView)finder.castView(localView5, R.id.avatar, "field 'avatar'"));
    View localView6 = (View)finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)finder.castView(localView6, R.id.name, "field 'name'"));
    View localView7 = (View)finder.findRequiredView(source, R.id.class_name, "field 'class_name'");
    target.class_name = ((TextView)finder.castView(localView7, R.id.class_name, "field 'class_name'"));
    View localView8 = (View)finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = ((ImageView)finder.castView(localView8, R.id.sex, "field 'sex'"));
    // The layout id ok_btn is bound to the field named ok, so the field name and id differ here.
    View localView9 = (View)finder.findRequiredView(source, R.id.ok_btn, "field 'ok'");
    target.ok = ((Button)finder.castView(localView9, R.id.ok_btn, "field 'ok'"));
    View localView10 = (View)finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = ((TextView)finder.castView(localView10, R.id.start_time, "field 'start_time'"));
    View localView11 = (View)finder.findRequiredView(source, R.id.end_time, "field 'end_time'");
    target.end_time = ((TextView)finder.castView(localView11, R.id.end_time, "field 'end_time'"));
    View localView12 = (View)finder.findRequiredView(source, R.id.day_num, "field 'day_num'");
    target.day_num = ((TextView)finder.castView(localView12, R.id.day_num, "field 'day_num'"));
    View localView13 = (View)finder.findRequiredView(source, R.id.ask_reason, "field 'ask_reason'");
    target.ask_reason = ((TextView)finder.castView(localView13, R.id.ask_reason, "field 'ask_reason'"));
  }

  /**
   * Clears every field set by inject so the target no longer references views after unbinding.
   */
  public void reset(T target)
  {
    target.title = null;
    target.rightBtn = null;
    target.titleToolbar = null;
    target.stepsView = null;
    target.avatar = null;
    target.name = null;
    target.class_name = null;
    target.sex = null;
    target.ok = null;
    target.start_time = null;
    target.end_time = null;
    target.day_num = null;
    target.ask_reason = null;
  }
}
