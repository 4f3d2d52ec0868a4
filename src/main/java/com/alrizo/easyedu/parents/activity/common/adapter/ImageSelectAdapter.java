package com.alrizo.easyedu.parents.activity.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.ImageSelect;

import java.io.File;
import java.util.List;

/**
 * 已选图片网格适配器. Items are local image files; the last item is always the "add" placeholder
 * (url "add"), shown as the add tile. Tiles are a quarter of the screen width high.
 */
public class ImageSelectAdapter extends MBaseAdapter<ImageSelect> {
    /**
     * Used only to size the tiles.
     */
    private int screenWidth;

    public ImageSelectAdapter(Context context, List<ImageSelect> data, int screenWidth) {
        super(context, data, R.layout.item_image_select);
        this.screenWidth = screenWidth;
    }

    @Override
    protected void newView(View convertView, int position) {
        // The height is set once, when a row view is created, and reused views keep it. For
        // example, a 1080 px screen gives 270 px tiles.
        convertView.getLayoutParams().height = screenWidth / 4;
    }

    @Override
    protected void holderView(View convertView, ImageSelect item, int position) {
        ImageView image = (ImageView) convertView;
        // The last position is always the add tile, whatever its item holds.
        if (position == data.size() - 1) {
            // This cancels any image load still pending on a reused view, so it cannot overwrite
            // the add icon.
            Glide.clear(image);
            image.setImageResource(R.drawable.img_add);
        } else {
            // item.url is read as a local file path, not a web address.
            Glide.with(context).load(new File(item.url)).centerCrop().into(image);
        }
    }
}
