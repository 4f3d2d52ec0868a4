/*
 * Lists the user's saved items of one kind, picked by the "type" argument, and lets them be
 * selected and deleted. getIntance stores the type in the fragment arguments, and loadData reads
 * it and requests pages of 20 from listCollect. The first page replaces the list and later pages
 * are appended to it. In edit mode a tap toggles an item's check flag and keeps the select-all box
 * in step, and the delete button collects the checked ids, asks for confirmation, calls
 * deleteCollection and reloads from page 1. Outside edit mode a tap opens the item's detail
 * screen.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.library.activity.BasicListFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoDetailActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeDetailActivity;
import com.alrizo.easyedu.parents.activity.usercenter.adapter.FavrateAdapter;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.CollectDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FavrateListFragment extends BasicListFragment implements View.OnClickListener {

    /**
     * Backing list handed to favAdapter when it is created, so it is cleared and appended to in
     * place rather than reassigned.
     */
    List<CollectDto> listData;
    FavrateAdapter favAdapter;
    private int type = 0;//0 是平安校园，1 是班圈

    private final UserApi userApi = Http.http.createApi(UserApi.class);
    RelativeLayout deleteLayout;
    CheckBox checkAll;
    Button delete;

    /**
     * Built on the first delete request and reused after that; deleteFav reads listData at confirm
     * time, so later selections still apply.
     */
    private AlertView alertView;

    /**
     * Passes the list kind through the fragment arguments; for example, getIntance(1) yields a
     * fragment whose loadData queries type 1.
     */
    public static FavrateListFragment getIntance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FavrateListFragment fragment = new FavrateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(int page) {
        // Without arguments nothing is requested, so a fragment created directly with new never
        // loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            loadData(page, type);
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The delete bar is looked up inside rootView, so rootView must already be inflated when
        // the adapter is requested.
        deleteLayout = (RelativeLayout) rootView.findViewById(R.id.delete_layout);
        checkAll = (CheckBox) rootView.findViewById(R.id.check_all);
        delete = (Button) rootView.findViewById(R.id.delete);
        delete.setOnClickListener(this);

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every loaded item's check flag to the box's new state; items appended by a
                // later page are not touched by this.
                if (checkAll.isChecked()) {
                    for (CollectDto item : listData) {
                        item.check = true;
                    }
                    favAdapter.notifyDataSetChanged();
                } else {
                    for (CollectDto item : listData) {
                        item.check = false;
                    }
                    favAdapter.notifyDataSetChanged();
                }
            }
        });


        // loadData's callbacks use listData and favAdapter, which exist only after this method has
        // run.
        listData = new ArrayList<>();
        favAdapter = new FavrateAdapter(listData);
        favAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                if (favAdapter.isEdit) {
                    // Toggles the tapped item, then recomputes select-all over the whole list; for
                    // example, with three items and two checked, checking the third sets the box,
                    // and unchecking any item clears it.
                    listData.get(position).check = !listData.get(position).check;
                    boolean isAllCheck = true;
                    for (CollectDto item : listData) {
                        if (!item.check) {
                            isAllCheck = false;
                        }
                    }
                    checkAll.setChecked(isAllCheck);
                    favAdapter.notifyDataSetChanged();
                } else {
                    // Type 0 opens SafeDetailActivity and passes targetType + 1 as "from", so a
                    // targetType of 0 is sent as 1; any other type opens CircleInfoDetailActivity
                    // with only the id.
                    if (type == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", listData.get(position).targetId);
                        bundle.putInt("from", listData.get(position).targetType + 1);
                        startActivity(bundle, SafeDetailActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", listData.get(position).targetId);
                        startActivity(bundle, CircleInfoDetailActivity.class);
                    }
                }
            }
        });
        return favAdapter;
    }

    /**
     * Shows the delete bar exactly when the adapter reports edit mode after its enableEdit call.
     */
    public void enableEdit() {
        favAdapter.enableEdit();
        if (favAdapter.isEdit) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return favAdapter.isEdit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Ids are joined with a trailing comma; for example, checked ids 3 and 8 give
                // "3,8,".
                String deleteIds = "";
                for (CollectDto item : listData) {
                    if (item.check) {
                        deleteIds += item.id + ",";
                    }
                }
                if (CheckUtil.isNull(deleteIds)) {
                    showMessage("请先选择您要删除的记录");
                } else {
                    if (alertView == null) {
                        alertView = new AlertView("提示", "您确认要删除选中数据吗？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only position 0, the single entry of the others array, triggers
                                // the deletion.
                                if (position == 0) {
                                    deleteFav();
                                }
                            }
                        });
                    }
                    alertView.show();
                }
                break;
        }
    }

    private void loadData(final int page, int type) {
        // The loading dialog is shown only for the first page, while both callbacks dismiss it.
        if (page == 1) {
            context.loading.show();
        }
        userApi.listCollect(page, type, 20).enqueue(new CallBack<List<CollectDto>>() {
            @Override
            public void sucess(List<CollectDto> response) {
                context.loading.dismiss();
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    listData.clear();
                }
                listData.addAll(response);
                favAdapter.notifyDataSetChanged();
                onLoad();
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
                context.loading.dismiss();
                onLoad();
            }
        });
    }

    private void deleteFav() {
        // The checked ids are collected again at confirm time rather than reused from onClick, so
        // the request matches the selection as it is now.
        String deleteIds = "";
        for (CollectDto item : listData) {
            if (item.check) {
                deleteIds += item.id + ",";
            }
        }
        context.loading.show();
        userApi.deleteCollection(deleteIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                context.loading.dismiss();
                // page is the inherited field, reset to 1 so the reload clears the list instead of
                // appending, and the deleted rows disappear.
                page = 1;
                loadData(page, type);
            }

            @Override
            public void fail(int code) {
                context.loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }
}
