/*
 * Shows one of three paged safety lists, chosen by the bundle's "from" value: 1, 2 or 3. Each list
 * comes from its own AuthApi endpoint, ten items per page, into the shared datas list that a
 * SafeAdapter displays. onGetBundle has to set from before init and getAdapter use it. From
 * decides the toolbar title, which stored push entries are cleared, and which endpoint getAdapter,
 * loadData and onResume request. Tapping a row opens SafeDetailActivity with from and the row's
 * id.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.app.NotificationManager;
import android.content.Context;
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
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.safe.adater.SafeAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SafeListDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SafeListActivity extends BasicListActivity {

    /**
     * Stays empty only when no bundle arrives, since any bundle sets one of the three titles.
     */
    String title = "";

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private SafeAdapter adapter;
    private List<SafeListDto> datas;
    int from = -1; //来自 1 安全管理 2 安全预警 3 安全教育
    int type = -1;//用户类型
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    private List<TuiSongDto> tuiSongDtos;

    /**
     * Any from outside 1 to 3 loads nothing. That covers -1 when no bundle arrived, and 0 from a
     * bundle without the key.
     */
    @Override
    public void loadData(int page) {
        if (from == 1) {
            getSafeManageList(page);
        } else if (from == 2) {
            getSafeEarlyWarningList(page);
        } else if (from == 3) {
            getSafeEducationList(page);
        }
    }




    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives 0. The branch below then picks the education title, but 0
            // matches no list request.
            from = bundle.getInt("from", 0);
            if (from == 1) {
                title = getResources().getString(R.string.safety_manage);
            } else if (from == 2) {
                title = getResources().getString(R.string.safety_warning);
            } else {
                title = getResources().getString(R.string.safety_education);
            }
        }
    }

    @Override
    public void onResume() {
        // Every return to the foreground reloads page 1, and that request's success callback
        // clears and refills datas.
        super.onResume();
        // 重新加载数据
        loadData(1);
    }


    @Override
    protected void init() {
        super.init();
        // Pending push entries saved under "tuisong"; null when none were stored.
        tuiSongDtos = Hawk.get("tuisong");
        UserInfo userInfo = Hawk.get("USER");
        type = userInfo.type;
        setToolbar(titleToolbar, title);

        if (tuiSongDtos != null) {
            NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            List<TuiSongDto> temp = new ArrayList<>();
            int len = tuiSongDtos.size();
            for (int i = 0; i < len; i++) {
                // Push type 2 pairs with from 1, type 3 with from 2, and type 4 with from 3. For
                // example, on the warning list (from 2) each type 3 entry has its notification
                // cancelled by targetId.
                if ((tuiSongDtos.get(i).getType() == 2 && from == 1)
                        || (tuiSongDtos.get(i).getType() == 3 && from == 2)
                        || (tuiSongDtos.get(i).getType() == 4 && from == 3)) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    temp.add(tuiSongDtos.get(i));
                }
            }
            // Matches are collected first and removed afterwards. Removing inside the index loop
            // would shift later entries and leave len stale.
            for (TuiSongDto tuiSongDto : temp) {
                tuiSongDtos.remove(tuiSongDto);
            }
            // Writes back only the unmatched entries, so notifications already cleared here are
            // not handled again.
            Hawk.put("tuisong", tuiSongDtos);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        listView.addItemDecoration(new Divider(this));
        // datas and adapter are created here, so the request callbacks and the click listener rely
        // on getAdapter having run first.
        datas = new ArrayList<>();
        // Passes 0 as the second argument, while the detail and search screens pass 1.
        adapter = new SafeAdapter(datas, 0);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                // The position indexes datas directly, so it has to match the adapter's item
                // order.
                bundle.putLong("id", datas.get(position).getId());
                startActivity(bundle, SafeDetailActivity.class);
            }
        });
        // Requests the first page as soon as the adapter exists, using the same dispatch as
        // loadData.
        if (from == 1) {
            getSafeManageList(1);
        } else if (from == 2) {
            getSafeEarlyWarningList(1);
        } else if (from == 3) {
            getSafeEducationList(1);
        }

        return adapter;
    }

    public void getSafeEducationList(final int page) {

        // Asks for ten items per page. On success, page 1 replaces datas, later pages append, and
        // onLoad receives the returned count.
        authApi.safeEducationList(page, 10).enqueue(new CallBack<List<SafeListDto>>() {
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
                // A failure shows a toast for the code and passes -1 to onLoad in place of a
                // count.
                ToastUtils.showToast(context, code);
                onLoad(-1);
            }
        });

    }

    public void getSafeManageList(final int page) {
        // Same flow as the education list, against the management endpoint.
        authApi.safeManageList(page, 10).enqueue(new CallBack<List<SafeListDto>>() {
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

    public void getSafeEarlyWarningList(final int page) {
        // Same flow as the education list, against the early-warning endpoint.
        authApi.safeEarlyWarningList(page, 10).enqueue(new CallBack<List<SafeListDto>>() {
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
