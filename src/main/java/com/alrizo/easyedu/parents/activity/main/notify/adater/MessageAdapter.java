/*
 * Shows a list of NotifyDto messages in rows built from item_notify_layout. The adapter creates
 * one ViewHolder per row view, and the holder's fields are injected by id. build then copies one
 * message's unread count, name, content, send time and avatar into those fields.
 */
package com.alrizo.easyedu.parents.activity.main.notify.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.NotifyDto;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends RecyclerAdapter<NotifyDto> {


    public MessageAdapter(List<NotifyDto>datas) {
        super(datas, R.layout.item_notify_layout);
    }


    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<NotifyDto>{
        @InjectView(R.id.image)
        ImageView imageView;

        @InjectView(R.id.title)
        TextView title;

        @InjectView(R.id.content)
        TextView content;

        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(NotifyDto object,int position) {
            // Rows are recycled and keep earlier state, so the badge is hidden explicitly when
            // nothing is unread. The count is joined to a String because setText(int) would read
            // it as a resource id.
            if(object.getUnread()>0) {
                num.setVisibility(View.VISIBLE);
                num.setText("" + object.getUnread());
            }else{
                num.setVisibility(View.GONE);
            }

            title.setText(object.getName());
            content.setText(object.getContent());

            // Messages sent today show the send time in the parseToHM form; older ones use the
            // parseToMDChinese form.
            if(DateUtil.isSameDay(object.getSendTime())){
                time.setText(DateUtil.parseToHM(object.getSendTime()));
            }else{
                time.setText(DateUtil.parseToMDChinese(object.getSendTime()));
            }



            GlideUtil.loadPicture(object.getAvatar(),imageView);

        }
    }
}
