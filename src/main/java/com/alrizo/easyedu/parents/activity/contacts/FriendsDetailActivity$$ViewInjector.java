/*
 * Binds the detail screen's views to its fields and routes its button clicks. inject looks up each
 * of the twelve views by layout id in the given source, casts it to the field's declared type and
 * stores it on the target. The more, complete and send buttons also get a listener that forwards
 * to the target's onClick. reset sets every one of those fields back to null so the target holds
 * no view references afterwards.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;

public class FriendsDetailActivity$$ViewInjector<T extends FriendsDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes injection
   * throw an exception that names the field, instead of leaving a null field. The description
   * string is used only in that message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap reaches onClick once. complete_btn and send_msg are wired the same way below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.class_name, "field 'className'");
    target.className = finder.castView(view, R.id.class_name, "field 'className'");
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = finder.castView(view, R.id.mark, "field 'mark'");
    view = finder.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onClick'");
    target.completeBtn = finder.castView(view, R.id.complete_btn, "field 'completeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'onClick'");
    target.sendMsg = finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
  }

  /**
   * Clears the same twelve fields that inject sets, one for one. A binding added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.rightBtn = null;
    target.titleToolbar = null;
    target.title = null;
    target.avatar = null;
    target.name = null;
    target.remark = null;
    target.className = null;
    target.mark = null;
    target.completeBtn = null;
    target.sendMsg = null;
    target.sex = null;
    target.ivCode = null;
  }
}
