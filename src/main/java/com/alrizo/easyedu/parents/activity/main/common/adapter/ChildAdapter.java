/*
 * Binds a list of ChildDto to rows built from item_child_select through the library
 * RecyclerAdapter. The constructor hands the list and layout to the base class, and holder() wraps
 * each row view in a ViewHolder. Its build() then shows the avatar through GlideUtil, the student
 * name and the grade/class text.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.ChildDto;

import java.util.List;

public class ChildAdapter extends RecyclerAdapter<ChildDto> {


    /**
     * The list reference goes straight to RecyclerAdapter; this class keeps no copy of its own.
     */
    public ChildAdapter(List<ChildDto> datas) {
        super(datas, R.layout.item_child_select);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<ChildDto> {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.class_name)
        TextView className;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(ChildDto object, int position) {
            GlideUtil.loadPicture(object.avatar, avatar, R.drawable.ease_default_avatar);
            name.setText(object.stuName);
            className.setText(object.gradeClass);
        }
    }
}
