/*
 * One text-field screen is reused for ten edits, chosen by the integer "type" in the intent
 * extras: name, phone, signature, class, position, group name, new theme, note on a user,
 * signature name, and the name of a new group chat. init sets the title and hint for the type and
 * fills the field from "value". Pressing the done button trims the text, checks it for the current
 * type, and then calls a user or group API, returns the text directly, or opens
 * CreateGroupActivity. The caller gets its result through finishBack or finishResult, and the
 * group-chat case goes through onActivityResult first.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.dto.ThemeDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.UserDetail;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 修改昵称、手机号码和个性签名
 */
public class EditInfoActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.edit_query)
    EditText editQuery;
    @InjectView(R.id.edit_delete)
    ImageView delete;
    @InjectView(R.id.right_btn)
    Button rightBtn;

    /**
     * userApi serves the user-profile edits, and groupApi serves the group name and theme edits.
     */
    private final UserApi userApi = Http.http.createApi(UserApi.class);

    private GroupApi groupApi = Http.http.createApi(GroupApi.class);

    /**
     * Stays 0 when there are no extras. No title is then set, and the done button matches no
     * branch.
     */
    int type;
    /**
     * Group id used by the group-name and theme calls. Defaults to "" when absent.
     */
    private String gcId;
    /**
     * User whose note is edited for type 8. getLong gives 0 when the key is absent.
     */
    private long targetUid;

    //新建群聊中保存数据的contactListDto
    private ContactListDto contactListDto;
    //请求发起群聊的code
    private static final int REQUEST_CRATE_GROUP = 101;

    /**
     * Left empty; init reads the extras itself through getIntent().getExtras().
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void init() {

        Bundle bundle = getIntent().getExtras();

        rightBtn.setText("完成");
        rightBtn.setVisibility(View.VISIBLE);
        /**获取传入的参数*/
        if (bundle != null) {
            type = bundle.getInt("type");
            //群id
            gcId = bundle.getString("gcId", "");
            //目标用户id
            targetUid = bundle.getLong("targetUid");
            contactListDto = (ContactListDto) bundle.getSerializable("contactList");
            if (type == 1) {
                //修改昵称
                setToolbar(titleToolbar, "修改姓名");
                editQuery.setHint("请输入姓名");
            } else if (type == 2) {
                //修改手机号码
                setToolbar(titleToolbar, "修改电话");
                editQuery.setHint("请输入电话号码");
            } else if (type == 3) {
                //修改个性签名
                setToolbar(titleToolbar, "修改个性签名");
                editQuery.setHint("请输入个性签名");
            } else if (type == 4) {
                //修改班级
                setToolbar(titleToolbar, "修改用户班级");
                editQuery.setHint("请输入用户的班级名称");
            } else if (type == 5) {
                //修改职务
                setToolbar(titleToolbar, "修改职务");
                editQuery.setHint("请输入用户的职务");
            } else if (type == 6) {
                setToolbar(titleToolbar, "修改群名称");
                editQuery.setHint("请输入群名称");
            } else if (type == 7) {
                //新建主题
                setToolbar(titleToolbar, "新建主题");
                editQuery.setHint("请输入主题名称");
            } else if (type == 8) {
                //添加备注
                setToolbar(titleToolbar, "填写备注");
                editQuery.setHint("请输入备注");
            } else if (type == 9) {
                //添加落款名称
                setToolbar(titleToolbar, "输入落款名");
                editQuery.setHint("请输入落款名");
            } else if (type == 10) {
                //发起群聊
                setToolbar(titleToolbar, "创建群聊");
                editQuery.setHint("请输入群名称");
            }

            // Prefills the current value, defaulting to "", and moves the cursor to the end.
            editQuery.setText(bundle.getString("value", ""));
            editQuery.setSelection(editQuery.getText().length());
        }
    }

    /**
     * Invoked by EditInfoActivity$$ViewInjector for both the clear icon and the done button.
     */
    @OnClick({R.id.edit_delete, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_delete:
                editQuery.setText("");
                break;
            case R.id.right_btn:
                // The text is trimmed before every check below, so surrounding spaces are neither
                // checked nor sent.
                final String value = editQuery.getText().toString().trim();
                if(type == 1){
                    if(CheckUtil.isNull(value)){
                        showMessage("请输入姓名");
                    }else{
                        saveNick(value);
                    }
                }else if(type == 2){
                    if(CheckUtil.isNull(value)){
                        showMessage("请输入电话");
                    }else if(value.length()> 11|| value.length() < 11){
                        showMessage("请正确输入手机号码");
                    }else{
                        savePhone(value);
                    }
                }else if(type == 3){
                    if(CheckUtil.isNull(value)){
                        showMessage("请输入个性签名");
                    }else{
                        saveRemark(value);
                    }
                }else if(type == 4){
                    if(CheckUtil.isNull(value)){
                        showMessage("请输入班级");
                    }
                } else if (type == 5) {
                    if (CheckUtil.isNull(value)){
                        showMessage("请输入职务");
                    }
                } else if (type == 6) {
                    if (CheckUtil.isNull(value)){
                        showMessage("请输入群名称");
                    } else {
                        //修改群名称
                        loading.show();
                        // On success the new name is returned to the caller under "groupName".
                        groupApi.updateName(gcId, value).enqueue(new CallBack<EmptyDto>() {
                            @Override
                            public void sucess(EmptyDto response) {
                                loading.dismiss();
                                showMessage("修改成功");
                                Intent intent = new Intent();
                                intent.putExtra("groupName", value);
                                finishResult(intent);
                            }

                            @Override
                            public void fail(int code) {
                                loading.dismiss();
                                ToastUtils.showToast(context,code);
                            }
                        });
                    }
                } else if (type == 8){
                    if (CheckUtil.isNull(value)) {
                        showMessage("请输入备注");
                        return;
                    }
                    updateUserRemark(targetUid,value);

                } else if (type == 7){
                    //新建主题
                    if (CheckUtil.isNull(value)) {
                        showMessage("请输入主题名称");
                    } else {
                        addTheme(value);
                    }

                } else if (type == 9) {
                    if (CheckUtil.isNull(value)) {
                        showMessage("请输入落款名称");
                    } else {
                        addEndName(value);
                    }

                } else if (type == 10){
                    if (CheckUtil.isNull(value)) {
                        showMessage("请输入群名称");
                    } else {
                        //发起群聊
                        Bundle bundleName = new Bundle();
                        bundleName.putString("groupName",value);
                        bundleName.putSerializable("contactList",contactListDto);
                        startForResult(bundleName,REQUEST_CRATE_GROUP, CreateGroupActivity.class);
                    }
                }
                break;
        }
    }


    /**
     * 保存昵称
     */
    private void saveNick(final String value) {
        loading.show();
        userApi
                .updateName(value)
                .enqueue(new CallBack<UserDetail>() {
                    @Override
                    public void sucess(UserDetail response) {
                        // After the server accepts the name, the cached "USER" object is updated
                        // so other screens read the new name.
                        UserInfo userInfo = Hawk.get("USER");
                        userInfo.name = value;
                        Hawk.put("USER", userInfo);
                        loading.dismiss();
                        finishBack();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context,code);
                    }
                });
    }


    /**
     * 保存电话号码
     */
    private void savePhone(final String value) {
        loading.show();
        userApi
                .updatePhone(value)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        loading.dismiss();
                        // Same pattern as saveNick, here updating the cached mobile number.
                        UserInfo userInfo = Hawk.get("USER");
                        userInfo.mobile = value;
                        Hawk.put("USER", userInfo);
                        finishBack();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context,code);
                    }
                });
    }

    /**
     * 保存签名
     */
    private void saveRemark(final String value) {
        // Unlike saveNick and savePhone, this does not change the cached "USER" object.
        loading.show();
        userApi
                .updateUserRemark(value)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        loading.dismiss();
                        finishBack();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context,code);
                    }
                });
    }


    /**
     * 更新备注
     */
    private void updateUserRemark(long targetUid,final String remark){
        // The note is returned under "remark" only after the server confirms it.
        loading.show();
        userApi
                .updateUserRemark(targetUid,remark)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        loading.dismiss();
                        showMessage(getString(R.string.update_success));
                        Intent intent = new Intent();
                        intent.putExtra("remark", remark);
                        finishResult(intent);
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context,code);
                    }
                });
    }


    /**
     * 增加主题
     */
    private void addTheme(String name) {
        loading.show();
        groupApi.addTheme(gcId, name).enqueue(new CallBack<ThemeDto>() {
            @Override
            public void sucess(ThemeDto response) {
                loading.dismiss();
                showMessage("增加成功");
                // No data is attached, so the caller only learns that a theme was added.
                finishResult();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context,code);
            }
        });
    }


    //返回填写的落款名
    private void addEndName(String name) {
        // No request is made; the name is handed straight back under "value".
        Intent intent = new Intent();
        intent.putExtra("value", name);
        finishResult(intent);
    }



    /**
     * 返回修改后的内容
     */
    public void finishBack() {
        // Returns the field's current text untrimmed, while the value sent to the server was
        // trimmed. It sets RESULT_OK before finishing.
        Intent intent = new Intent();
        intent.putExtra("value", editQuery.getText() + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    //创建群聊完成后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful CreateGroupActivity result (request 101) is passed on through
        // finishResult. Other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CRATE_GROUP:
                    finishResult();
                    break;
            }
        }
    }
}
