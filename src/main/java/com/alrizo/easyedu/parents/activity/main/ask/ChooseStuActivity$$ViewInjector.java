/*
 * Assigns the required right-hand button to the activity's rightBtn by resource id, throwing if
 * the layout lacks it, and reset clears the field to null.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class ChooseStuActivity$$ViewInjector<T extends ChooseStuActivity> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = (Button) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  public void reset(T target) {
    target.rightBtn = null;
  }
}
