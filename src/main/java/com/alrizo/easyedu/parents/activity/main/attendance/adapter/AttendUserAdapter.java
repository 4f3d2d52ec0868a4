/*
 * Lists attendance records in a RecyclerView using a row layout chosen by the caller. Each row
 * shows the action time, the student's avatar, a photo, and a greeting sentence built from the
 * student name and the time.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.AttendanceSearchDto;
import com.alrizo.easyedu.parents.dto.SchoolBusUserRecordDto;

import java.util.List;

public class AttendUserAdapter extends RecyclerAdapter<SchoolBusUserRecordDto> {

    public AttendUserAdapter(List datas, int resource) {
        super(datas, resource);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // One holder type serves every row, so viewType is not consulted.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<AttendanceSearchDto.Bean> {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(AttendanceSearchDto.Bean object, int position) {
            time.setText(object.getActionTime());
            GlideUtil.loadPicture(object.getAvatar(), avatar);
            GlideUtil.loadPicture(object.getPhoto(),image);
            // Example: student name A and time 08:00 give 家长您好，A同学于08:00刷卡.
            content.setText("家长您好，" + object.getStudname() + "同学于" + object.getActionTime() + "刷卡");
        }
    }
}
