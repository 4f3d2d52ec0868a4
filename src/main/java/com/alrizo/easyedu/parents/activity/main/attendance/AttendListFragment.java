/*
 * Shows one status tab of attendance or school-bus records for a date in an expandable list, and
 * writes the record count into that tab's title in the parent BasicViewPagerActivity. getIntance
 * packs a status code, the date and a source name into the arguments. init reads them back, wires
 * pull-to-refresh and fetches the first result. It calls getSchoolBusRecord when from equals
 * "SchoolBusDetailActivity" and getAttendanceRecord otherwise. Each successful response replaces
 * the list adapter with a new one, and its two group lists are summed into size.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.InjectView;

import com.library.activity.BasicFragment;
import com.library.activity.BasicViewPagerActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.AttendDetailListAdapter;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.SchoolDetailListAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.AttendInfoDto;
import com.alrizo.easyedu.parents.dto.SchoolBusDto;

public class AttendListFragment extends BasicFragment {

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Reset to 1 on pull-down and incremented on pull-up, each time just before loadData.
     */
    private int page = 1;

    @InjectView(R.id.attendList_refreshlayout)
    RefreshLayout refreshLayout;
    @InjectView(R.id.mExpandableListView)
    ExpandableListView expandableListView;

    String date; //日期
    String from; // 识别来自哪
    String type; //标识 已上车/准时---0 未上车/迟到---1 未到---2

    /**
     * Set in init by casting the host activity, so the fragment must sit in a
     * BasicViewPagerActivity; its adapter's tab titles are rewritten with counts.
     */
    BasicViewPagerActivity basicViewPagerActivity;
    /**
     * Sum of the two group lists in the last successful response, reset to 0 before each count.
     */
    public int size = 0;

    /**
     * The three strings travel in the argument bundle, which Android keeps when it re-creates the
     * fragment, and init reads them back.
     */
    public static AttendListFragment getIntance(String type, String date, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("date", date);
        bundle.putString("from", from);

        AttendListFragment attendListFragment = new AttendListFragment();
        attendListFragment.setArguments(bundle);
        return attendListFragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_item_attend;
    }

    @Override
    protected void init() {

        // Non-null only when the fragment was built through getIntance; any other instance fails
        // on the next line.
        Bundle bundle = getArguments();

        date = bundle.getString("date");
        type = bundle.getString("type");
        from = bundle.getString("from");

        //得到父Activity 正确更新标题
        basicViewPagerActivity = (BasicViewPagerActivity) getActivity();

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                page++;
                loadData(page);

            }
        });

        //点击分组时按默认方式处理
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return false;
            }
        });
        //去掉分组指示器
        expandableListView.setGroupIndicator(null);

        // Any other source, such as "AttendDetailActivity", takes the attendance path.
        if (from.equals("SchoolBusDetailActivity")) {
            getSchoolBusRecord(1);
        } else {
            getAttendanceRecord(1);
        }

    }

    private void loadData(int page) {
        if (from.equals("SchoolBusDetailActivity")) {
            getSchoolBusRecord(page);

        } else {
            getAttendanceRecord(page);
        }
    }

    /**
     * 考勤 展开设置adapter
     *
     * @param attendInfoDto
     */
    public void listviewAttendanceSetAdapter(AttendInfoDto attendInfoDto) {
        // A new adapter is built per response, so each load replaces what is shown instead of
        // appending to it.
        AttendDetailListAdapter attendDetailListAdapter = new AttendDetailListAdapter(context, attendInfoDto, expandableListView);
        expandableListView.setAdapter(attendDetailListAdapter);
    }

    /**
     * 校车 展开设置adapter
     *
     * @param schoolBusDto
     */
    public void listviewSchoolBusSetAdapter(SchoolBusDto schoolBusDto) {
        SchoolDetailListAdapter schoolDetailListAdapter = new SchoolDetailListAdapter(context, schoolBusDto, expandableListView);
        expandableListView.setAdapter(schoolDetailListAdapter);
    }

    /**
     * 考勤 获取详细的考勤记录
     *
     * @param page
     */
    public void getAttendanceRecord(int page) {

        // The session value is turned into a string with "" +, so a missing entry is sent as
        // "null".
        authApi.getTeacherAttendaceRecord("" + Hawk.get("user_session"), date, type).enqueue(new CallBack<AttendInfoDto>() {
            @Override
            public void sucess(AttendInfoDto response) {

                // Stops the pull spinner once data arrives; the null check covers a response
                // arriving after the views were reset.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                if (response != null) {
                    listviewAttendanceSetAdapter(response);
                    size = 0;
                    // A null group counts as zero. For example, 3 morning and 2 afternoon records
                    // give size 5 and the title "准时(5)" for type "0".
                    if (response.getMm() != null) {
                        size += response.getMm().size();
                    }
                    if (response.getAm() != null) {
                        size += response.getAm().size();
                    }

                    // "0" goes to tab 0, "1" to tab 1, and any other type to tab 2, matching the
                    // tab order in AttendDetailActivity.
                    if (type.equals("0")) {
                        basicViewPagerActivity.adapter.updateTitle("准时(" + size + ")", 0);
                    } else if (type.equals("1")) {
                        basicViewPagerActivity.adapter.updateTitle("迟到(" + size + ")", 1);
                    } else {
                        basicViewPagerActivity.adapter.updateTitle("未到(" + size + ")", 2);
                    }

                    basicViewPagerActivity.notifyDataSetChanged();
                } else {
                    // An empty response still resets the tab title to a count of 0.
                    if (type.equals("0")) {
                        basicViewPagerActivity.adapter.updateTitle("准时(" + 0 + ")", 0);
                    } else if (type.equals("1")) {
                        basicViewPagerActivity.adapter.updateTitle("迟到(" + 0 + ")", 1);
                    } else {
                        basicViewPagerActivity.adapter.updateTitle("未到(" + 0 + ")", 2);
                    }
                    basicViewPagerActivity.notifyDataSetChanged();

                }

            }

            @Override
            public void fail(int code) {

                // A failure only stops the spinner; the list and the tab title keep their previous
                // values.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }

    /**
     * 校车 获取详细的 校车考勤数据
     *
     * @param page
     */
    public void getSchoolBusRecord(int page) {
        authApi.getTeacherSchoolBusRecord("" + Hawk.get("user_session"), date,type).enqueue(new CallBack<SchoolBusDto>() {
            @Override
            public void sucess(SchoolBusDto response) {
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }


                // A null response leaves the list, size and titles unchanged.
                if (response != null) {

                    listviewSchoolBusSetAdapter(response);
                    size = 0;

                    if (response.getMmOnBus() != null) {
                        size += response.getMmOnBus().size();
                    }

                    if (response.getAmOnBus() != null) {
                        size += response.getAmOnBus().size();
                    }
                    // Only types "0" and "1" get a title update. Any other type keeps its old
                    // title, though the pager is still refreshed.
                    if (type.equals("0")) {
                        basicViewPagerActivity.adapter.updateTitle("已上车(" + size + "）", 0);
                    } else if (type.equals("1")) {
                        basicViewPagerActivity.adapter.updateTitle("未上车(" + size + "）", 1);
                    }

                    basicViewPagerActivity.notifyDataSetChanged();

                }
            }

            @Override
            public void fail(int code) {
                // As with attendance, a failure only stops the spinner.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }


}
