/*
 * Shows the signed-in user's homework as a list and opens a detail screen for a tapped row. Setup
 * reads the saved push notices from Hawk, cancels those of type 1 and stores the rest back.
 * getAdapter creates the shared dtoList, wraps it in WorkAdapter and starts a first request. Every
 * later load, including one on each resume, asks the server for the whole list, refills dtoList in
 * place, refreshes the adapter and reports the count through onLoad.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.widget.Divider;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.work.adater.WorkAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.HomeWorkListDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkListActivity extends BasicListActivity {
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, not only when it is first
        // created.
        loadData(1);
    }

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.right_btn)
    Button rightBtn;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    WorkAdapter adapter;
    private List<TuiSongDto> tuiSongDtos;

    @Override
    protected void init() {
        super.init();
        // This is null when nothing is saved under the key, and then the whole cleanup below is
        // skipped.
        tuiSongDtos = Hawk.get("tuisong");
        setToolbar(titleToolbar);
        rightBtn.setVisibility(View.GONE);
        // cancel the stored homework notifications and drop them from the saved list
        if (tuiSongDtos != null) {
            NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            List<TuiSongDto> temp = new ArrayList<>();
            int len = tuiSongDtos.size();
            for (int i = 0; i < len; i++) {
                // Only entries of type 1 are handled. Each one is cancelled by its target id and
                // set aside for removal.
                if (tuiSongDtos.get(i).getType() == 1) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    temp.add(tuiSongDtos.get(i));
                }
            }
            // Removing after the scan keeps the indexes and the fixed len valid during the loop.
            // Removing inside it would shift later items and skip some of them.
            for (TuiSongDto tuiSongDto : temp) {
                tuiSongDtos.remove(tuiSongDto);
            }
            // The list is written back even when nothing was removed, which leaves the saved list
            // unchanged in that case.
            Hawk.put("tuisong", tuiSongDtos);
        }

    }

    List<HomeWorkListDto> dtoList;

    @Override
    public void loadData(int page) {
        getUserHomeworkList(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        listView.addItemDecoration(new Divider(this));
        // The list must exist before the request, because the callback fills it. The adapter is
        // built around this same list, so refilling it in place is what the rows show.
        dtoList = new ArrayList<>();
        getUserHomeworkList(1);
        adapter = new WorkAdapter(dtoList);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dtoList, which is the list the adapter draws from, so it
                // matches the tapped row.
                bundle.putInt("courseId", dtoList.get(position).getCourseId());
                startActivity(bundle, WorkDetailActivity.class);
            }
        });
        return adapter;
    }

    public void getUserHomeworkList(final int page) {
        // The session value is turned into a string by concatenation, so a missing session is sent
        // as the text "null". The server sends the whole list at once, so the page argument is
        // not sent to it.
        authApi.getUserHomeworkList(Hawk.get("user_session") + "").enqueue(new CallBack<List<HomeWorkListDto>>() {
            @Override
            public void sucess(List<HomeWorkListDto> response) {
                // Each response is the whole list and replaces it, whatever the page.
                dtoList.clear();
                dtoList.addAll(response);
                adapter.notifyDataSetChanged();
                // Passes the number of rows received. The failure path passes -1 instead.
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
