/*
 * Turns each HomeWorkListDto into one row of the homework list. A row shows a course image, the
 * inscribe-people text as its title, the content, an unread badge and the send time. The adapter
 * draws from the list passed in, so a caller that refills that list and notifies the adapter sees
 * the new rows.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.UserType;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.HomeWorkListDto;

import java.util.List;

public class WorkAdapter extends RecyclerAdapter<HomeWorkListDto> {
    public WorkAdapter(List<HomeWorkListDto> datas) {
        super(datas, R.layout.item_work_layout);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<HomeWorkListDto> {
        @InjectView(R.id.icon)
        ImageView icon;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(HomeWorkListDto object, int position) {
            // The course image path is appended to Http.baseUrlImage, and default_image is passed
            // along with it to GlideUtil.
            GlideUtil.loadPicture(Http.baseUrlImage + object.getCourseImg(), icon, R.drawable.default_image);
            title.setText(object.getInscribePeople());
            content.setText(object.getContent());
            // Teachers never see the badge. For others it shows only for a positive count: unread
            // 3 shows "3", while 0 hides it. Each branch sets visibility explicitly because rows
            // are reused, and INVISIBLE keeps the badge's space.
            if (AppConstants.type == UserType.TEACHER) num.setVisibility(View.INVISIBLE);
            else if (object.getUnread() > 0) {
                num.setVisibility(View.VISIBLE);
                num.setText(object.getUnread() + "");
            } else {
                num.setVisibility(View.INVISIBLE);
            }
            // Today's items show the time and yesterday's show a fixed label. Older items show
            // month and day.
            if (DateUtil.isSameDay(object.getSendTime())) {
                time.setText(DateUtil.parseToHM(object.getSendTime()));
            } else if (DateUtil.isYesterday(object.getSendTime())) {
                time.setText("昨天");
            } else {
                time.setText(DateUtil.parseToMDChinese(object.getSendTime()));
            }
        }
    }


}
