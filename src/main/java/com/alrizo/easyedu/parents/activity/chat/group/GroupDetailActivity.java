/*
 * Shows one group's settings and lets the user change them. onGetBundle takes hid, gcId, qzId and
 * themeName from the launch extras and the current user id from Hawk. init sets up the member grid
 * and enables renaming only for the owner (qzId equal to that id), then getDetail loads the group
 * to fill the grid, the name and the message-setting label. Clicks open the member, rename or
 * theme screens, change the message setting through a sheet, or quit the group after a
 * confirmation. Results from rename and add-member come back through onActivityResult.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.group.adapter.MemberEditAdapter;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组详情
 */
public class GroupDetailActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.gridview)
    NGridView gridview;
    @InjectView(R.id.group_name)
    TextView groupName;
    @InjectView(R.id.group_name_layout)
    RelativeLayout groupNameLayout;
    @InjectView(R.id.group_theme_layout)
    RelativeLayout groupThemeLayout;
    @InjectView(R.id.message_set)
    TextView messageSet;
    @InjectView(R.id.message_set_layout)
    RelativeLayout messageSetLayout;
    @InjectView(R.id.complete_btn)
    Button completeBtn;
    @InjectView(R.id.theme_name)
    TextView themeNameTv;


    /**
     * Passed to the chat SDK's block and unblock calls in setMessage.
     */
    private String hid;
    /**
     * The group key for every GroupApi request here; it is also handed to each child screen.
     */
    private String gcId;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);
    private GroupDetailDto groupDetailDto;
    private List<UserInfo> members;
    private MemberEditAdapter adapter;
    /**
     * Index 0 means receive and notify and index 1 means block. showPickUp uses the index to pick
     * the label it sets, and getDetail uses it to show the stored setting.
     */
    private String[] settingTypes = {"接收消息并提醒", "屏蔽群消息"};
    /**
     * The message-setting sheet, built on the first showPickUp and reused afterwards.
     */
    private AlertView alertView;
    private String userId;
    private String qzId;
    /**
     * Request codes that onActivityResult uses to tell the rename result from the add-member
     * result.
     */
    private static final int REQUEST_CODE_GROUP_NAME = 101;
    private static final int REQUEST_CODE_ADD_MEMBER = 102;
    private String themeName;

    @Override
    protected void onGetBundle(Bundle bundle) {
        hid = bundle.getString("hid");
        gcId = bundle.getString("gcId");
        qzId = bundle.getString("qzId");
        // String concatenation turns the stored id into text for comparison with qzId; with
        // nothing stored, the result is the text null.
        userId = Hawk.get("USER_ID") + "";
        themeName = bundle.getString("themeName");
        Log.e("test", "onGetBundle: qzId=" + qzId + "----userId=" + userId);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_set;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        members = new ArrayList<>();
        adapter = new MemberEditAdapter(context, members);
        gridview.setAdapter(adapter);
        // The user counts as owner only when qzId and userId are equal and CheckUtil.isNull flags
        // neither. Non-owners get a disabled rename row and no theme row.
        if (CheckUtil.checkEquels(qzId, userId) && !CheckUtil.isNull(qzId) && !CheckUtil.isNull(userId)) {
            groupNameLayout.setEnabled(true);
        } else {
            groupNameLayout.setEnabled(false);
            groupThemeLayout.setVisibility(View.GONE);
        }
        // themeName is an optional extra; without it the theme label keeps its layout text.
        if (themeName != null) {
            themeNameTv.setText(themeName);
        }
        initListener();
        getDetail();
    }

    private void initListener() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to members.size() is one past the last member entry. Only an
                // owner's tap there opens CreateGroupActivity with type 1, and its OK result
                // closes this screen.
                if (position == members.size()) {
                    if (!CheckUtil.isNull(qzId) && !CheckUtil.isNull(userId) && CheckUtil.checkEquels(qzId, userId)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("gcId", gcId);
                        startForResult(bundle, REQUEST_CODE_ADD_MEMBER, CreateGroupActivity.class);
                    }
                }
            }
        });
    }


    private void getDetail() {
        loading.show();
        groupApi.groupDetail(gcId).enqueue(new CallBack<GroupDetailDto>() {
            @Override
            public void sucess(GroupDetailDto response) {
                loading.dismiss();
                groupDetailDto = response;
                // members is the list given to MemberEditAdapter in init, so it is cleared and
                // refilled in place before notifyDataSetChanged.
                members.clear();
                int len = response.getUsers().size();
                for (int i = 0; i < len; i++) {
                    // Stops once i reaches 11, so at most 11 members are copied: a 15-member group
                    // shows users 0 to 10.
                    if (i > 10) {
                        break;
                    }
                    UserInfo userInfo = new UserInfo();
                    userInfo.avatar = response.getUsers().get(i).getAvatar();
                    userInfo.id = response.getUsers().get(i).getUid();
                    userInfo.name = response.getUsers().get(i).getName();
                    userInfo.loginNo = response.getUsers().get(i).getLoginNo();
                    members.add(userInfo);
                }
                // The same owner test as in init decides whether the adapter shows its add entry.
                if (!CheckUtil.isNull(qzId) && !CheckUtil.isNull(userId) && CheckUtil.checkEquels(qzId, userId)) {
                    adapter.visibleAdd(true);
                } else {
                    adapter.visibleAdd(false);
                }
                adapter.notifyDataSetChanged();
                groupName.setText(response.getBanner());
                // The server's setting 2 is shown with the block label at index 1, while a setting
                // of 0 or 1 picks its own label directly.
                if (response.getSettingType() == 2) {
                    messageSet.setText(settingTypes[1]);
                } else {
                    messageSet.setText(settingTypes[response.getSettingType()]);
                }
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @OnClick({R.id.group_member, R.id.group_name_layout, R.id.group_theme_layout, R.id.message_set_layout, R.id
            .complete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_member:
                // groupDetailDto stays null until getDetail succeeds, so a tap before then opens
                // the member screen without the detail extra.
                Bundle bundle = new Bundle();
                if (groupDetailDto != null) {
                    bundle.putSerializable("groupDetail", groupDetailDto);
                }
                bundle.putString("gcId", gcId);
                bundle.putString("qzId", qzId);
                startActivity(bundle, GroupMemberActivity.class);
                break;
            case R.id.group_name_layout:
                Bundle nameBundle = new Bundle();
                // EditInfoActivity gets type 6 and the gcId; its OK result returns the new name in
                // the groupName extra.
                nameBundle.putInt("type", 6);
                nameBundle.putString("gcId", gcId);
                startForResult(nameBundle, REQUEST_CODE_GROUP_NAME, EditInfoActivity.class);
                break;
            case R.id.group_theme_layout:
                Bundle themeBundle = new Bundle();
                if (groupDetailDto != null) {
                    themeBundle.putSerializable("groupDetail", groupDetailDto);
                }
                themeBundle.putString("gcId", gcId);
                startActivity(themeBundle, ThemeActivity.class);
                break;
            case R.id.message_set_layout:
                showPickUp();
                break;
            case R.id.complete_btn:
                // Quitting needs the loaded detail because the request takes the first theme's id;
                // before the detail loads, the button does nothing.
                if (groupDetailDto != null) {
                    AlertView alertView = new AlertView("提示", "您确认要退出当前群聊吗？", "取消",
                            new String[]{"确定"}, null, this,
                            AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Cancel reports -1, so only the confirm button starts the quit
                            // request.
                            if (position > -1) {
                                loading.show();
                                // With no themes, the quit request is sent with a null theme id.
                                String themeId = null;
                                if (groupDetailDto.getThemes() != null && groupDetailDto.getThemes().size() > 0) {
                                    themeId = groupDetailDto.getThemes().get(0).getId() + "";
                                }
                                groupApi.quitGroup(gcId, themeId).enqueue(new CallBack<EmptyDto>() {
                                    @Override
                                    public void sucess(EmptyDto response) {
                                        loading.dismiss();
                                        showMessage("退出成功");
                                        // After a successful quit, the screen closes through
                                        // finishResult.
                                        finishResult();
                                    }

                                    @Override
                                    public void fail(int code) {
                                        loading.dismiss();
                                        ToastUtils.showToast(context, code);
                                    }
                                });
                            }
                        }
                    });
                    alertView.show();
                }
                break;
            default:
                break;
        }
    }

    private void showPickUp() {
        if (alertView == null) {
            alertView = new AlertView("群消息设置", null, "取消",
                    null, settingTypes, this,
                    AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, final int position) {
                    if (position > -1) {
                        // Picking the block entry sends setting 2, the value getDetail maps back
                        // to this label, while the receive entry sends its index 0. In both cases
                        // the label changes only after the server succeeds.
                        if (position == 1) {
                            loading.show();
                            groupApi.updateGroupSetting(gcId, 2).enqueue(new CallBack<EmptyDto>() {
                                @Override
                                public void sucess(EmptyDto response) {
                                    loading.dismiss();
                                    // position is the sheet index, so this keeps the label lookup
                                    // inside the two-entry array.
                                    if (position < settingTypes.length) {
                                        messageSet.setText(settingTypes[position]);
                                    }
                                }

                                @Override
                                public void fail(int code) {
                                    loading.dismiss();
                                    ToastUtils.showToast(context, code);
                                }
                            });
                        } else {
                            loading.show();
                            groupApi.updateGroupSetting(gcId, position).enqueue(new CallBack<EmptyDto>() {
                                @Override
                                public void sucess(EmptyDto response) {
                                    loading.dismiss();
                                    if (position < settingTypes.length) {
                                        messageSet.setText(settingTypes[position]);
                                    }
                                }

                                @Override
                                public void fail(int code) {
                                    loading.dismiss();
                                    ToastUtils.showToast(context, code);
                                }
                            });
                        }

                    }
                }
            });
        }
        alertView.show();
    }

    /**
     * Blocks group messages for hid in the chat SDK when position is 3 and unblocks them for any
     * other value. The call runs on a new thread off the UI, and a HyphenateException is only
     * printed.
     */
    private void setMessage(final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (position == 3) {
                        EMClient.getInstance().groupManager().blockGroupMessage(hid);
                    } else {
                        EMClient.getInstance().groupManager().unblockGroupMessage(hid);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled rename or add-member leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GROUP_NAME:
                    // Reads the new name from the groupName extra; on RESULT_OK this expects data
                    // to be non-null.
                    groupName.setText(data.getStringExtra("groupName"));
                    break;
                case REQUEST_CODE_ADD_MEMBER:
                    // After members are added, the screen closes instead of reloading the member
                    // grid.
                    finish();
                    break;
                default:
                    break;
            }
        }

    }
}
