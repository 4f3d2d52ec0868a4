/*
 * Shows one date's attendance as three ViewPager tabs, each an AttendListFragment filtered by a
 * status code: "0" for on time, "1" for late and "2" for absent. init relies on onGetBundle having
 * stored date first, or every fragment receives a null date. Each fragment later rewrites its own
 * tab title with a record count. The search menu item opens AttendSearchActivity for the same
 * date.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.library.activity.BasicViewPagerActivity;
import com.alrizo.easyedu.parents.R;

public class AttendDetailActivity extends BasicViewPagerActivity {


    String date;

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;



    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            date = bundle.getString("ListAttendanceDate");


        }
    }

    @Override
    public void init() {
        super.init();
        // The status code must match the tab index, because AttendListFragment maps "0", "1" and
        // "2" to title positions 0, 1 and 2.
        addItem("准时", AttendListFragment.getIntance("0", date, "AttendDetailActivity"));
        addItem("迟到", AttendListFragment.getIntance("1", date, "AttendDetailActivity"));
        addItem("未到", AttendListFragment.getIntance("2", date, "AttendDetailActivity"));
        notifyDataSetChanged();
        titleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search:
                        Bundle bundle = new Bundle();
                        bundle.putString("from","考勤");
                        bundle.putString("date",date);
                        startActivity(bundle,AttendSearchActivity.class);
                        break;
                    default:
                        break;
                }
                // Returning false reports the click as unhandled, but the search screen has
                // already been started by then.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true lets the inflated search menu show in the toolbar.
        return true;
    }



}
