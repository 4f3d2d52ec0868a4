/*
 * Manages one member of a group: it can hide the member's messages, mute by login number, and
 * remove the member from the group. The bundle supplies the member, the group id and a login
 * number; init asks the server for the current hide state and only then attaches the toggle
 * listeners. Each toggle change sends one GroupApi request, and a successful removal closes the
 * screen with a result.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.dto.ChatStatusDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * Filename:GroupMemberManageActivity
 * Description:移除群，屏蔽群，禁言等
 */
public class GroupMemberManageActivity extends BasicActivity{

    /**
     * Member being managed; its uid keys the status, hide and removal requests.
     */
    private GroupDetailDto.UsersEntity user;
    private String gcId;

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.mask_talk)
    ToggleButton maskTalk;
    @InjectView(R.id.forbid_talk)
    ToggleButton forbidTalk;
    /**
     * Login number from the bundle; only the mute toggle uses it, not the member's uid.
     */
    private String loginNo;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        if(bundle != null){
            user = (GroupDetailDto.UsersEntity) bundle.getSerializable("user");
            gcId = bundle.getString("gcId");
            loginNo = bundle.getString("loginNo");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_member_manage;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // Without both gcId and user no status is loaded and the toggle listeners are never
        // attached, so the toggles change only on screen.
        if(gcId != null && user != null){
            getChatStatusRequest();
        }
    }

    private void getChatStatusRequest() {
        loading.show();
        // The uid goes out as text here, whereas removeUser below receives it unconverted.
        groupApi.getChatStatus(user.getUid() + "", gcId).enqueue(new CallBack<ChatStatusDto>() {
            @Override
            public void sucess(ChatStatusDto response) {
                loading.dismiss();
                if(response != null){
                    // setChecked runs before any listener is attached, so showing the server state
                    // does not itself send an addSheild or cancelSheild request.
                    maskTalk.setChecked(response.isSheildUids());
                }
                // Listeners are attached on both success and failure, so the toggles work even
                // when the status could not be read; forbidTalk is never set from the server and
                // starts as the layout defines it.
                setCheckListener();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context,code);
                setCheckListener();
            }
        });
    }

    private void setCheckListener() {
        maskTalk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides this member's messages in the group, unchecked lifts it; both
                // requests send gcId first, then the uid as text.
                if(isChecked){
                    //添加屏蔽
                    loading.show();
                    groupApi.addSheild(gcId,user.getUid()+"").enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            // Success only hides the spinner, because the toggle already shows the
                            // new state.
                            loading.dismiss();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });
                }else{
                    //取消屏蔽
                    loading.show();
                    groupApi.cancelSheild(gcId,user.getUid()+"").enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            loading.dismiss();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });
                }

            }
        });
        forbidTalk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The spinner is shown before either branch, so each change, on or off, keeps one
                // spinner up until its reply.
                loading.show();
                if(isChecked){
                    // Mute and unmute use loginNo from the bundle, so they act on whatever login
                    // number the caller supplied.
                    groupApi.silense(gcId,loginNo).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            loading.dismiss();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });
                }else{
                    groupApi.cancelSilense(gcId,loginNo).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            loading.dismiss();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });

                }
            }
        });
    }

    @OnClick({R.id.remove_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remove_group:
                //移除群
                if(user != null){
                    loading.show();
                    groupApi.removeUser(gcId,user.getUid()).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            loading.dismiss();
                            showMessage(getString(R.string.remove_success));
                            // The screen closes with a result only after the server confirms; on
                            // failure it stays open and shows a toast.
                            finishResult();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });
                }
                break;
        }
    }
}
