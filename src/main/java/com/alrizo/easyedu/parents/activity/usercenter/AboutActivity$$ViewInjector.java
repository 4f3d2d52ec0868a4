/*
 * Binds the about screen's title, version, toolbar, phone and URL views onto an AboutActivity's
 * fields, and clears them again. inject looks up each id in source with the finder and casts the
 * view to the field's type; findRequiredView fails on a missing id, so the layout must contain all
 * five. reset sets the same five fields back to null, and inject must run again before they are
 * used.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AboutActivity$$ViewInjector<T extends AboutActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = ((TextView)finder.castView(view, R.id.title, "field 'title'"));
    view = (View)finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = ((TextView)finder.castView(view, R.id.version, "field 'version'"));
    view = (View)finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = ((Toolbar)finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'"));
    view = (View)finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = ((TextView)finder.castView(view, R.id.phone, "field 'phone'"));
    view = (View)finder.findRequiredView(source, R.id.url, "field 'url'");
    target.url = ((TextView)finder.castView(view, R.id.url, "field 'url'"));
  }

  public void reset(T target)
  {
    target.title = null;
    target.version = null;
    target.titleToolbar = null;
    target.phone = null;
    target.url = null;
  }
}
