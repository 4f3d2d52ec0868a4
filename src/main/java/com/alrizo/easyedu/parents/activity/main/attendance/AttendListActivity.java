/*
 * Shows a paged list of the user's records in one of two modes, picked by the fromWhere bundle
 * string: "attendance" or "schoolBus". onGetBundle sets fromWhere and the toolbar title.
 * getAdapter builds the shared list and adapter and starts loading page 1. loadData sends each
 * page to the matching request. Both requests write into the same list, clearing it first on page
 * 1, then pass the response size to onLoad, or -1 on failure, so the base list can handle paging.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.SchoolBusUserAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SchoolBusUserRecordDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendListActivity extends BasicListActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.right_btn)
    Button rightButton;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    SchoolBusUserAdapter schoolBusUserAdapter;
    List<SchoolBusUserRecordDto> schoolBusUserRecordDtoList;
    /**
     * init, getAdapter and loadData all call equals on this, so it must be non-null before they
     * run; it stays null when no bundle arrives.
     */
    String fromWhere;//判断从 学校校车、还是考勤模块过来
    String title;

    @Override
    protected void init() {
        super.init();
        setToolbar(titleToolbar, title);

        // Only school-bus mode shows the right button, which opens SchoolBusTimeActivity with no
        // bundle.
        if(fromWhere.equals("schoolBus")){
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("校车时间");
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(null,SchoolBusTimeActivity.class);
                }
            });
        }



    }

    @Override
    public void loadData(int page) {
        // Any other value sends no request and never calls onLoad.
        if(fromWhere.equals("attendance")){
            getUserAttendaceRecord(page);
        }else if(fromWhere.equals("schoolBus")) {
            getUserSchoolBus(page);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // The list is created here, so both request callbacks depend on getAdapter having run
        // first. Calling it again replaces both the list and the adapter.
        schoolBusUserRecordDtoList = new ArrayList<>();

        if(fromWhere.equals("attendance")){
            // Mode 0 goes to attendance, and mode 1 to every other fromWhere value.
            schoolBusUserAdapter = new SchoolBusUserAdapter(context, schoolBusUserRecordDtoList,0);
        }else {
            schoolBusUserAdapter = new SchoolBusUserAdapter(context, schoolBusUserRecordDtoList,1);
        }

        // The first page is requested while the adapter is being built.
        loadData(1);
        return schoolBusUserAdapter;
    }

    @Override
    public boolean isAddItemDecoration() {
        return false;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if(bundle!=null){
            fromWhere = bundle.getString("fromWhere");
            if(fromWhere.equals("attendance")){
                title = getString(R.string.attendance);
            }else if(fromWhere.equals("schoolBus")) {
                title = getString(R.string.school_bus);
            }

        }
    }


    private void getUserSchoolBus(final int page) {

        // Same endpoint as getUserAttendaceRecord, but with 9 as the second argument instead of 8.
        authApi.getUserAttendaceRecord(page,9).enqueue(new CallBack<List<SchoolBusUserRecordDto>>() {
            @Override
            public void sucess(List<SchoolBusUserRecordDto> response) {
                // Page 1 replaces the list and later pages append to it. For example, 10 items on
                // page 1 and then 4 on page 2 leave 14 rows.
                if(page == 1){
                    schoolBusUserRecordDtoList.clear();
                }
                schoolBusUserRecordDtoList.addAll(response);
                schoolBusUserAdapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                // This one error code shows a prompt to choose a child at the top of the home
                // page. Other codes are shown as the bare number.
                if (code == ToastUtils.AppError5000309) {
                    showMessage("请在首页顶部选择孩子");
                } else {
                    showMessage("" + code);
                }
                // Passing -1 tells the base list that the load failed.
                onLoad(-1);
            }
        });
    }

    public void getUserAttendaceRecord(final int page){
        authApi.getUserAttendaceRecord(page,8).enqueue(new CallBack<List<SchoolBusUserRecordDto>>() {
            @Override
            public void sucess(List<SchoolBusUserRecordDto> response) {

                if(page == 1){
                    schoolBusUserRecordDtoList.clear();
                }
                schoolBusUserRecordDtoList.addAll(response);
                schoolBusUserAdapter.notifyDataSetChanged();
                onLoad(response.size());


            }

            @Override
            public void fail(int code) {
                if (code == ToastUtils.AppError5000309) {
                    showMessage("请在首页顶部选择孩子");
                } else {
                    showMessage("" + code);
                }
                onLoad(-1);
            }
        });
    }


}
