/*
 * Binds the name text view and checkbox of a GroupShowAdapter group row to its holder through
 * ButterKnife; reset clears both.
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
public class GroupShowAdapter$GroupViewHolder$$ViewInjector<T extends GroupShowAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {

	/**
	 * Same find-then-cast order as for child rows, but a group row has no remark view to bind.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
		target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
	}

	/**
	 * Drops both view references held by the holder.
	 */
	@Override public void reset(T target) {
		target.name = null;
		target.checkbox = null;
	}
}
