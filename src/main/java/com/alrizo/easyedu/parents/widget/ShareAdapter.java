/*
 * Fills share-grid cells from ShareDto items using the item_share layout. newView stores the image
 * and text views in a ViewHolder set as the view's tag, and holderView reads that tag to show each
 * item's name and icon.
 */
package com.alrizo.easyedu.parents.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.R;

import java.util.List;

public class ShareAdapter extends MBaseAdapter<ShareDto> {

    public ShareAdapter(Context context, List<ShareDto> datas) {
        super(context, datas, R.layout.item_share);
    }


    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.icon = (ImageView) convertView
                .findViewById(R.id.image);
        viewHolder.textView = (TextView) convertView
                .findViewById(R.id.share_text);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, ShareDto itemObject, int position) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.textView.setText(itemObject.name);
        viewHolder.icon.setImageResource(itemObject.icon);
    }

    class ViewHolder {
        ImageView icon;
        TextView textView;
    }
}
