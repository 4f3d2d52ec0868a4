/*
 * Lists questionnaires page by page and opens QuestDetailActivity for a tapped one. getAdapter
 * creates the list and adapter and requests page 1, and onResume requests page 1 again. loadData
 * requests later pages, using the create date of the last item as the cursor. init also cancels
 * and removes stored push entries of type 5 and hides the right button.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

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
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.quest.adapter.QuestAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.QuestListDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestListActivity extends BasicListActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    /**
     * Filled by getRequestList. Later pages read its last element, so it must be non-empty before
     * a page above 1 is requested.
     */
    List<QuestListDto> dtoList;
    QuestAdapter adapter;
    private List<TuiSongDto> tuiSongDtos;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    /**
     * Reloads the first page each time the screen resumes, replacing the list contents.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(1);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        super.init();

        tuiSongDtos = Hawk.get("tuisong");
        setToolbar(titleToolbar);
        // The button gets its label but stays hidden.
        rightBtn.setText("发布");
        rightBtn.setVisibility(View.GONE);

        if (tuiSongDtos != null) {

            if (tuiSongDtos != null) {
                int len = tuiSongDtos.size();
                List<TuiSongDto> temp = new ArrayList<>();

                NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                for (int i = 0; i < len; i++) {
                    if (tuiSongDtos.get(i).getType() == 5) {
                        manger.cancel(tuiSongDtos.get(i).getTargetId());
                        temp.add(tuiSongDtos.get(i));
                    }
                }
                // Removes by object, using the same instances collected above, so removing entries
                // does not shift any stored positions.
                for (TuiSongDto tuiSongDto : temp) {
                    tuiSongDtos.remove(tuiSongDto);
                }

                // Saves the shortened list so the same entries are not handled again.
                Hawk.put("tuisong", tuiSongDtos);
            }
        }

    }

    @Override
    public void loadData(final int page) {
        getRequestList(page);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        dtoList = new ArrayList<>();
        adapter = new QuestAdapter(dtoList);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // QuestDetailActivity reads this entry back under the same key in onGetBundle.
                bundle.putSerializable("quest", dtoList.get(position));
                startActivity(bundle, QuestDetailActivity.class);
            }
        });
        getRequestList(1);
        return adapter;
    }

    public void getRequestList(final int page) {
        // Page 1 sends a null cursor. Other pages send the last loaded item's create date as text,
        // for example 1500 becomes the string 1500.
        authApi.questList(page == 1 ? null : "" + dtoList.get(dtoList.size() - 1).getCreateDate()).enqueue(new CallBack<List<QuestListDto>>() {
            @Override
            public void sucess(List<QuestListDto> response) {
                // Only the first page replaces the list; later pages append to it.
                if (page == 1)
                    dtoList.clear();
                dtoList.addAll(response);
                adapter.notifyDataSetChanged();
                // Passes the number of items received to onLoad, or -1 on failure below.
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
        return false;
    }
}
