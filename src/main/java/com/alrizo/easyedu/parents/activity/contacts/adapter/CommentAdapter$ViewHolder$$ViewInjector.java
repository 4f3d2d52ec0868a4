/*
 * Binds CommentAdapter.ViewHolder's content field to the TextView with id content found in the
 * given source, and clears it again on reset; if the layout lacks that id, the injection fails.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class CommentAdapter$ViewHolder$$ViewInjector<T extends CommentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.content = null;
  }

}
