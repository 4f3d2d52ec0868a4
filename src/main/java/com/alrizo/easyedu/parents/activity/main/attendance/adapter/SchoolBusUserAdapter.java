/*
 * Lists SchoolBusUserRecordDto records, one row per record, all using the
 * item_parent_attend_list_head layout. Each row's build shows the record's date. It also gives the
 * row's nested NListView a fresh AttendanceInnerAdapter over the record's student list, passing
 * along the type and context stored at construction.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.SchoolBusUserRecordDto;

import java.util.List;

public class SchoolBusUserAdapter extends MutiRecyclerAdapter<SchoolBusUserRecordDto> {
    int type;
    Context context;

    public SchoolBusUserAdapter(Context context, List datas, int type) {
        super(datas);
        this.type = type;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_attend_list_head, parent, false);
        return new HeaderViewHolder(view);
    }


    class HeaderViewHolder extends BaseViewHolder<SchoolBusUserRecordDto> {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.listview)
        NListView listview;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SchoolBusUserRecordDto object, int position) {
            time.setText(object.getDateTime());
            // A new inner adapter is built on every bind, so a recycled row replaces its nested
            // list's adapter instead of reusing the previous one.
            AttendanceInnerAdapter attendanceInnerAdapter = new AttendanceInnerAdapter(type, context, object.getStuList(), R.layout.item_parent_attend_list);
            listview.setAdapter(attendanceInnerAdapter);
        }
    }

}
