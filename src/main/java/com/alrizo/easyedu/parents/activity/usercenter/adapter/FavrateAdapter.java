/*
 * Lists saved CollectDto favourites in a RecyclerView, with an edit mode that shows a selection
 * mark on every row. The base RecyclerAdapter is given the data and row layout, and holder
 * supplies the ViewHolder whose build fills one row from one item.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.hyphenate.util.DateUtils;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.CollectDto;

import java.util.Date;
import java.util.List;


public class FavrateAdapter extends RecyclerAdapter<CollectDto> {


    public boolean isEdit;

    public FavrateAdapter(List<CollectDto> datas) {
        super(datas, R.layout.item_favrate_layout);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    /**
     * Toggles edit mode and redraws every row, since each build reads isEdit.
     */
    public void enableEdit(){
        isEdit=!isEdit;
        notifyDataSetChanged();
    }
    class ViewHolder extends BaseViewHolder<CollectDto> {

        @InjectView(R.id.checkbox)
        ImageView checkbox;
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.class_name)
        TextView className;
        @InjectView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final CollectDto object, final int position) {

            if (isEdit) {
                checkbox.setVisibility(View.VISIBLE);
            } else {
                checkbox.setVisibility(View.GONE);
            }
            // The mark image follows object.check even while hidden, so it is already right when
            // edit mode is turned on.
            if (object.check) {
                checkbox.setImageResource(R.drawable.img_yuan_pre);
            } else {
                checkbox.setImageResource(R.drawable.img_yuan);
            }

            GlideUtil.loadPicture(object.avatar,avatar,R.drawable.ease_default_avatar);
            // Type 4 shows name and createDate; any other type shows inscribePeople and sendTime,
            // each passed to Date as milliseconds since the epoch.
            if (object.type != 4) {
                name.setText(object.inscribePeople);
                time.setText(DateUtils.getTimestampString(new Date(object.sendTime)));

            } else {
                name.setText(object.name);
                time.setText(DateUtils.getTimestampString(new Date(object.createDate)));
            }
            className.setText(object.content);


        }
    }
}
