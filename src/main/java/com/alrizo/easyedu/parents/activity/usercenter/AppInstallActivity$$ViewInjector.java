/*
 * Binds the right_btn view onto an AppInstallActivity's rightBtn field in inject, and sets it back
 * to null in reset.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class AppInstallActivity$$ViewInjector<T extends AppInstallActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = ((Button)finder.castView(view, R.id.right_btn, "field 'rightBtn'"));
  }

  public void reset(T target)
  {
    target.rightBtn = null;
  }
}
