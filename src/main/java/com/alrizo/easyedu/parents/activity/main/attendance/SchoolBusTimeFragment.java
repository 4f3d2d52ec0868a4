/*
 * Shows a paged list of school-bus times for one date in a ListView backed by SchBusTimeAdapter.
 * init reads the date given to getIntance and requests page 1. Pull-down reloads page 1 and
 * pull-up asks for the next page. Each success stops the spinner and appends the rows, or replaces
 * them on page 1, then refreshes the adapter; a failure only stops the spinner.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.SchBusTimeAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SchoolBusTimeDto;

import java.util.ArrayList;
import java.util.List;

public class SchoolBusTimeFragment extends BasicFragment {

    @InjectView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @InjectView(R.id.listView)
    ListView listView;
    List<SchoolBusTimeDto> list = new ArrayList<>();
    /**
     * Starts at 1, the page the first load asks for, so a pull-up asks for page 2.
     */
    int page = 1;
    String date;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * The date travels in the fragment arguments, where init reads it back.
     */
    public static SchoolBusTimeFragment getIntance(String date) {
        Bundle b = new Bundle();
        b.putString("date", date);
        SchoolBusTimeFragment fragment = new SchoolBusTimeFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.listview;
    }

    @Override
    protected void init() {
        date = getArguments().getString("date");
        // Always starts from page 1, which matches the initial value of page.
        loadData(1);
        listView.setAdapter(new SchBusTimeAdapter(context,list,0));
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
    }

    private void loadData(final int page) {
        authApi.getUserSchoolBusTime(date, page).enqueue(new CallBack<List<SchoolBusTimeDto>>() {
            @Override
            public void sucess(List<SchoolBusTimeDto> response) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Page 1 replaces the shown rows; any other page appends to them.
                if (page == 1)
                    list.clear();
                list.addAll(response);
                ((SchBusTimeAdapter) listView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void fail(int code) {
                // Unlike success, this skips the isRefreshing check and always calls
                // setRefreshing(false).
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }


}
