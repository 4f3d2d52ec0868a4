/*
 * Builds a three-tab pager of SchoolBusTimeFragments, one each for today, tomorrow and the day
 * after. The two later dates are derived from today's start and end times.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;

import com.library.activity.BasicViewPagerActivity;
import com.library.utils.DateUtil;

public class SchoolBusTimeActivity extends BasicViewPagerActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
    }

    @Override
    protected void init() {
        super.init();
        String today = DateUtil.getNowDate(); //获取今天日期
        DateUtil.TimeInfo timeinfo = DateUtil.getTodayStartAndEndTime();
        // The next day begins one unit after today's end; the day after adds a further full day
        // length, end minus start plus one. With start 0 and end 99, these give 100 and 200.
        String nextday  = DateUtil.parseToDate(timeinfo.getEndTime() + 1);
        String nextnextday = DateUtil.parseToDate(timeinfo.getEndTime() + 1 + timeinfo.getEndTime() - timeinfo.getStartTime() + 1);

        addItem(today, SchoolBusTimeFragment.getIntance(today));
        addItem(nextday, SchoolBusTimeFragment.getIntance(nextday));
        addItem(nextnextday, SchoolBusTimeFragment.getIntance(nextnextday));
        notifyDataSetChanged();
    }

}
