/*
 * Lists friend invitations stored in the local invite-message database and lets the user accept,
 * decline or delete each one. A background thread reads the stored messages and keeps those whose
 * status is invited, agreed or refused. It fetches each sender's name and avatar with a blocking
 * call, then fills the shared mData list that the adapter shows. Accepting goes through the
 * server's addFriendHid and declining goes through the chat SDK. Either one then writes the new
 * status into both the database row and the list entry, and redraws the list.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.InjectView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.im.db.InviteMessgeDao;
import com.library.im.domain.InviteMessage;
import com.library.widget.Divider;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.adapter.NewFriendAdapter;
import com.alrizo.easyedu.parents.api.IndexApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.HInfoDto;
import com.alrizo.easyedu.parents.dto.NewFriendDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友列表
 */
public class NewFriendActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.title)
    TextView mTitleTv;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    private IndexApi indexApi = Http.http.createApi(IndexApi.class);
    private UserApi userApi = Http.http.createApi(UserApi.class);
    /**
     * mData is the same list object the adapter was built with, so changes here show up after a
     * notifyDataSetChanged.
     */
    private List<NewFriendDto> mData;
    private NewFriendAdapter mAdapter;
    private InviteMessgeDao dao;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void init() {
        setToolbar(mTitleToolbar);
        mTitleTv.setText("新的好友");
        mData = new ArrayList<>();
        mAdapter = new NewFriendAdapter(mData);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new Divider(context));
        rvList.setAdapter(mAdapter);
        // The DAO is created after the adapter is attached, and before the loader thread and the
        // click handlers use it.
        dao = new InviteMessgeDao(getApplicationContext());
        mAdapter.notifyDataSetChanged();
        getUserInfoRequest();
        initListener();
        // Opening this screen resets the stored unread invitation count to 0.
        dao.saveUnreadMessageCount(0);
    }

    private void initListener() {
        mAdapter.setBtnClickListener(new NewFriendAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(final int position, boolean isAgree) {
                if (isAgree) {
                    agreeRequest(mData.get(position).getHid(), position);
                } else {
                    loading.show();
                    // Declining goes straight to the chat SDK with the sender's hid. The server is
                    // not contacted for a decline.
                    EMClient.getInstance().contactManager().asyncDeclineInvitation(mData.get(position).getHid(), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            loading.dismiss();
                            ContentValues values = new ContentValues();
                            // The status column stores the enum's ordinal, and the list entry gets
                            // the enum itself so the adapter can redraw that row.
                            values.put("status", InviteMessage.InviteMesageStatus.IREFUSED.ordinal());
                            dao.updateMessage(mData.get(position).getMsgId(), values);
                            mData.get(position).setStatus(InviteMessage.InviteMesageStatus.IREFUSED);
                            // The SDK reports success through its own callback, so the redraw is
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            loading.dismiss();
                            showMessage("网络出错啦");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(final int position) {
                // The dialog has one item, so which is 0 whenever the user picks it.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The database row is deleted by sender hid, then the entry at
                                // that position is dropped from the list.
                                dao.deleteMessage(mData.get(position).getHid());
                                mData.remove(position);
                                mAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * The database and the list entry are marked as agreed only after the server accepts
     * addFriendHid. On failure, the row keeps its old status and the error code is shown.
     */
    private void agreeRequest(String hid, final int position) {
        loading.show();
        userApi.addFriendHid(hid).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                ContentValues values = new ContentValues();
                values.put("status", InviteMessage.InviteMesageStatus.IAGREED.ordinal());
                dao.updateMessage(mData.get(position).getMsgId(), values);
                mData.get(position).setStatus(InviteMessage.InviteMesageStatus.IAGREED);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    private void getUserInfoRequest() {
        // The database read and the blocking userInfo calls run on a background thread. The rows
        // are collected there and handed to the adapter's list on the UI thread.
        new Thread() {
            @Override
            public void run() {
                final List<InviteMessage> data = dao.getMessagesList();
                // A null result from the DAO leaves the list empty.
                if (data != null) {
                    Log.e("test", "init: " + data.size());
                    final List<NewFriendDto> rows = new ArrayList<>();
                    int len = data.size();
                    for (int i = 0; i < len; i++) {
                        Log.e("test", "run: " + data.get(i).getStatus());
                        // Only invitations that are pending, agreed or refused are shown. Messages
                        // with any other status are skipped.
                        if (data.get(i).getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED || data.get(i).getStatus() == InviteMessage.InviteMesageStatus.IAGREED || data.get(i).getStatus() == InviteMessage.InviteMesageStatus.IREFUSED) {
                            try {
                                // execute runs the request on this thread and waits for the reply,
                                // which is why the loop runs off the UI thread.
                                JsonResult<HInfoDto> result = indexApi.userInfo(data.get(i).getFrom()).execute().body();
                                // A reply that is missing or not ok drops that invitation from the
                                // list. An IOException does the same, after its stack trace is
                                // printed.
                                if (result != null && result.isOk()) {
                                    NewFriendDto messageBean = new NewFriendDto();
                                    messageBean.setAvatar(result.data.avatar);
                                    messageBean.setHid(data.get(i).getFrom());
                                    messageBean.setName(result.data.name);
                                    messageBean.setMsgId(data.get(i).getId());
                                    messageBean.setStatus(data.get(i).getStatus());
                                    rows.add(messageBean);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        final List<NewFriendDto> shown = new ArrayList<>(rows);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is replaced with a copy of the rows collected so far. A
                                // later copy replaces an earlier one instead of adding to it.
                                mData.clear();
                                mData.addAll(shown);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }.start();

    }

}
