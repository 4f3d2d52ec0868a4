/*
 * Binds the child-info editing screen's views to EditStuInfoActivity fields and routes taps on the
 * clear icon and the right-hand button into its single onClick method. inject runs once against
 * the inflated layout and must come before any use of those fields; reset clears the same four
 * fields afterward.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

public class EditStuInfoActivity$$ViewInjector<T extends EditStuInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout lacking any of the four ids, or holding a view of the
   * wrong class, stops injection with the quoted field name instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = (View) finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = (EditText) finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = (View) finder.findRequiredView(source, R.id.edit_delete, "field 'delete' and method 'onClick'");
    target.delete = (ImageView) finder.castView(view, R.id.edit_delete, "field 'delete'");
    // The debouncing wrapper passes the tap on to onClick, which tells the two controls apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = (Button) finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.editQuery = null;
    target.delete = null;
    target.rightBtn = null;
  }
}
