/*
 * Feeds an ExpandableListView with two fixed groups built from one SchoolBusDto: group 0 holds the
 * AmOnBus entries, and every other group index holds the MmOnBus entries. Group rows show a label
 * with the entry count and an image that depends on expansion. Child rows show each entry's
 * avatar, student name and action time. A missing list is treated as empty in the counts and
 * labels, and both row kinds reuse recycled views through holders kept in the view tag.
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
import com.alrizo.easyedu.parents.dto.SchoolBusDto;

import java.util.List;

public class SchoolDetailListAdapter extends BaseExpandableListAdapter {
    Context context;
    SchoolBusDto data;
    ExpandableListView expandableListView;

    public SchoolDetailListAdapter(Context context, SchoolBusDto data, ExpandableListView
            expandableListView) {
        this.context = context;
        this.data = data;
        this.expandableListView = expandableListView;
    }

    @Override
    public int getGroupCount() {
        // The count is fixed at two, and data must be non-null because every data-reading method
        // uses it without a check.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, three AmOnBus entries and a null MmOnBus give 3 children for group 0 and 0
        // for group 1.
        int count;
        if (groupPosition == 0) {
            if (data.getAmOnBus() != null) {
                count = data.getAmOnBus().size();
            } else {
                count = 0;
            }
        } else {
            if (data.getMmOnBus() != null) {
                count = data.getMmOnBus().size();
            } else {
                count = 0;
            }
        }


        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's whole list, or null when that list is absent rather than an empty
        // list.
        List list = null;
        if (groupPosition == 0) {
            if (data.getAmOnBus() != null) {
                list = data.getAmOnBus();
            }
        } else {
            if (data.getMmOnBus() != null) {
                list = data.getMmOnBus();
            }
        }

        return list;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object object = null;
        // childPosition must be below the list size or get throws; a missing list yields null.
        if (groupPosition == 0) {
            if (data.getAmOnBus() != null) {
                object = data.getAmOnBus().get(childPosition);
            }
        } else {
            if (data.getMmOnBus() != null) {
                object = data.getMmOnBus().get(childPosition);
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
        // Child ids equal the position inside the group, so group 0 and group 1 share ids, which
        // fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_attendance, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The label is the period word, 上午 (morning) or 下午 (afternoon), plus the count, for
        // example 上午3 for three morning entries; a null list shows 0.
        if (groupPosition == 0) {
            if (data.getAmOnBus() != null) {
                groupViewHolder.name.setText("上午" + data.getAmOnBus().size());
            } else {
                groupViewHolder.name.setText("上午0");
            }
        } else {
            if (data.getMmOnBus() != null) {
                groupViewHolder.name.setText("下午" + data.getMmOnBus().size());
            } else {
                groupViewHolder.name.setText("下午0");
            }
        }
        // img_xia is shown while the group is expanded and img_shouqi while it is collapsed.
        if (isExpanded) {
            groupViewHolder.avatat.setImageResource(R.drawable.img_xia);
        } else {
            groupViewHolder.avatat.setImageResource(R.drawable.img_shouqi);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_addtendance, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // These reads have no null check; they rely on getChildrenCount returning 0 for a missing
        // list, so no child of that group is requested.
        if (groupPosition == 0) {
            childViewHolder.time.setText(data.getAmOnBus().get(childPosition).getActionTime());
            GlideUtil.loadPicture(data.getAmOnBus().get(childPosition).getAvatar(), childViewHolder.avatat);
            childViewHolder.name.setText(data.getAmOnBus().get(childPosition).getStudname());
        } else {
            GlideUtil.loadPicture(data.getMmOnBus().get(childPosition).getAvatar(), childViewHolder.avatat);
            childViewHolder.time.setText(data.getMmOnBus().get(childPosition).getActionTime());
            childViewHolder.name.setText(data.getMmOnBus().get(childPosition).getStudname());
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes every child row non-selectable in the ExpandableListView.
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
