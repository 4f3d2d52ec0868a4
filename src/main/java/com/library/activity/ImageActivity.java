/*
 * Full-screen image viewer. onGetBundle reads the URL list and the start index, and init builds a
 * pager that creates one PhotoView per page as it is needed. Each page loads its URL through
 * GlideUtil with a placeholder drawable. A tap on any photo finishes the activity.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.library.R;
import com.library.utils.GlideUtil;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * 查看大图：extras image_urls(ArrayList<String>) 与 image_index(起始位置)，点击图片关闭
 */
public class ImageActivity extends BasicActivity {

    private ArrayList<String> imageUrls = new ArrayList<>();
    private int imageIndex;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            imageUrls = bundle.getStringArrayList("image_urls");
            // A missing image_index reads as 0, so the viewer opens on the first image.
            imageIndex = bundle.getInt("image_index");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_image;
    }

    @Override
    protected void init() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object, so an identity
                // comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(context, null);
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                    }
                });
                GlideUtil.loadPicture(imageUrls.get(position), photoView, R.drawable.default_image);
                // The pager only lays out children that are in the container, so each page must be
                // added here. destroyItem removes the same view when the page leaves the kept
                // range.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter so the index falls within the count. For example, index 2
        // with five URLs opens on the third image.
        viewPager.setCurrentItem(imageIndex);
    }
}
