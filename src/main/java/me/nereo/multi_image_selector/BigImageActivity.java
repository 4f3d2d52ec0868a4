/*
 * Shows one image, named by the "url" string in the bundle, in a PhotoView sized to the full
 * screen, and closes the screen when the photo is tapped. onGetBundle stores imageUrl, which init
 * then passes to GlideUtil with a target that shows a default image while loading and after a
 * failure.
 */
package me.nereo.multi_image_selector;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.library.activity.BasicActivity;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;

public class BigImageActivity extends BasicActivity {

    PhotoView image;
    String imageUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle, imageUrl stays null and is passed to GlideUtil unchanged.
        if (bundle != null) {
            imageUrl = bundle.getString("url");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fuvk_show;
    }

    @Override
    protected void init() {
        image = (PhotoView) findViewById(R.id.image);
        // Width and height are set in pixels from the screen size, replacing whatever the layout
        // file gives.
        ViewGroup.LayoutParams layout = image.getLayoutParams();
        layout.height = Dp2PxUtil.getScreenHeight(context);
        layout.width = Dp2PxUtil.getScreenWidth(context);
        image.setLayoutParams(layout);
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        GlideUtil.loadPicture(imageUrl, new GlideDrawableImageViewTarget(image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Replaces the placeholder set by the superclass call with the default image.
                image.setImageResource(R.drawable.default_image);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The error drawable is replaced at once by the default image on the next line, so
                // the default image is what stays shown.
                view.setImageDrawable(errorDrawable);
                image.setImageResource(R.drawable.default_image);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Sets the drawable without calling the superclass, so glideAnimation is not
                // applied.
                image.setImageDrawable(resource);
            }
        }, com.library.R.drawable.default_image);
    }
}
