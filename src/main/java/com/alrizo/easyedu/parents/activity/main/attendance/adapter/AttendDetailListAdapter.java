/*
 * Feeds an ExpandableListView from one AttendInfoDto split into two fixed groups: group 0 uses the
 * getAm() list and group 1 uses the getMm() list. Each group header shows a label plus its record
 * count and an image that follows the expanded state. Each child row shows one record's avatar,
 * student name and action time. The count and lookup methods treat a null list as empty or absent,
 * and both view methods recycle convertView through a holder kept in its tag.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.AttendInfoDto;

import java.util.List;

/**
 * 描述：签到详情显示
 */
public class AttendDetailListAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get a LayoutInflater for both row layouts.
     */
    Context context;
    AttendInfoDto data;
    ExpandableListView expandableListView;

    public AttendDetailListAdapter(Context context, AttendInfoDto data, ExpandableListView expandableListView) {
        this.context = context;
        this.data = data;
        this.expandableListView = expandableListView;
    }

    @Override
    public int getGroupCount() {
        // There are always two groups, even when both lists are null; such groups simply have no
        // children.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: 3 records in getAm() give 3 for group 0, and a null getMm() gives 0 for group
        // 1.
        int size = 0;
        if (groupPosition == 0) {
            if (data.getAm() != null) {
                size = data.getAm().size();
            }
        } else {
            if (data.getMm() != null) {
                size = data.getMm().size();
            }
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        List result = null;
        if (groupPosition == 0) {
            if (data.getAm() != null) {
                result = data.getAm();
            }
        } else {
            if (data.getMm() != null) {
                result = data.getMm();
            }
        }
        return result;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object object = null;
        if (groupPosition == 0) {
            if (data.getAm() != null) {
                // childPosition goes straight to List.get, so it must be below the size from
                // getChildrenCount; a null list yields null.
                object = data.getAm().get(childPosition);
            }
        } else {
            if (data.getMm() != null) {
                object = data.getMm().get(childPosition);
            }
        }
        return object;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are bare positions, and child ids repeat across groups, so an id cannot stay tied to
        // one record when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AttendDetailListAdapter.GroupViewHolder holder;
        if (convertView == null) {
            // With a null root, layout_ attributes on the root element of item_parent_attendance
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_attendance, null);
            holder = new AttendDetailListAdapter.GroupViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled convertView reuse the views it already
            // found instead of looking them up again.
            convertView.setTag(holder);
        } else {
            holder = (AttendDetailListAdapter.GroupViewHolder) convertView.getTag();
        }

        if (groupPosition == 0) {
            if (data.getAm() != null) {
                // Example: four records in getAm() give 上午4, and a null list shows 上午0.
                holder.name.setText("上午" + data.getAm().size());
            } else {
                holder.name.setText("上午0");
            }
        } else {
            if (data.getMm() != null) {
                holder.name.setText("下午" + data.getMm().size());
            } else {
                holder.name.setText("下午0");
            }
        }
        if (isExpanded) {
            // The image is set on every call because a recycled header may come from a group that
            // was in the other state.
            holder.avatat.setImageResource(R.drawable.img_xia);
        } else {
            holder.avatat.setImageResource(R.drawable.img_shouqi);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AttendDetailListAdapter.ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_addtendance, null);
            holder = new AttendDetailListAdapter.ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AttendDetailListAdapter.ChildViewHolder) convertView.getTag();
        }
        if (groupPosition == 0) {
            // There is no null check here. This path relies on the list asking only for children
            // that getChildrenCount reported, which is none for a null list.
            holder.time.setText(data.getAm().get(childPosition).getActionTime());
            GlideUtil.loadPicture(data.getAm().get(childPosition).getAvatar(),holder.avatat );
            holder.name.setText(data.getAm().get(childPosition).getStudname());
        } else {
            GlideUtil.loadPicture(data.getMm().get(childPosition).getAvatar(),holder.avatat );

            holder.time.setText(data.getMm().get(childPosition).getActionTime());
            holder.name.setText(data.getMm().get(childPosition).getStudname());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable, so taps on them are not handled as list item clicks.
        return false;
    }

    class GroupViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatat;
        @InjectView(R.id.name)
        TextView name;

        GroupViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    class ChildViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatat;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;

        ChildViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
