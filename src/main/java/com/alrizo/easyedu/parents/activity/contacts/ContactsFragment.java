/*
 * Shows the user's contacts as a foldable tree in a pull-to-refresh list, with a new-friend header
 * above it. Data comes from the user API's contact list call; each success stores the response in
 * contactListDto, clears treeNodeList, lets ContactListUtil rebuild it and notifies the adapter.
 * Reloads are triggered by pull-down, by the shared UPDATE_CONTACTS flag on resume, by a deleted
 * friend request, and by an OK result from the group chat or add-contact screen. Tapping a node
 * opens either a person's detail screen or a group chat, depending on its type.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.im.db.InviteMessgeDao;
import com.library.listener.OnItemListener;
import com.library.utils.AppConstants;
import com.library.widget.CircleImageView;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.zxing.CaptureActivity;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ContactListUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.ListViewTreeAdapter;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BasicFragment {
    @InjectView(R.id.title)
    TextView mTitleTv;
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * Backing list shared with treeAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<TreeNode> treeNodeList;
    private ListViewTreeAdapter treeAdapter;
    private boolean mIsBusy;
    /**
     * Request code whose OK result triggers a contact-list reload.
     */
    private static final int REQUEST_QUIT = 101;
    /**
     * Survives view recreation while the fragment instance lives, so the first network load is
     * made only once.
     */
    private boolean isCreated;
    /**
     * Created on the first resume and reused afterwards; its unread count drives the header badge.
     */
    private InviteMessgeDao dao;
    private CircleImageView ivRedPoint;
    private TextView tvNewFriendTip;
    private UserApi userApi = Http.http.createApi(UserApi.class);
    /**
     * Last successful contact-list response, or null until one arrives; it is the source for
     * rebuilding the tree and is what the search screen receives.
     */
    private ContactListDto contactListDto;
    private View headerView;

    @Override
    protected int getViewId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void init() {
        context.setUnBackToolBar(mTitleToolbar);
        mTitleTv.setText(R.string.contacts);
        treeNodeList = new ArrayList<>();
        treeAdapter = new ListViewTreeAdapter(treeNodeList, context);
        list.setAdapter(treeAdapter);
        treeAdapter.setOnChildItemListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Type 2 marks a group; any other type is treated as a person, and type 0 selects
                // the first role label while every other type gets the second.
                if (treeNodeList.get(position).type!=2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", treeNodeList.get(position).uid);
                    bundle.putString("type", treeNodeList.get(position).type==0?"教师":"家长");
                    startActivity(bundle, FriendsDetailActivity.class);
                }else{
                    Bundle bundle= new Bundle();
                    bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                    bundle.putString("userId", treeNodeList.get(position).hxId);
                    bundle.putString("gcId", ""+ treeNodeList.get(position).id);
                    bundle.putString("qzId", ""+ treeNodeList.get(position).uid);
                    // Started for a result so that an OK return from the chat reloads the list.
                    startForResult(bundle, REQUEST_QUIT, ChatActivity.class);
                }
            }
        });
        treeAdapter.setChildLongClickListener(new ListViewTreeAdapter.OnChildLongClickListener() {
            @Override
            public void onChildLongClick(int position) {
                // Only type -1 nodes offer the one-item delete menu; long presses on other nodes
                // do nothing.
                if (treeNodeList.get(position).type==-1) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // Index 0 is the menu's only item, the delete entry.
                                    deleteFriendRequest(treeNodeList.get(position).uid);
                                    break;
                            }
                        }
                    });
                    dialogBuilder.show();
                }
            }
        });
        refLayout.setColorSchemeResources(R.color.main_color);
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getContactList();
            }
            @Override
            public void onPullUpToRefresh() {
            }
        });
        // Each new list gets its own header. On the first creation data is fetched; on later
        // ones the cached response is reused, and nothing is rebuilt if no response has arrived
        // yet.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_new_friend,null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, NewFriendActivity.class);
            }
        });
        tvNewFriendTip = (TextView) headerView.findViewById(R.id.tv_new_friend_tip);
        ivRedPoint = (CircleImageView) headerView.findViewById(R.id.iv_red_point);
        list.addHeaderView(headerView);
        if (!isCreated){
            getContactList();
            isCreated = true;
        }else{
            if (contactListDto!=null) {
                treeNodeList.clear();
                initContactListView();
            }
        }
    }

    private void deleteFriendRequest(String uid) {
        // The loading dialog is dismissed in both callbacks; on success the list is fetched again
        // so the removed entry disappears.
        context.loading.show();
        userApi.removeFriends(uid).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                context.loading.dismiss();
                showMessage("删除成功");
                getContactList();
            }

            @Override
            public void fail(int code) {
                context.loading.dismiss();
                ToastUtils.showToast(context,code);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // UPDATE_CONTACTS is a static flag; clearing it right after queuing the fetch means each
        // time it is set causes one reload.
        if (AppConstants.UPDATE_CONTACTS){
            getContactList();
            AppConstants.UPDATE_CONTACTS = false;
        }
        if (dao==null)
            dao = new InviteMessgeDao(context.getApplicationContext());
        // Relies on the header views assigned in init; INVISIBLE rather than GONE keeps the
        // badge's space in the header layout.
        if (dao.getUnreadMessagesCount()>0){
            ivRedPoint.setVisibility(View.VISIBLE);
            tvNewFriendTip.setVisibility(View.VISIBLE);
        }else{
            ivRedPoint.setVisibility(View.INVISIBLE);
            tvNewFriendTip.setVisibility(View.INVISIBLE);
        }
    }

    private void getContactList() {
        userApi.contactList().enqueue(new CallBack<ContactListDto>() {
            @Override
            public void sucess(ContactListDto response) {
                contactListDto = response;
                treeNodeList.clear();
                initContactListView();
                // refLayout is set to null by the injector's reset, so a response arriving after
                // that skips the indicator; otherwise the indicator is turned off only if it is
                // showing.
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
                mIsBusy = false;
            }
        });
    }

    private void initContactListView() {
        // Both callers clear treeNodeList first, so the tree is built into an empty list each
        // time.
        ContactListUtil.createFoldAll(treeNodeList, contactListDto);
        treeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode== Activity.RESULT_OK){
            switch (requestCode){
                // used by both the group chat and the add-contact screen
                case REQUEST_QUIT:
                    getContactList();
                    break;
                case RC_SCAN:
                    // The scanned text is used directly as the contact id for the friend request;
                    // on a HyphenateException the stack trace is printed and no message is shown.
                    String result = data.getStringExtra("result");
                    //主动加好友
                    try {
                        EMClient.getInstance().contactManager().addContact(result, "addfriend");
                        showMessage("好友请求已发送");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.scan,R.id.search,R.id.add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan:
                startForResult(null, RC_SCAN,CaptureActivity.class);
                break;
            case R.id.search:
                Bundle searchBundle = new Bundle();
                // contactListDto may still be null if no load has succeeded; the search screen
                // then finds nothing.
                searchBundle.putSerializable("contactList", contactListDto);
                startActivity(searchBundle, ContactsSearchActivity.class);
                break;
            case R.id.add://添加通讯录好友
                Bundle bundle = new Bundle();
                // Type 10 is passed to the edit screen, and its OK result comes back under
                // REQUEST_QUIT, reloading the list.
                bundle.putInt("type",10);
                startForResult(bundle, REQUEST_QUIT, EditInfoActivity.class);
                break;
        }
    }


    /**
     * Being final with a constant initializer, this counts as a compile-time constant, which lets
     * it label a case in onActivityResult.
     */
    private final int RC_SCAN = 102;
}
