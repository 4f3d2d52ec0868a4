/*
 * Fills a GroupViewHolder's name and checkbox fields from the views with matching ids under
 * source, and reset nulls both fields again.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SendRangeAdaper$GroupViewHolder$$ViewInjector<T extends SendRangeAdaper.GroupViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView raises an error instead of returning null when the id is absent, so a group
    // layout without name or checkbox fails here.
    View view = (View)finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)finder.castView(view, R.id.name, "field 'name'"));
    view = (View)finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = ((CheckBox)finder.castView(view, R.id.checkbox, "field 'checkbox'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.name = null;
    target.checkbox = null;
  }
}
