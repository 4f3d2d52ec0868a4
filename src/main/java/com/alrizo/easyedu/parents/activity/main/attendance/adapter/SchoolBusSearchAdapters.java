/*
 * Lays out a mixed RecyclerView list of SchoolBusSearchDto.AmOnBusBean items, where each item is
 * either a heading or a student entry. getItemViewType picks the kind from whether the item has a
 * title, and onCreateViewHolder inflates the matching layout. Each holder's build then fills its
 * views: a header shows the title, and a bottom row shows the avatar, student name and action
 * time.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.SchoolBusSearchDto;

import java.util.List;

public class SchoolBusSearchAdapters extends MutiRecyclerAdapter<SchoolBusSearchDto.AmOnBusBean> {
    public SchoolBusSearchAdapters(List<SchoolBusSearchDto.AmOnBusBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_search, parent, false);
                viewHolder = new HeaderViewHolder(headView);
                break;
            // Any view type other than 0 falls here, so every item without a title gets the bottom
            // layout.
            default:
                View bottomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_search_bottom, parent, false);
                viewHolder = new BottomViewHolder(bottomView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item titled 08:00 gives 0 and a header row, while an item whose title is
        // null gives 1 and a student row.
        return datas.get(position).getTitle() != null ? 0 : 1;
    }


    class HeaderViewHolder extends BaseViewHolder<SchoolBusSearchDto.AmOnBusBean> {
        @InjectView(R.id.late_time)
        TextView late_time;


        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SchoolBusSearchDto.AmOnBusBean object, int position) {
            late_time.setText(object.getTitle());
        }
    }

    class BottomViewHolder extends BaseViewHolder<SchoolBusSearchDto.AmOnBusBean> {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.class_name)
        TextView time;

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SchoolBusSearchDto.AmOnBusBean object, int position) {
            // The avatar is passed to GlideUtil even when null, which then shows the placeholder.
            GlideUtil.loadPicture(object.getAvatar(), avatar);
            name.setText(object.getStudname());
            time.setText(object.getActionTime());
        }
    }

}
