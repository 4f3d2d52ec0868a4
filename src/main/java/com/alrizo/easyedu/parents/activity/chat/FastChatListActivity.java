/*
 * Lets the user pick a contact or group from a tree list and opens a chat with it. init attaches a
 * TreeAdapter over treeNodeList to the RecyclerView, installs the row tap handler and pull-down
 * refresh, then loads the contacts. getContactList builds new rows with
 * ContactListUtil.createFoldAll on a worker thread and swaps them into treeNodeList on the UI
 * thread. A tap starts ChatActivity as a one-to-one or group chat and closes the picker. Both
 * request callbacks stop the refresh spinner.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.listener.OnItemListener;
import com.library.utils.CheckUtil;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.utils.ContactListUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeAdapter;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:通讯录
 * 快速聊天模块
 */
public class FastChatListActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;

    /**
     * The API object is created when the activity is constructed; getContactList calls
     * contactList() on it.
     */
    private UserApi userApi = Http.http.createApi(UserApi.class);
    /**
     * Holds the latest successful response, which the callback writes and the worker thread that
     * builds the tree reads.
     */
    private ContactListDto contactListDto;
    /**
     * These rows are handed to TreeAdapter in init. Each later response clears and refills this
     * same list on the UI thread before notifyDataSetChanged, and the tap handler indexes into it
     * by position.
     */
    private List<TreeNode> treeNodeList;
    private TreeAdapter treeAdapter;

    /**
     * No launch extras are read.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fast_chat_list;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "选择联系人");
        treeNodeList = new ArrayList<>();
        treeAdapter = new TreeAdapter(treeNodeList, context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(treeAdapter);
        list.addItemDecoration(new Divider(context));
        treeAdapter.setOnChildItemListener(new OnItemListener() {
            @Override
            public void onItem(View view, final int position) {
                // The adapter reports the tapped row's position in treeNodeList. A row whose uid
                // CheckUtil.isNull flags just closes the picker without opening a chat.
                if (CheckUtil.isNull(treeNodeList.get(position).uid)) {
                    finish();
                } else {
                    // type 2 是群组节点，进入群聊
                    if (treeNodeList.get(position).type != 2) {
                        // USER_ID from Hawk is compared with the row's uid; when checkEquels finds
                        // them equal, the tap does nothing and the picker stays open.
                        Long id = Hawk.get("USER_ID");
                        if (!CheckUtil.checkEquels(treeNodeList.get(position).uid, id)) {
                            Bundle bundle = new Bundle();
                            // chatType 1 is a one-to-one chat; teachers (0), parents (1) and
                            // friends (-1) all pass hxId as the chat target.
                            bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                            if (treeNodeList.get(position).type == 0) {
                                bundle.putString("userId", treeNodeList.get(position).hxId);
                            } else {
                                bundle.putString("userId", treeNodeList.get(position).hxId);
                            }
                            bundle.putString("title", treeNodeList.get(position).name);
                            bundle.putString("uid", treeNodeList.get(position).uid);
                            startActivity(bundle, ChatActivity.class);
                            // Closing after startActivity means Back from the chat skips the
                            // picker.
                            finish();
                        }
                    } else {
                        // Group rows pass their hxId as the chat target, their id as gcId and
                        // their uid as qzId, each turned into a string.
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                        bundle.putString("userId", treeNodeList.get(position).hxId);
                        bundle.putString("gcId", treeNodeList.get(position).id + "");
                        bundle.putString("qzId", treeNodeList.get(position).uid + "");
                        startActivity(bundle, ChatActivity.class);
                        finish();
                    }
                }
            }
        });
        refLayout.setColorSchemeResources(R.color.main_color);
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getContactList();
            }

            // Pull-up does nothing; the whole list is reloaded only on pull-down.
            @Override
            public void onPullUpToRefresh() {

            }
        });
        // The first load starts as soon as the views are set up.
        getContactList();
    }

    private void getContactList() {
        userApi.contactList().enqueue(new CallBack<ContactListDto>() {
            @Override
            public void sucess(ContactListDto response) {
                contactListDto = response;
                // A fresh list is used for each response, so the builder never writes to
                // treeNodeList while the adapter may be reading it.
                final List<TreeNode> nodes = new ArrayList<>();
                new Thread() {
                    @Override
                    public void run() {
                        // The tree is built on a background thread into its own list, which
                        // replaces the adapter's rows on the UI thread.
                        ContactListUtil.createFoldAll(nodes, contactListDto);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                treeNodeList.clear();
                                treeNodeList.addAll(nodes);
                                treeAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }.start();
                // This runs right after the thread starts, so the spinner stops before the new
                // rows reach the adapter.
                if (refLayout != null && refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                }
            }

            @Override
            public void fail(int code) {
                // On failure the previous rows stay in place and only a toast for the error code
                // is shown.
                ToastUtils.showToast(context, code);
                if (refLayout != null && refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                }
            }
        });
    }
}
