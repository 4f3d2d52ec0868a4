/*
 * Binds the four views of TradeInfoAdapter.ViewHolder from a row view and clears them in reset.
 * inject resolves each id through the finder, casts it and stores it in the matching field.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class TradeInfoAdapter$ViewHolder$$ViewInjector<T extends TradeInfoAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The image field is bound to R.id.picture, not to an id named image; each lookup fails if the
    // row lacks the id or the view has another type.
    View view = (View)finder.findRequiredView(source, R.id.picture, "field 'image'");
    target.image = ((ImageView)finder.castView(view, R.id.picture, "field 'image'"));
    view = (View)finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = ((TextView)finder.castView(view, R.id.content, "field 'content'"));
    view = (View)finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = ((TextView)finder.castView(view, R.id.time, "field 'time'"));
    view = (View)finder.findRequiredView(source, R.id.link, "field 'link'");
    target.link = ((TextView)finder.castView(view, R.id.link, "field 'link'"));
  }

  @Override
  public void reset(T target)
  {
    target.image = null;
    target.content = null;
    target.time = null;
    target.link = null;
  }
}
