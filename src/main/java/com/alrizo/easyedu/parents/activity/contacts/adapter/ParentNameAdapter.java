/*
 * Lists parents on a personal card as rows holding a name and a rounded avatar taken from each
 * PersonalCardDto. newView creates the ViewHolder once for a new row view and keeps it as that
 * view's tag. holderView reads the tag back on every bind, so newView must already have run for
 * the view.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;

import java.util.List;

public class ParentNameAdapter extends MBaseAdapter<PersonalCardDto> {
    public ParentNameAdapter(Context context, List<PersonalCardDto> data) {
        super(context, data, R.layout.item_parent_in_card);
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, PersonalCardDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvName.setText(itemObject.getName());
        GlideUtil.loadRoundPicture(itemObject.getAvatar(), viewHolder.ivAvatar);
    }

    /**
     * Static because it needs no reference to the adapter; ButterKnife.inject fills its fields
     * through the matching injector.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
