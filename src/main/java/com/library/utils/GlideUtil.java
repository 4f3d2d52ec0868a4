package com.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.library.R;

/**
 * Image loading through Glide 3. Loads are made with the application context (set by init), so
 * they are not cut off when an adapter's screen goes away. A null or empty url shows the
 * placeholder.
 */
public class GlideUtil {

    private static Context context;

    /**
     * Call this before any load, as every load uses this context.
     */
    public static void init(Context app) {
        // Only the application context is kept, so this static field holds no activity.
        context = app.getApplicationContext();
    }

    public static void loadPicture(String url, ImageView imageView) {
        loadPicture(url, imageView, R.drawable.default_image);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholderRes) {
        // The placeholder doubles as the error image, so a failed load looks like an empty one.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadPicture(String url, Target<GlideDrawable> target, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(target);
    }

    /** Loads the picture cropped to a circle. */
    public static void loadRoundPicture(String url, final ImageView imageView) {
        // Center-cropped to the view first, so setCircular cuts the circle from the middle of a
        // full picture.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Uses the view's resources, so the drawable gets the screen density.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
