/*
 * Shows a survey's result page as a recycler list. Its first entry is a header with the survey's
 * sender, times, title and status, and every later entry is a question with a nested list of
 * options. The header's build copies the survey's finished and voted flags into adapter fields.
 * Each question row then passes those flags, the whole list and its own position to a new
 * VoteOptionAdapter. Question rows bound before the header has been built see both flags as false.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.quest.QuestDetailActivity;
import com.alrizo.easyedu.parents.dto.QuestResultDto;

import java.util.List;

public class QuestResultAdapter extends MutiRecyclerAdapter<QuestResultDto.ResultBean> {
    /**
     * Supplies strings for the header and serves as the context handed to each option adapter.
     */
    private QuestDetailActivity activity;
    /**
     * Set only in the header's build, and false until then; isFinish below follows the same rule.
     */
    private boolean isVoted;
    private boolean isFinish;

    public QuestResultAdapter(List<QuestResultDto.ResultBean> datas, QuestDetailActivity activity) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        // view type 0 is the survey header, everything else is a question
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quest_header, parent, false);
            holder = new HeaderHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the header type, so the first ResultBean is used only for its
        // survey data and never shows as a question.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Every entry counts, the header included, so an empty list shows nothing, not even the
        // header.
        return datas.size();
    }

    class ViewHolder extends BaseViewHolder<QuestResultDto.ResultBean> {
        @InjectView(R.id.question)
        TextView question;
        @InjectView(R.id.result)
        NListView result;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(QuestResultDto.ResultBean object, int position) {
            question.setText(object.getBanner());
            // A fresh option adapter is made on each bind with the flags as they are now, so a
            // change to isFinish or isVoted reaches a row only when that row is bound again.
            VoteOptionAdapter adapter = new VoteOptionAdapter(activity, object.getOptions(), datas, position, isFinish, isVoted);
            result.setAdapter(adapter);
        }
    }

    class HeaderHolder extends BaseViewHolder<QuestResultDto.ResultBean> {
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

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(QuestResultDto.ResultBean object, int position) {
            QuestResultDto.SurveyBean surveyBean = object.getSurveyBean();
            // Without survey data, the header keeps what an earlier bind left in its views, and
            // both flags keep their earlier values.
            if (surveyBean != null) {
                GlideUtil.loadPicture(surveyBean.getAvatar(), avatar);
                name.setText(surveyBean.getUName());
                end_time.setText(activity.getString(R.string.end_time) + DateUtil.parseToString(surveyBean.getFinishDate(), "yyyy-MM-dd HH:mm"));
                content.setText(surveyBean.getTitle());
                time.setText(activity.getString(R.string.start_time) + DateUtil.parseToString(surveyBean.getSendDate(), "yyyy-MM-dd HH:mm"));
                isFinish = surveyBean.isIsFinished();
                isVoted = surveyBean.isIsVoted();
                // The precedence matches the survey list: finished over voted, and voted over
                // open.
                if (isFinish) {
                    quest_status.setImageResource(R.drawable.img_jieshu);
                } else if (isVoted) {
                    quest_status.setImageResource(R.drawable.img_yitou);
                } else {
                    quest_status.setImageResource(R.drawable.img_jinxing);
                }
            }
        }
    }

}
