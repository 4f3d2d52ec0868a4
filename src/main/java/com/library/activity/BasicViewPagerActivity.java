/*
 * Base activity for tabbed pages. init finds the toolbar, the ViewPager and its TabIndicator
 * strip, then binds a TabAdapter that reads the activity's fragmentList and titleList. Subclasses
 * call addItem to append each title and fragment, then notifyDataSetChanged so the pager re-reads
 * the count. The activity and its inner adapter share the two lists, so position n in each must
 * describe the same page.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页activity的基类：子类在 init 里 addItem 之后调用 notifyDataSetChanged
 */
public class BasicViewPagerActivity extends BasicActivity {

    /**
     * Created in init, so notifyDataSetChanged works only after init has run.
     */
    public TabAdapter adapter;
    protected List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    protected ViewPager viewPager;
    protected TabIndicator indicator;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_basic_viewpager;
    }

    @Override
    protected void init() {
        setToolbar((Toolbar) findViewById(R.id.title_toolbar));
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (TabIndicator) findViewById(R.id.indicator);
        adapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * Both lists grow together, and the adapter reads titleList by the fragment position. A title
     * added without its fragment would shift the title of every later tab.
     */
    protected void addItem(String title, Fragment fragment) {
        titleList.add(title);
        fragmentList.add(fragment);
    }

    /**
     * 刷新标签页和标题
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * This only replaces the stored title. Call notifyDataSetChanged afterwards so the strip
         * re-reads getPageTitle.
         */
        public void updateTitle(String title, int position) {
            titleList.set(position, title);
        }
    }

    /**
     * 标签栏，放在 ViewPager 里作为它的第一个子view
     */
    public static class TabIndicator extends PagerTabStrip {

        public TabIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
            setTabIndicatorColorResource(R.color.main_color);
        }

        /**
         * The strip's parent must be the ViewPager, or the cast fails. This adds the listener and
         * keeps any listeners added before it.
         */
        public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            ((ViewPager) getParent()).addOnPageChangeListener(listener);
        }
    }
}
