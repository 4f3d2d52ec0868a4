/*
 * Shows a list of plain strings in a RecyclerView, one row per string, by putting each string into
 * the row's title text view. The row layout resource is supplied by the caller and must contain
 * R.id.title.
 */
package com.alrizo.easyedu.parents.activity.main.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.alrizo.easyedu.parents.R;

import java.util.List;

public class AttendAdapter extends RecyclerAdapter<String> {

    public AttendAdapter(List<String> datas, int resource) {
        super(datas, resource);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // One holder type serves every row, so viewType is not consulted.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String>{
        @InjectView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String object, int position) {
            title.setText(object);
        }
    }
}
