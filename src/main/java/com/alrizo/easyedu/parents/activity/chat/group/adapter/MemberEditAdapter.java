/*
 * Feeds an adapter view whose cells are the members followed by up to two action tiles, an add
 * tile and a delete tile. getCount adds one cell per enabled tile, getView inflates or reuses a
 * row and keeps its ViewHolder in the view tag, and holderView picks member, add or delete content
 * by position. The delete flag is only stored and read back.
 */
package com.alrizo.easyedu.parents.activity.chat.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.UserInfo;

import java.util.List;

public class MemberEditAdapter extends BaseAdapter {
    private List<UserInfo> data;
    private Context context;
    private boolean delete;
    private boolean visibleDelete = false;
    private boolean visibleAdd = true;

    public MemberEditAdapter(Context context, List<UserInfo> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Example: three members with both tiles on gives 5 cells, positions 0 to 2 are members, 3
        // is the add tile and 4 the delete tile.
        int count = data.size();
        if (visibleAdd) count++;
        if (visibleDelete) count++;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Positions of the add and delete tiles lie past the end of data, so only member positions
        // have an item here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_layout, null, false);
            // Only freshly inflated rows get a holder; recycled rows already carry one in their
            // tag, which holderView relies on.
            newView(convertView);
        }
        holderView(position, convertView);
        return convertView;
    }

    protected void newView(View view) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

    }

    protected void holderView(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // With visibleAdd off but visibleDelete on, position data.size() falls through to the
        // delete tile instead.
        if (position == data.size() && visibleAdd) {
            holder.photo.setImageResource(R.drawable.img_addpeople);
            holder.check.setVisibility(View.GONE);
            holder.name.setVisibility(View.INVISIBLE);
        } else if (position >= data.size()) {
            holder.photo.setImageResource(R.drawable.img_x);
            holder.check.setVisibility(View.GONE);
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            // A recycled tile row left the name invisible, so it is shown again before being
            // filled.
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(data.get(position).name);
            GlideUtil.loadPicture(data.get(position).avatar, holder.photo, R.drawable.default_header);
        }
    }

    /**
     * Redraws right away.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();
    }

    /**
     * Unlike setDelete this does not redraw; the changed count appears after the next
     * notifyDataSetChanged.
     */
    public void visibleAdd(boolean visible) {
        this.visibleAdd = visible;
    }

    public void visibleDelete(boolean visible) {
        this.visibleDelete = visible;
    }


    class ViewHolder {
        @InjectView(R.id.photo)
        CircleImageView photo;
        @InjectView(R.id.check)
        ImageView check;
        @InjectView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public boolean getDelete() {
        return delete;
    }
}
