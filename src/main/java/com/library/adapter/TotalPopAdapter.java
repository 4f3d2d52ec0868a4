/*
 * Binds MapModel items into grid cells. newView stores the text and icon views in a ViewHolder set
 * as the view's tag. holderView reads that tag, shows the item's value, colours it main_color when
 * hasSelected or text_color_main otherwise, and shows the icon only when one is set.
 */
package com.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;
import com.library.dto.MapModel;

import java.util.List;

/**
 * 弹出网格列表的adapter
 */
public class TotalPopAdapter extends MBaseAdapter
{

    public TotalPopAdapter(Context context, List<?> data, int layout)
    {
        super(context, data, layout);
    }

    @Override
    protected void newView(View view, int position)
    {
        ViewHolder holder = new ViewHolder();
        holder.modelName = (TextView) view.findViewById(R.id.textView);
        holder.iconView = (ImageView) view.findViewById(R.id.icon);
        view.setTag(holder);
    }

    @Override
    protected void holderView(View view, Object itemObject, int position)
    {
        MapModel item = (MapModel) itemObject;
        // Reads the holder that newView stored as the tag, so no view lookups happen per bind.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.modelName.setText(item.value);
        //markSelectState
        if (item.hasSelected)
        {
            holder.modelName.setTextColor(context.getResources().getColor(R.color.main_color));
        }
        else
        {
            // Both branches set a colour, so a reused view never keeps the previous item's
            // highlight.
            holder.modelName.setTextColor(context.getResources().getColor(R.color.text_color_main));
        }
        //hasIcon
        if (item.icon == null)
        {
            // Rows without an icon hide it; a row with an icon shows it again, as a reused view
            // may have been hidden.
            holder.iconView.setVisibility(View.GONE);
        }
        else
        {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(item.icon);
        }
    }

    /**
     * Holds the two child views looked up once in newView.
     */
    public class ViewHolder
    {
        TextView modelName;
        ImageView iconView;

    }

}
