/*
 * Shows a group's members in a list and serves two modes chosen by the "select_member" flag. In
 * browse mode the members come from a GroupDetailDto passed in the bundle, and tapping one opens
 * FriendsDetailActivity for a result; an OK result removes that row. In select mode the activity
 * fetches the group itself through GroupApi.groupDetail and returns the tapped member to its
 * caller instead. The users list is created once in onGetBundle, handed to the adapter, and
 * afterwards only changed in place.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.alrizo.easyedu.parents.activity.chat.group.adapter.GroupMemberAdapter;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filename:GroupMemberActivity
 * Description:群成員列表
 */
public class GroupMemberActivity extends BasicListActivity{

    /**
     * Request code for the member detail screen; an OK result for it means the tapped member
     * leaves the list.
     */
    private static final int REQUET_REMOVE_GROUP = 102;
    private List<GroupDetailDto.UsersEntity> users;
    private GroupMemberAdapter adapter;
    private String gcId = "";
    /**
     * Row last tapped, stored before any screen opens so onActivityResult knows which entry to
     * drop.
     */
    private int selectPosition = -1;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);
    private String qzId;
    private boolean selectMember = false;

    @Override
    protected void init() {
        super.init();
        // Pull-to-refresh is switched off; the list is filled only from the bundle or from
        // getDetail.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        adapter = new GroupMemberAdapter(users);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectPosition = position;
                if(!selectMember){
                    Bundle bundle = new Bundle();
                    bundle.putLong("uid", users.get(position).getUid());
                    bundle.putSerializable("user", users.get(position));
                    bundle.putString("gcId",gcId);
                    if(qzId != null){
                        bundle.putString("qzId", qzId);
                    }
                    startForResult(bundle, REQUET_REMOVE_GROUP, FriendsDetailActivity.class);
                }else{
                    Intent intent = new Intent();
                    // The returned "hid" is the member's login number and type combined with +,
                    // sent back next to the display name.
                    intent.putExtra("hid",users.get(position).getLoginNo()+users.get(position).getType());
                    intent.putExtra("username",users.get(position).getName());
                    finishResult(intent);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        users = new ArrayList<>();
        // With no bundle the list stays empty and gcId stays "".
        if(bundle != null){
            qzId = bundle.getString("qzId");
            selectMember = bundle.getBoolean("select_member",false);
            if(!selectMember){
                GroupDetailDto groupDetailDto = (GroupDetailDto) bundle.getSerializable("groupDetail");
                if(groupDetailDto != null && groupDetailDto.getUsers() != null){
                    users.clear();
                    users.addAll(groupDetailDto.getUsers());
                    // The numeric id is turned into text for the detail screen's bundle and for
                    // later API calls.
                    gcId = groupDetailDto.getId()+"";
                }
            }else{
                // Select mode gets only the group id and loads the members over the network.
                gcId = bundle.getString("gcId");
                getDetail();
            }
        }
    }

    private void getDetail() {
        loading.show();
        groupApi.groupDetail(gcId).enqueue(new CallBack<GroupDetailDto>() {
            @Override
            public void sucess(GroupDetailDto response) {
                loading.dismiss();
                // The list is refilled in place, so the adapter, which holds the same object, needs
                // only a notify.
                users.clear();
                users.addAll(response.getUsers());
                adapter.notifyDataSetChanged();
                gcId = response.getId()+"";
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUET_REMOVE_GROUP:
                    // Drops the row chosen in onItem; other request codes and non-OK results leave
                    // the list unchanged.
                    users.remove(selectPosition);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
