/*
 * First-run guide that shows three full-screen images in a swipeable pager. init builds one
 * ImageView per drawable into viewlist and hands them to GuidePageAdapter, which adds and removes
 * those same views by position. A page listener shows the button only on the last page. Tapping
 * the button stores first_in as false in Hawk, opens LoginActivity and closes the guide.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;

import java.util.ArrayList;

/**
 * 引导页界面
 */
public class GuideActivity extends BasicActivity {

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.btn)
    Button btn;
    //引导页的资源
    private Integer[] pages = {R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3};
    //滑动的图片集合
    private ArrayList<View> viewlist;
    private GuidePageAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        viewlist = new ArrayList<View>();
        //实例化适配器
        adapter = new GuidePageAdapter();
        mViewPager.setAdapter(adapter);
        //循环创建页面并添加到集合中
        for (int i = 0; i < pages.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(pages[i]);

            // MATCH_PARENT in both directions together with CENTER_CROP fills the whole page,
            // cropping the image edges rather than leaving empty bars.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            //添加
            viewlist.add(iv);
        }
        initListener();
    }

    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 只在最后一页显示按钮
                if (position == pages.length - 1) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space reserved while it is
                    // hidden.
                    btn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @OnClick(R.id.btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Stores first_in as false before LoginActivity opens and this screen finishes.
                Hawk.put("first_in", false);
                startActivity(null, LoginActivity.class);
                finish();
                break;
        }

    }

    private class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 返回引导页的数量
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the view itself, because instantiateItem returns the same
            // view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but stays in viewlist, so the same object is
            // added again if the page comes back.
            container.removeView(viewlist.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewlist.get(position));

            return viewlist.get(position);
        }
    }
}
