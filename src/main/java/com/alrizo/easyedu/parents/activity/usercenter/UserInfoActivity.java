/*
 * Shows the parent's profile and opens an editor for each row. loadParentInfo runs on every
 * onResume, fetching the profile with the stored session and filling the four views. The avatar
 * URL it keeps is passed on when the avatar row is tapped. Name, phone and signature open
 * EditInfoActivity for a result, and the returned value is written straight into the matching
 * view.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.UserCenter;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 个人资料：头像、姓名、电话和个性签名，每次回到本页都重新加载
 */
public class UserInfoActivity extends BasicActivity implements View.OnClickListener {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.sign)
    TextView sign;

    private final UserApi userApi = Http.http.createApi(UserApi.class);
    /**
     * Set by the last successful load; still null before that, so an early tap on the avatar row
     * passes null.
     */
    private String avatarUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "个人资料");
        // Clicks are taken by the whole row layouts, not by the value views.
        findViewById(R.id.avatar_layout).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.phone_layout).setOnClickListener(this);
        findViewById(R.id.sign_layout).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume also brings in changes made on screens opened from here.
        loadParentInfo();
    }

    private void loadParentInfo() {
        // The session kept in Hawk under "user_session" identifies the user to the server.
        userApi.getParentInfo(Hawk.get("user_session", "")).enqueue(new CallBack<UserCenter>() {
            @Override
            public void sucess(UserCenter response) {
                // Kept so the avatar row can pass it to AvatarShowActivity.
                avatarUrl = response.avatar;
                GlideUtil.loadPicture(response.avatar, avatar, R.drawable.ease_default_avatar);
                name.setText(response.name);
                phone.setText(response.mobile);
                sign.setText(response.introduce);
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_layout:
                Bundle bundle = new Bundle();
                bundle.putString("from", "UserInfoActivity");
                bundle.putString("avatar", avatarUrl);
                startActivity(bundle, AvatarShowActivity.class);
                break;
            case R.id.name_layout:
                editInfo(1, name);
                break;
            case R.id.phone_layout:
                editInfo(2, phone);
                break;
            case R.id.sign_layout:
                editInfo(3, sign);
                break;
        }
    }

    /**
     * type 1 姓名、2 电话、3 个性签名，同时用作 requestCode
     */
    private void editInfo(int type, TextView view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("value", view.getText().toString());
        // type doubles as the request code, which onActivityResult turns back into an array index.
        startForResult(bundle, type, EditInfoActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The order matches the type codes: requestCode 1 maps to name at index 0, 2 to phone
            // and 3 to sign.
            TextView[] views = {name, phone, sign};
            // Only codes 1 to 3 are started from this screen. A RESULT_OK reply must carry its
            // text under "value".
            views[requestCode - 1].setText(data.getStringExtra("value"));
        }
    }
}
