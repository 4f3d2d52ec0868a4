/*
 * RecyclerView adapter for one row layout. onCreateViewHolder inflates layoutId, lets the subclass
 * make the holder, and attaches a click listener to the row root. Binding hands each holder its
 * item, its position and the full list. The listener field is read when a click happens, so
 * setOnItemClickListener works before or after rows exist.
 */
package com.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.listener.OnItemListener;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器，支持条目点击
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> datas;
    private int layoutId;
    private OnItemListener onItemListener;

    public RecyclerAdapter(List<T> datas, int layoutId) {
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract BaseViewHolder holder(View view, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent, so context stays null until the first row is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final BaseViewHolder holder = holder(view, viewType);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // getAdapterPosition reports the row's index at click time, not at creation.
                    // If the row is being removed it can be RecyclerView.NO_POSITION, which is -1.
                    onItemListener.onItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.build(datas.get(position), position, datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
