/*
 * Fills a ChildViewHolder's name, remark and checkbox fields from the views with matching ids
 * under source. reset sets the same three fields back to null.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class SendRangeAdaper$ChildViewHolder$$ViewInjector<T extends SendRangeAdaper.ChildViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Each view is first looked up as required and then cast to the field's type; the quoted field
    // text labels the error if either step fails.
    View view = (View)finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)finder.castView(view, R.id.name, "field 'name'"));
    view = (View)finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = ((TextView)finder.castView(view, R.id.remark, "field 'remark'"));
    view = (View)finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = ((CheckBox)finder.castView(view, R.id.checkbox, "field 'checkbox'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.name = null;
    target.remark = null;
    target.checkbox = null;
  }
}
