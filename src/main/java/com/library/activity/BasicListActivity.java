/*
 * Base for paged list screens. init sets a toolbar with a back arrow, a vertical RecyclerView, an
 * optional divider and the subclass adapter. Pull-down resets the page counter to 1 and pull-up
 * advances it, and each gesture asks the subclass to loadData for that page. The subclass must
 * call onLoad when a page finishes, to stop the spinner and decide whether pull-up stays enabled.
 */
package com.library.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.library.R;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

/**
 * 列表activity的基类：下拉刷新第1页，上拉加载下一页；第一次请求由子类在 getAdapter 或 init 里发起
 */
public abstract class BasicListActivity extends BasicActivity {
    /**
     * 每页条数；返回少于这个数说明没有下一页
     */
    private static final int PAGE_SIZE = 10;

    protected RecyclerView listView;
    protected RefreshLayout refreshLayout;
    /**
     * Advanced before each pull-up load, so the second pull-up requests page 3.
     */
    private int page = 1;

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void loadData(int page);

    /**
     * Subclasses override this with false to skip the divider.
     */
    public boolean isAddItemDecoration() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_basic_list;
    }

    @Override
    protected void init() {
        setToolbar((Toolbar) findViewById(R.id.title_toolbar));
        listView = (RecyclerView) findViewById(R.id.list);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        listView.setLayoutManager(new LinearLayoutManager(this));
        if (isAddItemDecoration()) {
            listView.addItemDecoration(new Divider(this));
        }
        // getAdapter is called once here.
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
    }

    /**
     * 一页加载完成；size 为这一页的条数，失败时为 -1
     */
    public void onLoad(int size) {
        // Stops the spinner left running by either gesture.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Seven rows, or -1 for a failure, turn pull-up off; a full page of 10 keeps both
        // directions.
        if (size < PAGE_SIZE) {
            refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }
}
