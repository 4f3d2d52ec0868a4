/*
 * Fills the name, time and point text views of a PointAdapter row holder through ButterKnife and
 * nulls them on reset.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

/**
 * Convenience injector for adapters
 *
 */
public class PointAdapter$ViewHolder$$ViewInjector<T extends PointAdapter.ViewHolder> implements ButterKnife.Injector<T> {

	/**
	 * Each required id is found in source and cast to TextView; a missing id fails with the quoted
	 * field name.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
		view = (View) finder.findRequiredView(source, R.id.point, "field 'point'");
		target.point = (TextView) finder.castView(view, R.id.point, "field 'point'");
	}

	/**
	 * Releases all three views so a reset holder keeps no references to its row.
	 */
	@Override public void reset(T target) {
		target.name = null;
		target.time = null;
		target.point = null;
	}
}
