/*
 * Connects StudentInfoActivity to its layout with Butter Knife: inject looks up each view id in
 * the source, casts it to the matching field type and stores it on the target. It also routes
 * clicks on seven row layouts to the target's single onClick method. The activity's view fields
 * stay unset until inject has run. reset clears the same eight fields so the views can be
 * released, but it leaves the click listeners attached to the views.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrizo.easyedu.parents.R;

// Generated code from Butter Knife. Do not modify!
public class StudentInfoActivity$$ViewInjector<T extends StudentInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if the id is absent from the source, with the quoted description in
   * the message, so any layout change that drops one of these ids fails here rather than leaving a
   * field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    // castView converts the found View to the field's declared type, for example the Toolbar for
    // titleToolbar or the CircleImageView for avatar.
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.relationship, "field 'relationship'");
    target.relationship = finder.castView(view, R.id.relationship, "field 'relationship'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.my_class, "field 'myClass'");
    target.myClass = finder.castView(view, R.id.my_class, "field 'myClass'");
    // Each of the seven row layouts gets its own listener, and all of them forward the clicked
    // view to the same target.onClick, which then branches on the view id.
    view = finder.findRequiredView(source, R.id.avatar_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The listener holds on to the final target captured from inject, so clicks always reach
          // the activity that was injected.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.birth_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relationship_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.school_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.class_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight view fields are cleared here; the row layouts are never stored in fields, so
   * there is nothing for reset to clear for them.
   */
  @Override public void reset(T target) {
    target.titleToolbar = null;
    target.avatar = null;
    target.name = null;
    target.sex = null;
    target.birthday = null;
    target.relationship = null;
    target.school = null;
    target.myClass = null;
  }
}
