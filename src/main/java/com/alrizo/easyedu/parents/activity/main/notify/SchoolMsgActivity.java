/*
 * Lists school notices 10 per page and opens NotifyDetailActivity for a tapped notice, passing its
 * uid under "UID". init cancels each stored push notification of type 0 and removes those entries
 * from the "tuisong" list kept in Hawk. getAdapter sets up the list and requests page 1. loadData
 * fetches later pages. onResume asks for page 1 again, so the list is refreshed each time the
 * screen comes back. All loads go through getNotifyDto, whose callback rewrites or extends datas.
 */
package com.alrizo.easyedu.parents.activity.main.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.widget.Divider;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.notify.adater.MessageAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.NotifyDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//学校通知
public class SchoolMsgActivity extends BasicListActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    private final AuthApi authApi=Http.http.createApi(AuthApi.class);
    private MessageAdapter adapter;
    private List<NotifyDto> datas;
    int type = -1;
    private List<TuiSongDto> tuiSongDtos;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, for example after returning from a notice's detail
        // screen.
        getNotifyDto(1);
    }

    @Override
    protected void init() {
        super.init();
        setToolbar(titleToolbar);


        tuiSongDtos= Hawk.get("tuisong");
        if (tuiSongDtos!=null) {
            List<TuiSongDto>temp=new ArrayList<>();
            NotificationManager manger =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            for (int i = 0; i < tuiSongDtos.size(); i++) {
                if (tuiSongDtos.get(i).getType() == 0) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    // Matches are gathered in temp and removed after the loop, so tuiSongDtos is
                    // not changed while it is being indexed.
                    temp.add(tuiSongDtos.get(i));
                    Log.e("test", "init: 取消通知栏");
                }
            }
                for(TuiSongDto tuiSongDto:temp){
                    // remove(Object) is given the same instances gathered above, so each call
                    // deletes exactly the matched entry.
                    tuiSongDtos.remove(tuiSongDto);
                    Log.e("test", "init: 移除tuisong");
                }
            Log.e("test", "init: tuisongsSize="+tuiSongDtos.size());
            // Persisting the shortened list keeps the cancelled entries from being handled again.
            Hawk.put("tuisong", tuiSongDtos);
        }
    }

    @Override
    public void loadData(int page) {
        getNotifyDto(page);
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        datas = new ArrayList<>();
        adapter = new MessageAdapter(datas);
        // Decoration is added once here, as the adapter is created.
        listView.addItemDecoration(new Divider(this));
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle=new Bundle();
                // The uid is turned into a string; NotifyDetailActivity reads it back with the
                // same "UID" key.
                bundle.putString("UID",""+datas.get(position).getUid());
                startActivity(bundle,NotifyDetailActivity.class);
            }
        });
        getNotifyDto(1);
        return adapter;
    }

    public void getNotifyDto(final int page){
        authApi.schoolNotify(page,10).enqueue(new CallBack<List<NotifyDto>>() {
            @Override
            public void sucess(List<NotifyDto> response) {
                // Page 1 replaces the current list, so a resume reload does not duplicate entries;
                // other pages append.
                if(page==1){
                    datas.clear();
                }
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                // Unlike the detail screen, failure here also dismisses the loading dialog before
                // showing the error code.
                loading.dismiss();
                ToastUtils.showToast(context, code);
                // -1 tells onLoad that the request failed rather than returned an empty page.
                onLoad(-1);
            }
        });
    }
}
