/*
 * Base holder for RecyclerView rows. The constructor binds annotated fields with ButterKnife
 * before any build call, and subclasses fill the row in build. The three-argument form, which the
 * adapters call, defaults to the two-argument one.
 */
package com.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * RecyclerView 的 ViewHolder 基类，构造时注入子类的 @InjectView
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public abstract void build(T object, int position);

    /**
     * 适配器调用这个方法；需要整个列表的子类重写它
     */
    public void build(T object, int position, List<T> datas) {
        build(object, position);
    }
}
