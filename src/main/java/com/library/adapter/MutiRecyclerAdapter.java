/*
 * RecyclerView adapter base for several row layouts. Subclasses supply onCreateViewHolder and
 * getItemCount. Binding passes the item, its position and the whole list to the holder's build.
 */
package com.library.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 多种布局的 RecyclerView 适配器；子类自己创建 ViewHolder
 */
public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> datas;

    public MutiRecyclerAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.build(datas.get(position), position, datas);
    }
}
