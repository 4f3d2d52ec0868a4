/*
 * Shows each HomeWorkUnreadDto.ReadListBean entry as a row with an avatar and a name. newView
 * stores a ViewHolder in the row's tag, and holderView reads it back to fill the row. newView must
 * therefore have run on a view before holderView uses it.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.HomeWorkUnreadDto;

import java.util.List;

public class MemberReadListAdapter extends MBaseAdapter<HomeWorkUnreadDto.ReadListBean> {
    public MemberReadListAdapter(Context context, List<HomeWorkUnreadDto.ReadListBean> data, int resourceId) {
        // The row layout is always item_member_layout, whatever resourceId is passed.
        super(context, data, R.layout.item_member_layout);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));

    }

    @Override
    protected void holderView(View convertView, HomeWorkUnreadDto.ReadListBean itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GlideUtil.loadPicture(itemObject.getAvatar(), holder.photo);
        // The check view is hidden on every row.
        holder.check.setVisibility(View.GONE);
        holder.name.setText(itemObject.getUserName());
    }

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(R.id.check)
        ImageView check;
        @InjectView(R.id.name)
        TextView name;


    }
}
