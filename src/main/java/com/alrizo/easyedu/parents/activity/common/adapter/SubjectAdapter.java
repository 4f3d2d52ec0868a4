/*
 * Recycler adapter that shows subject names. The base class inflates item_subject and hands each
 * row view to ViewHolder, whose build writes the NameDto's name.
 */
package com.alrizo.easyedu.parents.activity.common.adapter;

import android.view.View;
import android.widget.TextView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.NameDto;

import java.util.List;

/**
 * 科目列表适配器: one row per subject, showing its name. The row layout item_subject is a single
 * TextView.
 */
public class SubjectAdapter extends RecyclerAdapter<NameDto> {

    public SubjectAdapter(List<NameDto> datas) {
        super(datas, R.layout.item_subject);
    }

    /**
     * Every row uses the same holder type; viewType is not consulted.
     */
    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<NameDto> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The row view itself is cast to TextView, so item_subject's root must be a TextView.
         */
        @Override
        public void build(NameDto object, int position) {
            ((TextView) itemView).setText(object.name);
        }
    }
}
