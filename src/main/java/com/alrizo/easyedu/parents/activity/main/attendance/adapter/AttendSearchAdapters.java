/*
 * Shows attendance search results as one flat RecyclerView list in which title rows and record
 * rows are mixed. A Bean with a non-null title becomes a header row that shows only that title.
 * Any other Bean becomes a record row showing avatar, student name and action time.
 * getItemViewType picks the row type from the data, and onCreateViewHolder inflates the matching
 * layout.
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
import com.alrizo.easyedu.parents.dto.AttendanceSearchDto;

import java.util.List;

public class AttendSearchAdapters extends MutiRecyclerAdapter<AttendanceSearchDto.Bean> {

    public AttendSearchAdapters(List<AttendanceSearchDto.Bean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // View type 0 is the title row; any other value, which is 1 from getItemViewType, uses the
        // record layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attend_search, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attend_search_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only null counts as no title, so an empty title string still makes a header row.
        return datas.get(position).getTitle() != null ? 0 : 1;
    }

    class HeaderViewHolder extends BaseViewHolder<AttendanceSearchDto.Bean> {
        @InjectView(R.id.late_time)
        TextView late_time;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(AttendanceSearchDto.Bean object, int position) {
            late_time.setText(object.getTitle());
        }
    }

    class BottomViewHolder extends BaseViewHolder<AttendanceSearchDto.Bean> {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.class_name)
        TextView time;
        @InjectView(R.id.avatar)
        CircleImageView avatar;

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(AttendanceSearchDto.Bean object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), avatar);
            name.setText(object.getStudname());
            time.setText(object.getActionTime());
        }
    }
}
