/*
 * Lists point records in a RecyclerView. The library base adapter inflates item_point_layout for
 * each row, and each holder writes the record's description, creation time and signed point value
 * into it.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.PointDto;

import java.util.List;

public class PointAdapter extends RecyclerAdapter<PointDto>{

    public PointAdapter( List<PointDto> datas) {
        super(datas, R.layout.item_point_layout);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<PointDto> {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.point)
        TextView point;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(PointDto object, int position) {
            name.setText(object.getIntroduce());
            // The value of createTime's getTime() is passed to DateUtil, which produces the
            // displayed text.
            time.setText(DateUtil.parseToString(object.getCreateTime().getTime()));

            // Negative values already carry their minus sign and show as-is in black555; zero and
            // positive values get a "+" prefix in point_red, so -5 shows "-5", 0 shows "+0" and 12
            // shows "+12".
            if(object.getValue()<0){
                point.setText(""+object.getValue());
                point.setTextColor(PointAdapter.this.context.getResources().getColor(R.color.black555));
            }else {
                point.setText("+"+object.getValue());
                point.setTextColor(PointAdapter.this.context.getResources().getColor(R.color.point_red));
            }
        }
    }

}
