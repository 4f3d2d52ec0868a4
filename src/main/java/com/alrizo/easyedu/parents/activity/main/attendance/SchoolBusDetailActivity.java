/*
 * Shows one date's school-bus records on two pager tabs. Each tab is an AttendListFragment given 0
 * or 1, the date and this activity's name. The toolbar's search action opens AttendSearchActivity
 * for the same date. The date comes from the ListAttendanceDate extra and stays null if there is
 * no bundle.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.library.activity.BasicViewPagerActivity;
import com.library.http.Http;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;

public class SchoolBusDetailActivity extends BasicViewPagerActivity {

    private final AuthApi authApi= Http.http.createApi(AuthApi.class);
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    String date;
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null){
            date = bundle.getString("ListAttendanceDate");
        }
    }
    @Override
    protected void init() {
        // The base setup runs first, before any tabs are added.
        super.init();
        addItem("已上车", AttendListFragment.getIntance("0",date,"SchoolBusDetailActivity"));
        addItem("未上车", AttendListFragment.getIntance("1", date,"SchoolBusDetailActivity"));
        // Tells the pager about both added tabs so they are shown.
        notifyDataSetChanged();

        titleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search:
                        Bundle bundle = new Bundle();
                        // This value is not 考勤, so AttendSearchActivity takes its bus branch.
                        bundle.putString("from","校车服务");
                        bundle.putString("date",date);
                        startActivity(bundle, AttendSearchActivity.class);
                        break;
                }
                // Returns false even after handling search, so the click is not reported as
                // consumed.
                return false;
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        // Adds the search item whose id the toolbar listener checks.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }
}
