/*
 * Binds the five header views of PersonCircleAdapter.HeaderHolder and clears them again: inject
 * looks each view up by its id and casts it to the field's type, and reset sets the same fields
 * back to null.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class PersonCircleAdapter$HeaderHolder$$ViewInjector<T extends PersonCircleAdapter.HeaderHolder>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the given description when the id is absent, so the bound layout
    // must contain all five ids; castView then fails if the view found is not of the field's type.
    View view = (View)finder.findRequiredView(source, R.id.circle_bg, "field 'circleBg'");
    target.circleBg = ((ImageView)finder.castView(view, R.id.circle_bg, "field 'circleBg'"));
    view = (View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = ((ImageView)finder.castView(view, R.id.avatar, "field 'avatar'"));
    view = (View)finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)finder.castView(view, R.id.name, "field 'name'"));
    view = (View)finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = ((ImageView)finder.castView(view, R.id.image, "field 'image'"));
    view = (View)finder.findRequiredView(source, R.id.today_layout, "field 'todayLayout'");
    target.todayLayout = ((LinearLayout)finder.castView(view, R.id.today_layout, "field 'todayLayout'"));
  }

  @Override
  public void reset(T target)
  {
    target.circleBg = null;
    target.avatar = null;
    target.name = null;
    target.image = null;
    target.todayLayout = null;
  }
}
