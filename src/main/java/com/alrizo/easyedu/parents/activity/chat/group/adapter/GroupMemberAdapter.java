/*
 * Lists a group's members in a RecyclerView, one item_group_member row per entry. The base
 * RecyclerAdapter receives the list and the row layout, holder wraps each row view in a
 * ViewHolder, and build fills that holder from the entry at its position.
 */
package com.alrizo.easyedu.parents.activity.chat.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;

import java.util.List;

public class GroupMemberAdapter extends RecyclerAdapter<GroupDetailDto.UsersEntity>{
    public GroupMemberAdapter(List<GroupDetailDto.UsersEntity> datas) {
        super(datas, R.layout.item_group_member);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GroupDetailDto.UsersEntity>{
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.avatar)
        ImageView avatar;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(GroupDetailDto.UsersEntity object, int position) {
            // The avatar goes through GlideUtil with default_header given as its default drawable.
            GlideUtil.loadPicture(object.getAvatar(),avatar,R.drawable.default_header);
            name.setText(object.getName());
        }
    }
}
