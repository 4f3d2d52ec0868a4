/*
 * Shows school bus schedule entries from SchoolBusTimeDto items in list rows built from the
 * fragment_schoolbus_time layout. newView binds a ViewHolder to each new row view and stores it as
 * the view's tag. holderView reads that tag back and fills in the time, the plate-number label and
 * a status text, so it depends on newView having tagged the view first.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.SchoolBusTimeDto;

import java.util.List;

public class SchBusTimeAdapter extends MBaseAdapter<SchoolBusTimeDto> {
    public SchBusTimeAdapter(Context context, List<SchoolBusTimeDto> datas, int layoutId) {
        super(context, datas, R.layout.fragment_schoolbus_time);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, SchoolBusTimeDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.time.setText(itemObject.getScheduleTime());
        viewHolder.number.setText("车牌号码：" + itemObject.getNumber());
        // Type 0 shows 上学 (going to school); every other type value shows 放学 (leaving school).
        if (itemObject.getType() == 0) {
            viewHolder.status.setText("上学");
        } else {
            viewHolder.status.setText("放学");

        }

    }

    class ViewHolder {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.status)
        TextView status;
        @InjectView(R.id.number)
        TextView number;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

    }
}
