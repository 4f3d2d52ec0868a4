/*
 * Shows the signed-in user's children and, when one is tapped, switches the account to that child.
 * getAdapter sets up the list and starts the first load. loadData fetches the children using the
 * session stored in Hawk and replaces the contents of datas. selectChild sends the chosen student
 * id to the server, copies the returned student and class ids into the stored user record, sets
 * refresh flags and returns the chosen ChildDto to the caller.
 */
package com.alrizo.easyedu.parents.activity.main.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.utils.AppConstants;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.activity.main.common.adapter.ChildAdapter;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ChildDto;
import com.alrizo.easyedu.parents.dto.ClassDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择孩子
 */
public class SelectChildActivity extends BasicListActivity {
    private ChildAdapter adapter;
    UserApi userApi = Http.http.createApi(UserApi.class);
    /**
     * Backing list given to the adapter. It is cleared and refilled in place, so the adapter built
     * with it sees each new load.
     */
    List<ChildDto> datas = new ArrayList<>();

    /**
     * The page number is ignored, and every load fetches the whole list again.
     */
    @Override
    public void loadData(int page) {
        loadData();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Only pull-down refresh is enabled, which suits a list that has no further pages.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        adapter = new ChildAdapter(datas);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(final View view, int position) {
                selectChild(datas.get(position));
            }
        });
        loadData();
        return adapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    private void loadData() {
        loading.show();
        // The session falls back to an empty string when none is saved. On success the rows are
        // replaced rather than appended, and onLoad receives the item count.
        userApi.childrens(Hawk.get("user_session", "")).enqueue(new CallBack<List<ChildDto>>() {
            @Override
            public void sucess(List<ChildDto> response) {
                loading.dismiss();
                datas.clear();
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
            }
        });
    }

    private void selectChild(final ChildDto childDto) {
        loading.show();
        userApi.selectChild(childDto.stuId).enqueue(new CallBack<ClassDto>() {
            @Override
            public void sucess(ClassDto response) {
                loading.dismiss();
                Intent intent = new Intent();
                intent.putExtra("child", childDto);
                //重新保存学生和班级Id
                UserInfo userInfo = Hawk.get("USER");
                // Only stuId and classId of the stored UserInfo change, and the updated object is
                // written back under the same "USER" key.
                userInfo.stuId = response.stuId;
                userInfo.classId = response.classId;
                Hawk.put("USER", userInfo);
                //设置刷新标记
                AppConstants.UPDATE_MAIN_FRAME = false;
                // Both flags are set before finishResult, so they are already in place when this
                // screen returns its result.
                AppConstants.UPDATE_CONTACTS = true;
                finishResult(intent);
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                // A failed selection leaves the stored user unchanged and shows a toast for the
                // error code.
                ToastUtils.showToast(context, code);
            }
        });
    }
}
