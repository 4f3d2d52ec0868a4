/*
 * Builds a two-tab pager screen for teachers and parents. Each tab gets its own
 * AppInstallFragment, and the pager is refreshed once both tabs are added.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicViewPagerActivity;
import com.alrizo.easyedu.parents.R;

public class AppInstallActivity extends BasicViewPagerActivity {

    @InjectView(R.id.right_btn)
    Button rightBtn;

    @Override
    protected void init() {
        // The base init runs first, and addItem is then called on the pager set up by
        // BasicViewPagerActivity.
        super.init();
        AppInstallFragment teacherRange = new AppInstallFragment();
        AppInstallFragment parentRange = new AppInstallFragment();
        addItem("教师", teacherRange);
        addItem("家长", parentRange);
        // The new tabs show only after this refresh.
        notifyDataSetChanged();
    }
}
