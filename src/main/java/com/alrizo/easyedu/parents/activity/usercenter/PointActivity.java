/*
 * Shows the user's point total from the launching bundle and a paged list of point records, with
 * pull-down and pull-up refresh. init shows myPoints, wires the rule link, the refresh listener
 * and the list, and requests page 1. When a page arrives it replaces the list if it is page 1 and
 * is appended otherwise. onLoad then stops the spinner and allows pull-up only when the page came
 * back full.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.usercenter.adapter.PointAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.PointDto;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.point_title)
    TextView pointTitle;
    @InjectView(R.id.point)
    TextView point;
    @InjectView(R.id.point_rule)
    TextView pointRule;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    @InjectView(R.id.list)
    RecyclerView list;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private List<PointDto> datas;
    private PointAdapter adapter;
    /**
     * Last page requested; set back to 1 on pull-down and raised by one on pull-up.
     */
    int page = 1;
    /**
     * 0 when the bundle is null or has no "point" entry.
     */
    int myPoints;


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null)
            myPoints = bundle.getInt("point");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_point_layout;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        point.setText(myPoints + "");
        pointRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, PointRuleActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Restarting at page 1 makes the success callback clear the list before it adds
                // records.
                page = 1;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                page++;
                loadData(page);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        datas = new ArrayList<>();
        adapter = new PointAdapter(datas);
        getPoint(1);
        list.setAdapter(adapter);
    }

    private void loadData(int page) {

        getPoint(page);
    }


    public void getPoint(final int page){
        authApi.point(page).enqueue(new CallBack<List<PointDto>>() {
            @Override
            public void sucess(List<PointDto> data) {
                //page=1时清空列表数据
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(data);
                adapter.notifyDataSetChanged();
                // The size of this page decides whether more pages may exist.
                onLoad(data.size());
            }

            @Override
            public void fail(int code) {
                // -1 is below 10, so a failure stops the spinner and leaves only pull-down
                // enabled.
                onLoad(-1);
            }
        });
    }

    public void onLoad( int dataSize) {


        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            //小于每页显示的条数则不能加载
            if (dataSize < 10) {
                // For example, a page of 7 records keeps only pull-down, while a page of 10
                // enables both directions.
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }

}
