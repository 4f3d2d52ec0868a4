/*
 * Shows the options of one vote question as list rows. While voting is open, each row has a
 * radio-style choice; after voting or the deadline, each row shows a bar sized by its share of the
 * votes. The constructor recovers the chosen index from the options' selected flags. holderView
 * draws each row from that index and from isFinish and isVoted. A row tap moves the selected flag
 * in data, flags question pos in dtoList, and redraws through notifyDataSetChanged.
 * getClickPositon lets the caller read the chosen index.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.http.Http;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.quest.QuestDetailActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.QuestResultDto;

import java.util.List;

/**
 * 投票问卷选项adapter
 */
public class VoteOptionAdapter extends MBaseAdapter<QuestResultDto.ResultBean.OptionsBean> {

    QuestDetailActivity activity;
    /**
     * The whole question list and this adapter's index in it; a tap sets the selected flag of the
     * question at pos.
     */
    List<QuestResultDto.ResultBean> dtoList;
    int pos;
    private boolean isFinish;
    private boolean isVoted;
    /**
     * Index of the option chosen in this list; -1 means none is chosen yet. A rebuilt adapter
     * finds it again from the options' selected flags.
     */
    private int clickPositon = -1;

    /**
     * @param context   上下文对象
     * @param data      数据
     * @param pos       问卷题目序号
     * @param isFinish  是否到截至时间页面显示
     * @param isVoted   是否已经投过票
     * @param dtoList   投票题列表
     */
    public VoteOptionAdapter(Context context, List<QuestResultDto.ResultBean.OptionsBean> data, List<QuestResultDto.ResultBean> dtoList, int pos, boolean isFinish, boolean isVoted) {
        super(context, data, R.layout.item_vote_option);
        // The context must be a QuestDetailActivity, or this cast throws.
        activity = (QuestDetailActivity) context;
        this.isFinish = isFinish;
        this.isVoted = isVoted;
        this.dtoList = dtoList;
        this.pos=pos;
        // If several options are flagged, the last flagged index wins; for example, flags on
        // options 1 and 3 give clickPositon 3.
        for (int i = 0; i < data.size(); i++) if (data.get(i).isSelected()) clickPositon = i;
    }

    @Override
    protected void newView(View convertView, int position) {
        //初始化viewHolder
        ViewHolder viewHolder = new ViewHolder(convertView);
        // The holder is kept as the row's tag, so holderView can fetch it again when the row is
        // recycled.
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final QuestResultDto.ResultBean.OptionsBean itemObject, final int position) {
        AuthApi api = Http.http.createApi(AuthApi.class);

        //从viewHolder中取出视图
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.option.setText(itemObject.getOptionName());
        viewHolder.percent.setText(itemObject.getVoteTotal() + "");
        viewHolder.percent.setVisibility(View.VISIBLE);
        // The chosen row gets the filled icon and every other row the empty one; the open-voting
        // branch keeps this, and the results branch below sets the filled image on each row.
        if(position==clickPositon){
            viewHolder.status.setImageResource(R.drawable.img_yuan_pre);
        }else{
            viewHolder.status.setImageResource(R.drawable.img_yuan);
        }
        //未结束并且未投票
        if (!isFinish && !isVoted) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.option_bg.setVisibility(View.INVISIBLE);
            viewHolder.percent.setVisibility(View.GONE);

        } else { //结束或者投过票
            // After voting, the icon keeps its space (INVISIBLE); a finished list that was not
            // voted on drops it entirely (GONE).
            if(isVoted){
                viewHolder.status.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.status.setVisibility(View.GONE);
            }
            viewHolder.status.setImageResource(R.drawable.img_yuan_pre);
            viewHolder.option_bg.setVisibility(View.VISIBLE);
            //计算平均数的占比
            int totalPerson = 0;
            // The total is summed over all options on every bind; when it is 0, the bar keeps its
            // current layout width.
            for (int i = 0; i < data.size(); i++) {
                totalPerson += data.get(i).getVoteTotal();
            }
            if (totalPerson > 0) {
                // Width is the screen width times the share, truncated to a whole percent. For
                // example, 3 of 8 votes gives 37.5, which is cast to 37, so a 1080-pixel screen
                // gives 1080*37/100 = 399.
                viewHolder.option_bg.getLayoutParams().width = context.screenWidth * (int) (itemObject.getVoteTotal() / (double) totalPerson * 100) / 100;
            }
            // A checked option shows its icon again, even where the branch above made it invisible
            // or gone.
            if (itemObject.isChecked()) {
                viewHolder.status.setVisibility(View.VISIBLE);
                viewHolder.status.setImageResource(R.drawable.img_yuan_pre);
            }
        }

        // The listener is set on every bind, whatever isFinish and isVoted are.
        viewHolder.option_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old option's flag is cleared before the new one is set, so at most one
                // option in data stays selected and it matches clickPositon. Tapping the same row
                // again clears and sets it once more.
                dtoList.get(pos).setSelected(true);
                if(clickPositon!=-1)
                    data.get(clickPositon).setSelected(false);
                data.get(position).setSelected(true);
                clickPositon=position;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns -1 when no option has been chosen.
     */
    public int getClickPositon(){
        return clickPositon;
    }

    /**
     * The injector in this package assigns these fields directly, so they must stay
     * package-visible and keep these names.
     */
    static
    /**
     * 保存视图控件的静态类
     */
    class ViewHolder {
        @InjectView(R.id.status)
        ImageView status;       //选项前是否选定的图标
        @InjectView(R.id.option_bg)
        ImageView option_bg;
        @InjectView(R.id.option)
        TextView option;       //选项值
        @InjectView(R.id.percent)
        TextView percent;        //投票百分比
        @InjectView(R.id.option_root)
        RelativeLayout option_root;

        ViewHolder(View view) {
            ButterKnife.inject(this, view); //这样将控件放入静态类中
        }
    }
}
