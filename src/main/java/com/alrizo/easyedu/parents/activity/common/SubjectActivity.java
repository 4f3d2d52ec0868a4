/*
 * Lets the user pick a subject from a list loaded through CommonApi and returns it to the caller.
 * getAdapter builds the list and adapter, shows the loading view and starts the first request;
 * tapping a row puts that subject in the result Intent under "subject" and finishes.
 */
package com.alrizo.easyedu.parents.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.alrizo.easyedu.parents.activity.common.adapter.SubjectAdapter;
import com.alrizo.easyedu.parents.api.CommonApi;
import com.alrizo.easyedu.parents.dto.NameDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BasicListActivity{
    CommonApi commonApi = Http.http.createApi(CommonApi.class);
    private List<NameDto> datas;
    private SubjectAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored: every load asks for page 1, so the list is cleared and
        // refilled each time.
        loadDatas(1);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        datas = new ArrayList<>();
        adapter = new SubjectAdapter(datas);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Intent intent = new Intent();
                // NameDto travels in the result Intent as a Serializable, so it must
                // implement Serializable.
                intent.putExtra("subject",datas.get(position));
                finishResult(intent);
            }
        });
        loading.show();
        loadDatas(1);
        return adapter;
    }

    /**
     * datas and adapter are created in getAdapter, so that must run before any response arrives
     * here.
     */
    private void loadDatas(final int page){
        commonApi.listSubject().enqueue(new CallBack<List<NameDto>>() {
            @Override
            public void sucess(List<NameDto> response) {
                if (page == 1) datas.clear();
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                loading.dismiss();
                // Passes the number of subjects received in this response to the base class's
                // onLoad.
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                // On failure the list keeps its current contents; only the loader closes and the
                // error code is shown.
                ToastUtils.showToast(context,code);
            }
        });
    }
}
