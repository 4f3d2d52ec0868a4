/*
 * Shows one picture per list row from the item_imageview layout. newView stores a ViewHolder as
 * the row's tag, and holderView turns each data item into a trimmed URL string, loads it into the
 * row's image and sets that image's height to a quarter of the screen width given to the
 * constructor.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;

import java.util.List;

public class TradeInfoPicAdapter extends MBaseAdapter {
    private Activity activity;
    private int screenWidth;

    public TradeInfoPicAdapter(Context context, List<?> data, int screenWidth) {
        super(context, data, R.layout.item_imageview);
        activity = (Activity) context;
        this.screenWidth = screenWidth;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object bean, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Any object is accepted and its toString is used as the URL, so a null item throws here.
        String url = bean.toString().trim();
        GlideUtil.loadPicture(url, holder.image, R.drawable.default_image);
        // Example: a screenWidth of 1080 gives a height of 270; integer division drops any
        // remainder, and the existing LayoutParams object is changed in place.
        holder.image.getLayoutParams().height = screenWidth / 4;
    }

    class ViewHolder {
        @InjectView(R.id.image)
        ImageView image;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
