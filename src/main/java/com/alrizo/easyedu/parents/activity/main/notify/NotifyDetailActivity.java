/*
 * Shows the paged detail list of one school notice, chosen by the UID string taken from the start
 * bundle. init cancels every stored type-0 push notification and writes the shortened "tuisong"
 * list back to Hawk. getAdapter creates the backing list and adapter, then starts loading page 1.
 * Further pages arrive through loadData. getList is the single loader: its callback replaces or
 * extends datas and reports the count to onLoad.
 */
package com.alrizo.easyedu.parents.activity.main.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.notify.adater.NotifyDetailAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.NotifyDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailActivity extends BasicListActivity {
    /**
     * Stays null when the activity is started without a bundle, and is then sent as null.
     */
    String uid;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    NotifyDetailAdapter adapter;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private List<NotifyDto>datas;
    private List<TuiSongDto> tuiSongDtos;

    @Override
    protected void init() {
        super.init();
        setToolbar(titleToolbar,"学校通知详情");
        //取消学校通知的推送，并从保存的推送列表中移除
        tuiSongDtos= Hawk.get("tuisong");
        // Nothing is stored yet when Hawk returns null, so there is nothing to cancel.
        if (tuiSongDtos!=null) {
            List<Integer>index=new ArrayList<>();
            NotificationManager manger =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            for (int i = 0; i < tuiSongDtos.size(); i++) {
                if (tuiSongDtos.get(i).getType() == 0) {
                    // The entry's targetId is used as the notification id to cancel.
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    // Positions are only collected here because removing inside this loop would
                    // shift the later entries under i.
                    index.add(i);
                }
            }
            //从后往前删除，避免下标错位
            for (int j = index.size() - 1; j >= 0; j--){
                // The (int) cast selects remove(int index); without it remove(Object) would search
                // for an Integer element and delete nothing.
                tuiSongDtos.remove((int)index.get(j));
            }
            // Written back so the removed entries stay gone the next time the list is read.
            Hawk.put("tuisong", tuiSongDtos);
        }

    }

    @Override
    public void loadData(int page) {
        getList(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // datas and adapter must exist before getList(1) runs, because its callback clears and
        // fills datas and notifies adapter.
        datas = new ArrayList<>();
         adapter = new NotifyDetailAdapter(context, datas);
        getList(1);
        return adapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle!=null){
            uid = bundle.getString("UID");
        }

    }
    public void getList(final int page) {
        // Pages hold 10 items.
        authApi.schoolNotifyDetail(page, 10, uid).enqueue(new CallBack<List<NotifyDto>>() {
            @Override
            public void sucess(List<NotifyDto> response) {
                if (page == 1) {
                    // Page 1 replaces the list and later pages append; page 2 with 10 results
                    // after a full page 1 gives 20 entries.
                    datas.clear();
                }
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                // onLoad gets the number of items in this page, or -1 on failure.
                onLoad(response.size());
            }
            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
                onLoad(-1);
            }
        });
    }

    @Override
    public boolean isAddItemDecoration() {
        // No divider between detail items, unlike the notice list.
        return false;
    }

}
