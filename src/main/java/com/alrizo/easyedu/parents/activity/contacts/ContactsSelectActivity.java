/*
 * Shows the user's contacts and groups as a tree and sends a shared item to whichever entry is
 * tapped, then opens the chat with that entry. onGetBundle stores the shared item's content, id,
 * type and image. init hides the toolbar icons, sets up the tree adapter and loads the contact
 * list. getContactList fetches the list, caches it and rebuilds treeNodeList. The tap handler
 * reads the same treeNodeList by position to build an EMMessage, sends it, and then starts
 * ChatActivity.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.listener.OnItemListener;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.utils.ContactListUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.ListViewTreeAdapter;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class ContactsSelectActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.title)
    TextView mTitleTv;
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    @InjectView(R.id.search)
    ImageView search;
    @InjectView(R.id.add)
    ImageView add;
    @InjectView(R.id.scan)
    ImageView scan;
    private ListViewTreeAdapter treeAdapter;
    private List<TreeNode> treeNodeList;
    private ContactListDto contactListDto;
    private static final int REQUEST_QUIT = 101;
    /**
     * Read once from Hawk when the activity is constructed. The tap handler compares it with a
     * node's uid so a user cannot message themselves.
     */
    private Long userId = Hawk.get("USER_ID");
    private UserApi userApi = Http.http.createApi(UserApi.class);

    /**
     * False on the first init, which fetches from the network. A later init rebuilds the tree from
     * the cached contactListDto instead of fetching again.
     */
    private boolean isCreated;

    /**
     * The shared item's fields from the launch bundle. All four are attached to the outgoing
     * message as attributes.
     */
    private String content;
    private String id;
    private String type;
    private String image;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Any key missing from the bundle leaves its field null.
        content = bundle.getString("content");
        id = bundle.getString("id");
        type = bundle.getString("type");
        image = bundle.getString("image");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void init() {
        setToolbar(mTitleToolbar);

        // The icons stay in the layout but are hidden, so the toolbar keeps its spacing while
        // offering no search, add or scan actions here.
        search.setVisibility(View.INVISIBLE);
        add.setVisibility(View.INVISIBLE);
        scan.setVisibility(View.INVISIBLE);

        // The adapter is built over this exact list and later only notified of changes, so
        // refreshes must fill this same list object.
        treeNodeList = new ArrayList<>();
        treeAdapter = new ListViewTreeAdapter(treeNodeList, context);
        list.setAdapter(treeAdapter);
        treeAdapter.setOnChildItemListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // 自己不能与自己聊天；群的 uid 是群主，自己建的群照样可以发
                if (treeNodeList.get(position).type == 2 || !CheckUtil.checkEquels(userId, treeNodeList.get(position).uid)) {
                    Bundle bundle = new Bundle();
                    String toChatUsername = "";
                    // Both branches use hxId as the chat target. The group branch also passes the
                    // node's id as gcId.
                    if (treeNodeList.get(position).type != 2) {
                        bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                        toChatUsername = treeNodeList.get(position).hxId;
                    } else {
                        bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                        bundle.putString("gcId", "" + treeNodeList.get(position).id);
                        toChatUsername = treeNodeList.get(position).hxId;
                    }
                    bundle.putString("userId", toChatUsername);

                    // The message body defaults to this label. When CheckUtil.isNull(id) holds,
                    // the raw content is sent as the text instead.
                    String text = "[朋友圈分享]";

                    if (CheckUtil.isNull(id)) {
                        text = content;
                    }

                    // finishResult runs before the message is built, but the rest of this callback
                    // still executes, including the send and the new activity.
                    finishResult();
                    EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                    // A type 2 target gets the GroupChat type, so hxId is addressed as a group.
                    // The group id is also copied into the gcId attribute.
                    if (treeNodeList.get(position).type == 2) {
                        message.setChatType(EMMessage.ChatType.GroupChat);
                        message.setAttribute("gcId", "" + treeNodeList.get(position).id);
                    }
                    message.setAttribute("id", id);
                    message.setAttribute("content", content);
                    message.setAttribute("image", image);
                    message.setAttribute("type", type);

                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The success toast appears right after sendMessage is called, without waiting
                    // for any delivery callback.
                    showMessage("发送成功");
                    startActivity(bundle, ChatActivity.class);
                }
            }
        });

        refLayout.setColorSchemeResources(R.color.main_color);
        // Pull-down refetches the whole contact list. Pull-up is a no-op because there is no
        // paging.
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // 下拉刷新
                getContactList();
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        if (!isCreated) {
            getContactList();
            isCreated = true;
        } else {
            if (contactListDto != null) {
                ContactListUtil.createFoldAll(treeNodeList, contactListDto);
                treeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both callbacks stop the refresh spinner. On success the response replaces the cached
     * contactListDto and the tree is rebuilt from it. On failure the cached data and the current
     * tree are left unchanged and only the error code is toasted.
     */
    private void getContactList() {
        userApi.contactList().enqueue(new CallBack<ContactListDto>() {
            @Override
            public void sucess(ContactListDto response) {
                contactListDto = response;
                ContactListUtil.createFoldAll(treeNodeList, contactListDto);
                treeAdapter.notifyDataSetChanged();

                // refLayout may already have been nulled by the view injector's reset when a late
                // response arrives.
                if (refLayout != null && refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                }
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);

                if (refLayout != null && refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                }
            }
        });
    }
}
