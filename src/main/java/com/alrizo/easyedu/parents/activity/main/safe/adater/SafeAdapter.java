/*
 * Recycler adapter for safety items. ViewHolder looks up its five views once, and build fills them
 * for each item. Sender views are shown or hidden by the adapter's type, and the send time is
 * formatted by day.
 */
package com.alrizo.easyedu.parents.activity.main.safe.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.SafeListDto;

import java.util.List;

/**
 * 安全信息列表适配器. Type 0 (all items) shows each item with its sender's avatar and name; type 1
 * (one sender's items, or a title search) shows the item alone.
 */
public class SafeAdapter extends RecyclerAdapter<SafeListDto> {
    /**
     * Fixed at construction: 0 shows the sender's avatar and name, and any other value hides both.
     */
    private int type;

    public SafeAdapter(List<SafeListDto> datas, int type) {
        super(datas, R.layout.item_safe);
        this.type = type;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<SafeListDto> {
        ImageView avatar;
        TextView name;
        TextView title;
        TextView content;
        TextView time;

        /**
         * Views are looked up once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
        }

        @Override
        public void build(SafeListDto object, int position) {
            if (type == 0) {
                avatar.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                // ease_default_avatar is passed as the placeholder picture.
                GlideUtil.loadPicture(object.getAvatar(), avatar, R.drawable.ease_default_avatar);
                name.setText(object.getName());
            } else {
                avatar.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
            }
            // The banner text fills the title view, and the content fills the body.
            title.setText(object.getBanner());
            content.setText(object.getContent());
            // Today's items show the time of day, older ones the date.
            if (DateUtil.isSameDay(object.getSendTime())) {
                // Example: an item sent earlier today shows its hour and minute through parseToHM,
                // while one sent on an earlier day goes through parseToDate.
                time.setText(DateUtil.parseToHM(object.getSendTime()));
            } else {
                time.setText(DateUtil.parseToDate(object.getSendTime()));
            }
        }
    }
}
