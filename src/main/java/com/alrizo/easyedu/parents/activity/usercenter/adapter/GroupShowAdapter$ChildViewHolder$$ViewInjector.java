/*
 * Binds the name and remark text views and the checkbox of a GroupShowAdapter child row to its
 * holder through ButterKnife, and clears them again on reset.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

/**
 * Convenience injector for adapters
 *
 */
public class GroupShowAdapter$ChildViewHolder$$ViewInjector<T extends GroupShowAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {

	/**
	 * Each field is looked up by id in source with findRequiredView, which fails with the quoted
	 * field name if the view is absent, and is then cast to its field type.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
		target.remark = (TextView) finder.castView(view, R.id.remark, "field 'remark'");
		view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
		target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
	}

	/**
	 * Nulls every bound field so the holder keeps no references to the row's views.
	 */
	@Override public void reset(T target) {
		target.name = null;
		target.remark = null;
		target.checkbox = null;
	}
}
