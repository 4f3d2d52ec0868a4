/*
 * Lets the user tick teachers and parents in a tree list. The ticked entries then either form a
 * new group (type 0) or join an existing group gcId (type 1). onGetBundle can supply a cached
 * contact list together with the mode and gcId. init uses the cached list or fetches one, then
 * calls initView. initView fills the tree and wires the right button, which turns checked nodes
 * into GroupMemberDto JSON and calls the matching GroupApi endpoint. initView depends on
 * getAdapter having already created treeNodeList and sendRangeAdapter.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.common.adapter.SendRangeAdaper;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupMemberDto;
import com.alrizo.easyedu.parents.utils.ContactListUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BasicListActivity {
    private ContactListDto contactListDto;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);

    private SendRangeAdaper sendRangeAdapter;
    private List<TreeNode> treeNodeList;
    private UserApi userApi = Http.http.createApi(UserApi.class);
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.right_btn)
    Button rightBtn;

    private String groupName = "群聊";

    /**
     * Empty because all entries come from one contact list, with no paging.
     */
    @Override
    public void loadData(int page) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call creates a fresh list owned by the new adapter. initView fills this list, so
        // the two must stay paired.
        treeNodeList = new ArrayList<>();
        sendRangeAdapter = new SendRangeAdaper(treeNodeList, context);
        return sendRangeAdapter;
    }

    /**
     * 0 creates a group and 1 adds members to gcId. With any other value the button builds the
     * member list but sends nothing.
     */
    private int type;
    private String gcId;

    @Override
    protected void init() {
        super.init();

        // A bundle without groupName (GroupShowActivity) keeps the default name.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupName = bundle.getString("groupName", groupName);
        }

        rightBtn.setVisibility(View.VISIBLE);
        // Pull-to-refresh is disabled because loadData does nothing.
        refreshLayout.setEnabled(false);
        if (type == 1) {
            title.setText("添加成员");
        }

        // A contact list passed in the bundle skips the network request.
        if (contactListDto != null) {
            initView();
        } else {
            loading.show();
            userApi.contactList().enqueue(new CallBack<ContactListDto>() {
                @Override
                public void sucess(ContactListDto response) {
                    loading.dismiss();
                    contactListDto = response;
                    initView();
                }

                @Override
                public void fail(int code) {
                    loading.dismiss();
                    ToastUtils.showToast(context, code);
                }
            });
        }
    }

    private void initView() {
        ContactListUtil.createFoldTeacherAndParent(treeNodeList, contactListDto);
        sendRangeAdapter.notifyDataSetChanged();

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending requires at least one ticked contact.
                if (sendRangeAdapter.checkNodes.size() < 1) {
                    showMessage("请选择联系人");
                } else {
                    List<GroupMemberDto> groupMemberDtos = new ArrayList<>();
                    for (TreeNode node : sendRangeAdapter.checkNodes) {
                        GroupMemberDto member = new GroupMemberDto();
                        // Each member carries the node's hxId, stuId and uid. A node with a null
                        // stuId yields a member with a null stuId.
                        member.hid = node.hxId;
                        if (node.stuId == null) {
                            member.stuId = null;
                        } else {
                            member.stuId = node.stuId;
                        }
                        member.uid = node.uid;
                        groupMemberDtos.add(member);
                    }
                    if(type == 0)
                        createGroup(JsonUtil.toJson(groupMemberDtos));
                    else if(type ==1)
                        addUsers(JsonUtil.toJson(groupMemberDtos));
                }
            }
        });
    }

    /**
     * Posts the member JSON for group gcId. Success finishes with a result, and failure only
     * toasts the code.
     */
    private void addUsers(String users) {
        loading.show();
        groupApi.addGroupWithStu(gcId, users).enqueue(new CallBack<String>() {
            @Override
            public void sucess(String response) {
                loading.dismiss();
                finishResult();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    /**
     * The group is created under groupName, which is "群聊" unless the bundle supplied another name.
     */
    private void createGroup(String users) {
        loading.show();
        groupApi.saveGroupWithStu(users, groupName).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                showMessage("创建成功");
                finishResult();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // If the bundle has no type key, type defaults to 0 (create mode). A missing gcId stays
        // null.
        if (bundle != null) {
            contactListDto = (ContactListDto) bundle.getSerializable("contactList");
            type = bundle.getInt("type");
            gcId = bundle.getString("gcId");
        }
    }
}
