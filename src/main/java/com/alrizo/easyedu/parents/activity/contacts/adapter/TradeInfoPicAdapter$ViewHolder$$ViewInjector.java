/*
 * Binds and clears the single image field of TradeInfoPicAdapter.ViewHolder: inject looks up
 * R.id.image in the source and casts it to ImageView, and reset sets the field back to null.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class TradeInfoPicAdapter$ViewHolder$$ViewInjector<T extends TradeInfoPicAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = ((ImageView)finder.castView(view, R.id.image, "field 'image'"));
  }

  @Override
  public void reset(T target)
  {
    target.image = null;
  }
}
