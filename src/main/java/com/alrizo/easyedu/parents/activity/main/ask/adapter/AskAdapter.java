/*
 * Adapts leave records to rows of the item_ask_list layout, with one ViewHolder per row. build
 * loads the child's avatar and shows the student's name with "的请假" (the student's leave) and the
 * creation date. It then picks a status label and colour from the leave type and status, using red
 * for steps still waiting on someone and grey for completed ones.
 */
package com.alrizo.easyedu.parents.activity.main.ask.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.ask.AskListDto;

import java.util.List;

/**
 * 审核适配器
 */
public class AskAdapter extends RecyclerAdapter<AskListDto>
{
    public AskAdapter(List<AskListDto> datas)
    {
        super(datas, R.layout.item_ask_list);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType)
    {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<AskListDto>
    {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.class_name)
        TextView class_name;
        @InjectView(R.id.time)
        TextView time;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void build(AskListDto object, int position)
        {
            GlideUtil.loadPicture(object.getAvatar(), avatar);// 孩子的头像
            name.setText(object.getStuName() + "的请假");
            time.setText(object.getCreateDate());
            // Leave type 0 has four steps: school leader, school gate, school leader again, then
            // done at status 3.
            if (object.getLeaveType() == 0)
            {
                // A status with no case here sets neither text nor colour, so a reused row keeps
                // its previous label, and the same holds for any leave type other than 0 or 1.
                switch (object.getStatus())
                {
                    case 0:
                        class_name.setText("待校领导接收人确认");
                        // Opaque ARGB red marks a pending step, and 0xffD9D9D9 below is the light
                        // grey for a finished one.
                        class_name.setTextColor(0xffEB4343);
                        break;
                    case 1:
                        class_name.setText("待校门接收人确认");
                        class_name.setTextColor(0xffEB4343);
                        break;
                    case 2:
                        class_name.setText("待校领导接收人再次确认");
                        class_name.setTextColor(0xffEB4343);
                        break;
                    case 3:
                        class_name.setText("已完成");
                        class_name.setTextColor(0xffD9D9D9);
                        break;
                }
            }
            else if (object.getLeaveType() == 1)
            {
                // Leave type 1 has three steps: head teacher, school leader, then done at status
                // 2.
                switch (object.getStatus())
                {
                    case 0:
                        class_name.setTextColor(0xffEB4343);
                        class_name.setText("待班主任确认");
                        break;
                    case 1:
                        class_name.setTextColor(0xffEB4343);
                        class_name.setText("待校领导接收人确认");
                        break;
                    case 2:
                        class_name.setText("已完成");
                        class_name.setTextColor(0xffD9D9D9);
                        break;
                }
            }
        }
    }
}
