/*
 * Loads one homework's read list and unread list in a single request. Each list is shown as a
 * title carrying its count over a grid of members. The homework id comes from the start bundle.
 * init shows the loading dialog, and either callback dismisses it.
 */
package com.alrizo.easyedu.parents.activity.main.work;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.NGridView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.work.adater.MemberReadListAdapter;
import com.alrizo.easyedu.parents.activity.main.work.adater.MemberUnreadListAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.HomeWorkUnreadDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 一条作业的已读、未读名单
 */
public class MemberListActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.read_title)
    TextView readTitle;
    @InjectView(R.id.read_grid)
    NGridView readGrid;
    @InjectView(R.id.unread_title)
    TextView unreadTitle;
    @InjectView(R.id.unread_grid)
    NGridView unreadGrid;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private int homeWorkId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key reads as 0, which would then be sent as the id.
        homeWorkId = bundle.getInt("homeWorkId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "阅读情况");
        loading.show();
        // The id is sent as a string, made by concatenation, and the second argument is always
        // "0".
        authApi.getReadNum(homeWorkId + "", "0").enqueue(new CallBack<HomeWorkUnreadDto>() {
            @Override
            public void sucess(HomeWorkUnreadDto response) {
                loading.dismiss();
                // Example: three readers give the title 已读(3); the unread title is built the same
                // way from the other list.
                readTitle.setText("已读(" + response.getReadList().size() + ")");
                readGrid.setAdapter(new MemberReadListAdapter(context, response.getReadList(), 0));
                unreadTitle.setText("未读(" + response.getUReadList().size() + ")");
                unreadGrid.setAdapter(new MemberUnreadListAdapter(context, response.getUReadList(), 0));
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                // On failure the titles and grids keep whatever the layout defines.
                ToastUtils.showToast(context, code);
            }
        });
    }
}
