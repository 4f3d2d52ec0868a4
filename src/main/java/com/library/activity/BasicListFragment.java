/*
 * Base for paged list fragments. init wires the RecyclerView, adapter and refresh gestures to
 * loadData and requests page 1 itself. Subclasses call onLoad when a page arrives to stop the
 * spinner and keep pull-up enabled.
 */
package com.library.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.library.R;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

/**
 * 列表fragment的基类：init 时加载第1页，下拉刷新第1页，上拉加载下一页
 */
public abstract class BasicListFragment extends BasicFragment {

    protected RecyclerView listView;
    protected RefreshLayout refreshLayout;
    /**
     * Protected so subclasses can read or reset the current page.
     */
    protected int page = 1;

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void loadData(int page);

    @Override
    protected int getViewId() {
        return R.layout.fragment_basic_list;
    }

    @Override
    protected void init() {
        listView = (RecyclerView) rootView.findViewById(R.id.list);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(getAdapter());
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
        // init runs on every view creation, so a fragment rebuilt after reaching page 3 starts
        // again at page 1.
        page = 1;
        loadData(page);
    }

    /**
     * 一页加载完成；调用它的子类是分页的，之后可以上拉加载下一页
     */
    public void onLoad() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Sets both directions whatever the page size, so pull-up stays available after the last
        // page.
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
    }
}
