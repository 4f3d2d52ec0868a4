/*
 * Adapter over a list of UserInfo items using the given layout resource; its two per-row hooks,
 * newView and holderView, are empty, so nothing in this class writes item data into a row.
 */
package com.alrizo.easyedu.parents.activity;

import android.content.Context;
import android.view.View;

import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.dto.UserInfo;

import java.util.List;

public class MainAdapter extends MBaseAdapter<UserInfo> {
    public MainAdapter(Context context, List<UserInfo> data, int resource) {
        super(context, data, resource);
    }
    @Override
    protected void newView(View convertView, int position) {

    }

    @Override
    protected void holderView(View convertView, UserInfo itemObject, int position) {

    }
}
