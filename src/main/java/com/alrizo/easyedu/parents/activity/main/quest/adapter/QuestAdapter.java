/*
 * Shows the survey list. Each QuestListDto becomes a row with the sender's avatar and name, the
 * title, the start and end times, a status image, a vote button and an urgent marker. holder
 * creates the same ViewHolder for every view type. build sets every styled view on each call, so a
 * recycled row keeps nothing from its earlier item.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.QuestListDto;

import java.util.List;

public class QuestAdapter extends RecyclerAdapter<QuestListDto> {

    public QuestAdapter(List<QuestListDto> datas) {
        super(datas, R.layout.item_quest_layout);
    }

    @Override
    public BaseViewHolder holder(View item, int viewType) {
        return new ViewHolder(item);
    }

    class ViewHolder extends BaseViewHolder<QuestListDto> {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.end_time)
        TextView end_time;
        @InjectView(R.id.quest_status)
        ImageView quest_status;
        @InjectView(R.id.vote)
        TextView vote;
        @InjectView(R.id.iv_ji)
        ImageView iv_ji;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(QuestListDto object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), avatar);
            name.setText(object.getUName());
            // Both times use the same pattern and follow a label string taken from resources.
            end_time.setText(QuestAdapter.this.context.getString(R.string.end_time) + DateUtil.parseToString(object.getFinishDate(), "yyyy-MM-dd HH:mm"));
            content.setText(object.getTitle());
            time.setText(QuestAdapter.this.context.getString(R.string.start_time) + DateUtil.parseToString(object.getSendDate(), "yyyy-MM-dd HH:mm"));
            // The grey button style is set first as the default. Only the open, not-yet-voted
            // branch below switches to the highlighted style, so a recycled row never keeps it by
            // mistake.
            vote.setBackgroundResource(R.drawable.border_button_color_55);
            vote.setTextColor(Color.parseColor("#555555"));
            // Finished takes precedence over voted: a finished survey shows the ended image even
            // if the user voted. Both of those cases offer to view results, and only an open,
            // unvoted survey invites voting.
            if(object.isIsFinished()) {
                quest_status.setImageResource(R.drawable.img_jieshu);
                vote.setText(R.string.look_result);
            } else if (object.isIsVoted()) {
                quest_status.setImageResource(R.drawable.img_yitou);
                vote.setText(R.string.look_result);
            } else {
                quest_status.setImageResource(R.drawable.img_jinxing);
                vote.setText(R.string.liji_vote);
                vote.setBackgroundResource(R.drawable.border_button_main_color);
                vote.setTextColor(Color.parseColor("#4DB6FF"));
            }

            // The urgent marker shows only when CheckUtil.checkEquels reports the emergency flag
            // equal to 1. INVISIBLE rather than GONE keeps the marker's space, so the row layout
            // does not shift.
            if (CheckUtil.checkEquels(1, object.getIsEmergency())){
                iv_ji.setVisibility(View.VISIBLE);
            } else {
                iv_ji.setVisibility(View.INVISIBLE);
            }
        }
    }
}
