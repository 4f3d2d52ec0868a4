/*
 * Adapts a list of group theme entries for a list view. The base adapter inflates item_theme, and
 * holderView fills each row, while newView needs no per-row setup.
 */
package com.alrizo.easyedu.parents.activity.chat.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;

import java.util.List;

/**
 * 群主题列表适配器: one row per theme, showing its name. The row layout item_theme is a single
 * TextView.
 */
public class ThemeAdapter extends MBaseAdapter<GroupDetailDto.ThemesEntity> {

    public ThemeAdapter(Context context, List<GroupDetailDto.ThemesEntity> data) {
        super(context, data, R.layout.item_theme);
    }

    @Override
    protected void newView(View convertView, int position) {
    }

    /**
     * The cast holds only while the row layout's root is itself a TextView; a layout with any
     * other root would throw ClassCastException here.
     */
    @Override
    protected void holderView(View convertView, GroupDetailDto.ThemesEntity item, int position) {
        ((TextView) convertView).setText(item.getName());
    }
}
