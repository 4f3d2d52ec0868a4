/*
 * Binds the five views of one vote option row into the fields of a VoteOptionAdapter.ViewHolder,
 * and clears those fields again. inject finds each id in the source view with findRequiredView,
 * then castView casts it to the field's declared type. reset sets the same five fields back to
 * null.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class VoteOptionAdapter$ViewHolder$$ViewInjector<T extends VoteOptionAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The field description passed with each id lets ButterKnife name the missing field when
        // the layout lacks that id, so a missing view fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.option_bg, "field 'option_bg'");
        target.option_bg = finder.castView(view, R.id.option_bg, "field 'option_bg'");
        view = finder.findRequiredView(source, R.id.option, "field 'option'");
        target.option = finder.castView(view, R.id.option, "field 'option'");
        view = finder.findRequiredView(source, R.id.percent, "field 'percent'");
        target.percent =finder.castView(view, R.id.percent, "field 'percent'");
        view = finder.findRequiredView(source, R.id.option_root, "field 'option_root'");
        target.option_root =finder.castView(view, R.id.option_root, "field 'option_root'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields inject filled, so the holder stops referring to the row's
        // views.
        target.status= null;
        target.option_bg =null;
        target.option =null;
        target.percent =null;
        target.option_root=null;
    }
}
