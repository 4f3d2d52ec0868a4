/*
 * Lists the safety entries tied to one sender, whose id arrives as sendUid in the bundle. The
 * category comes from from: 1 management, 2 warning, 3 education. Items load ten per page through
 * the matching AuthApi detail endpoint. Unlike SafeListActivity, the toolbar title is read from
 * the bundle, not from resources. getAdapter builds the shared list and adapter and requests page
 * 1, and loadData fetches pages into that same list. Tapping a row opens SafeDetailActivity with
 * from and the row's id.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.widget.Divider;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.safe.adater.SafeAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SafeListDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全管理 ListActivity
 */
public class SafeListDetailActivity extends BasicListActivity {

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private SafeAdapter adapter;
    private List<SafeListDto> datas;
    int from;
    String title;
    String sendUid;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt with no default gives 0 for a missing key, and 0 matches no branch in
            // loadData or getAdapter, so nothing loads.
            from = bundle.getInt("from");
            title = bundle.getString("title");
            // Passed unchanged to every detail request; a missing key leaves it null.
            sendUid = bundle.getString("sendUid");
        }
    }


    @Override
    protected void init() {
        super.init();
        // The title is null here if no bundle was delivered, because onGetBundle only sets it from
        // a bundle.
        setToolbar(titleToolbar, title);
    }

    @Override
    public void loadData(int page) {
        if (from == 1) {
            getSafeManageListDetail(page);
        } else if (from == 2) {
            getSafeEarlyWarningListDetail(page);
        } else if (from == 3) {
            getSafeEducationListDetail(page);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        listView.addItemDecoration(new Divider(this));
        datas = new ArrayList<>();
        // Mode 1, the same as the search screen, while SafeListActivity passes 0.
        adapter = new SafeAdapter(datas, 1);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putLong("id", datas.get(position).getId());
                startActivity(bundle, SafeDetailActivity.class);
            }
        });
        // Loads the first page once datas and adapter exist, because the callbacks below write
        // into them.
        if (from == 1) {
            getSafeManageListDetail(1);
        } else if (from == 2) {
            getSafeEarlyWarningListDetail(1);
        } else if (from == 3) {
            getSafeEducationListDetail(1);
        }

        return adapter;
    }

    private void getSafeEducationListDetail(final int page) {
        // On success, page 1 replaces datas and later pages append, and onLoad receives the count.
        // A failure shows a toast for the code and passes -1.
        authApi.safeEducationListDetail(page, 10,sendUid).enqueue(new CallBack<List<SafeListDto>>() {
            @Override
            public void sucess(List<SafeListDto> response) {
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
                onLoad(-1);
            }
        });
    }

    private void getSafeEarlyWarningListDetail(final int page) {
        // Same flow as the education detail, against the early-warning endpoint.
        authApi.safeEarlyWarningListDetail(page, 10,sendUid).enqueue(new CallBack<List<SafeListDto>>() {
            @Override
            public void sucess(List<SafeListDto> response) {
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
                onLoad(-1);
            }
        });
    }


    /**
     * 护学安全管理详情列表
     */
    private void getSafeManageListDetail(final int page) {
        // Same flow, against the management endpoint, filtered by sendUid.
        authApi.safeManageListDetail(page, 10,sendUid).enqueue(new CallBack<List<SafeListDto>>() {
            @Override
            public void sucess(List<SafeListDto> response) {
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
                onLoad(-1);
            }
        });
    }
}
