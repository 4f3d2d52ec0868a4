/*
 * Fills list rows for student entries, each with an avatar and content text, and always hides the
 * time view. The type given at construction decides the photo: for type 0, a photo not flagged by
 * CheckUtil.isNull is loaded, and tapping it opens AvatarShowActivity with that photo; any other
 * type hides the photo view. newView tags each new row with a holder, and holderView casts that
 * tag back, so it depends on newView having run for that view.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity;
import com.alrizo.easyedu.parents.dto.SchoolBusUserRecordDto;

import java.util.List;

public class AttendanceInnerAdapter extends MBaseAdapter<SchoolBusUserRecordDto.StuListBean> {
    /**
     * A value of 0 enables the photo and its tap action; other values hide the photo.
     */
    int type;

    public AttendanceInnerAdapter(int type, Context context, List<SchoolBusUserRecordDto.StuListBean> data, int resourceId) {
        super(context, data, resourceId);
        this.type = type;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final SchoolBusUserRecordDto.StuListBean itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.time.setVisibility(View.GONE);
        GlideUtil.loadPicture(itemObject.getAvatar(), viewHolder.avatar);
        viewHolder.content.setText(itemObject.getContent());

        if (type == 0) {
            if (CheckUtil.isNull(itemObject.getPhoto())) {
                // Visibility is set in both branches because a recycled row may still carry the
                // state of its previous item.
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
                GlideUtil.loadPicture(itemObject.getPhoto(), viewHolder.image);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads the photo of the item bound at that moment; a later
                        // rebind replaces the listener.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "AttendanceInnerAdapter");
                        bundle.putString("avatar", itemObject.getPhoto());
                        context.startActivity(bundle, AvatarShowActivity.class);
                    }
                });
            }
        } else {
            viewHolder.image.setVisibility(View.GONE);
        }
    }

    class ViewHolder {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }
}
