/*
 * Lists one course's homework page by page. The base list activity takes its adapter from
 * getAdapter and requests pages through loadData. getList picks the teacher or the user endpoint
 * from AppConstants.type and asks for 10 items per page. It replaces the data on page 1 and
 * appends on later pages, then reports the count to onLoad.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.utils.AppConstants;
import com.library.utils.UserType;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.work.adater.WorkDetailAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.HomeWorkListDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 一门课程的作业，每页10条
 */
public class WorkDetailActivity extends BasicListActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private WorkDetailAdapter adapter;
    private List<HomeWorkListDto> datas;
    /**
     * From the start bundle; a missing key reads as 0.
     */
    private int courseId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        courseId = bundle.getInt("courseId");
    }

    @Override
    protected void init() {
        super.init();
        setToolbar(titleToolbar, "作业详情");
    }

    @Override
    public void loadData(int page) {
        getList(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // datas and adapter are created here, so getList must not run before getAdapter. The first
        // page is requested right away.
        datas = new ArrayList<>();
        adapter = new WorkDetailAdapter(context, datas);
        getList(1);
        return adapter;
    }

    public void getList(final int page) {
        // Page, page size and course id all travel as strings; the size is fixed at 10.
        Call<JsonResult<List<HomeWorkListDto>>> call = AppConstants.type == UserType.TEACHER
                ? authApi.getTeacherHomeworkDetailList(page + "", "10", courseId + "")
                : authApi.getUserHomeworkDetailList(page + "", "10", courseId + "");
        call.enqueue(new CallBack<List<HomeWorkListDto>>() {
            @Override
            public void sucess(List<HomeWorkListDto> response) {
                // Page 1 is a refresh: the old rows go before the new ones are added.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
                // -1 marks a failed load, where a success passes the number of items received.
                onLoad(-1);
            }
        });
    }

    @Override
    public boolean isAddItemDecoration() {
        // Returning false asks the base class to skip adding an item decoration.
        return false;
    }
}
