/*
 * Shows two saved-item lists as pager tabs, a FavrateListFragment of type 0 and one of type 1, and
 * drives their edit mode from one header button. A click toggles edit mode on the fragment of the
 * current page and relabels the button. Each fragment keeps its own edit state, so switching pages
 * relabels the button to match the fragment now shown.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicViewPagerActivity;
import com.alrizo.easyedu.parents.R;

public class FavrateActivity extends BasicViewPagerActivity {

    @InjectView(R.id.right_btn)
    Button rightBtn;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        super.init();
        addItem("平安校园", FavrateListFragment.getIntance(0));
        addItem("班圈", FavrateListFragment.getIntance(1));
        // Pages are added in this order, and the lookups below cast every page to
        // FavrateListFragment.
        notifyDataSetChanged();

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(getResources().getString(R.string.edit));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavrateListFragment fragment = (FavrateListFragment) fragmentList.get(viewPager.getCurrentItem());
                // The label is chosen from isEdit after the call, so it matches whatever state
                // enableEdit left.
                fragment.enableEdit();
                if (fragment.isEdit()) {
                    rightBtn.setText("完成");
                } else {
                    rightBtn.setText("编辑");
                }
            }
        });

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is handled, so that swiping to a tab with a different edit
                // state updates the label.
                FavrateListFragment fragment = (FavrateListFragment) fragmentList.get(position);
                if (fragment.isEdit()) {
                    rightBtn.setText("完成");
                } else {
                    rightBtn.setText("编辑");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
