/*
 * ListView and GridView adapter over a list it holds as given. getView inflates layoutId only when
 * no recycled view is passed in, and then calls newView once for that view. It then calls
 * holderView on every call to fill the view with the item at that position.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BasicActivity;

import java.util.List;

/**
 * ListView/GridView 适配器基类：新建条目时调用 newView，每次显示调用 holderView
 * context 必须是 BasicActivity
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected BasicActivity context;
    protected List<T> data;
    private int layoutId;

    public MBaseAdapter(Context context, List<T> data, int layoutId) {
        // The cast throws ClassCastException for any other Context, such as the application
        // context.
        this.context = (BasicActivity) context;
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, T item, int position);

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, data.get(position), position);
        return convertView;
    }
}
