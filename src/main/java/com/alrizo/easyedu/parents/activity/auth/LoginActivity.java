/*
 * Signs a parent or teacher in. The login button reads the trimmed phone and password, checks that
 * neither is empty, and calls the login API; if the reply carries a stuId, it then logs into the
 * HxHelper chat service with the returned hid. Only after both steps succeed does loginHX save the
 * session, user record, type, roles and credentials in Hawk, set the shared statics in Http and
 * AppConstants, open MainActivity and register the push client id. init refills the fields from
 * the saved credentials and keeps the scroll view pinned to the bottom after each layout change.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.controller.HxHelper;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

public class LoginActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.phone_et)
    EditText mPhoneEt;
    @InjectView(R.id.password_et)
    EditText mPasswordEt;
    @InjectView(R.id.scrollView)
    ScrollView scrollview;
    @InjectView(R.id.ll)
    LinearLayout ll;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    /**
     * Created with the activity on the main thread, so its delayed posts run on the main looper,
     * where touching views is allowed.
     */
    private Handler handler = new Handler();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        setUnBackToolBar(mTitleToolbar);
        // Both keys default to an empty string and are written only after a successful login in
        // loginHX, so a first launch shows empty fields.
        mPhoneEt.setText(Hawk.get("login_phone", ""));
        mPasswordEt.setText(Hawk.get("login_pass", ""));
        // The listener fires on every layout pass, for example when the soft keyboard opens or
        // closes, and each pass posts one more delayed scroll.
        ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ScrollView clamps the offset to its content height, so 2048 in practice
                        // scrolls to the bottom, keeping the lower part of the form visible.
                        scrollview.scrollTo(0, 2048);
                    }
                }, 100);
            }
        });
    }

    @OnClick({R.id.forget_password_tv, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password_tv:
                //忘记密码
                startActivity(null, ForgetPasswordActivity.class);
                break;
            case R.id.login_btn:
                //登录逻辑
                String phone = mPhoneEt.getText().toString().trim();
                String pwd = mPasswordEt.getText().toString().trim();
                login(phone, pwd);
                break;
        }
    }

    @Override
    protected void controlKeyboardLayout(View root) {
        super.controlKeyboardLayout(root);
    }

    private void login(final String phone, final String pwd) {
        // The phone is checked first, so when both fields are empty only the phone hint is shown.
        if (CheckUtil.isNull(phone)) {
            showMessage(getString(R.string.input_phone_number_hint));
        } else if (CheckUtil.isNull(pwd)) {
            showMessage(getString(R.string.input_password_hint));
        } else {
            // The dialog opened here is dismissed on every exit path: a missing stuId, an API
            // failure, or either outcome of the chat login.
            loading.show();
            authApi.loginParent(phone, pwd).enqueue(new CallBack<UserInfo>() {
                @Override
                public void sucess(final UserInfo response) {
                    // An account with no stuId has no bound child; login stops here, and the
                    // message tells the user to contact an administrator.
                    if (CheckUtil.isNull(response.stuId)) {
                        loading.dismiss();
                        showMessage("您还未绑定小孩，请联系管理员");
                    } else {
                        //登录环信
                        loginHX(response, phone, pwd);
                    }
                }

                @Override
                public void fail(int code) {
                    // The numeric failure code is handed to ToastUtils to show to the user.
                    ToastUtils.showToast(context, code);
                    loading.dismiss();
                }
            });
        }
    }

    private void loginHX(final UserInfo response, final String phone, final String pwd) {
        // The chat login is the second step, and nothing is saved until it reports success, so a
        // failure here leaves has_login unset and the splash screen routes back to this page.
        HxHelper.getInstance().login(response.hid, "HX_PASSWORD_PLACEHOLDER",new HxHelper.CallBack() {
            @Override
            public void callBack(boolean state) {
                //关闭进度条
                loading.dismiss();

                if (state) {
                    // SplashActivity reads has_login to decide between MainActivity and this page
                    // on the next launch.
                    Hawk.put("has_login", true);
                    //保存用户资料
                    Hawk.put("USER", response);
                    //保存session
                    Hawk.put("user_session", response.sessionId);

                    // Drops any saved push payload left over from an earlier session.
                    Hawk.remove("tuisong");

                    //给http的session赋值
                    Http.user_session = response.sessionId;

                    // A type of 0 means teacher, and every other value means parent.
                    if (response.type == 0) {
                        AppConstants.type = UserType.TEACHER;
                        Hawk.put("USER_TYPE", UserType.TEACHER);
                    } else {
                        AppConstants.type = UserType.PARENT;
                        Hawk.put("USER_TYPE", UserType.PARENT);
                    }
                    if (!CheckUtil.isNull(response.roleType)) {
                        // Each comma-separated entry is read as an index into RoleType.values();
                        // for example, "0,2" gives values()[0] and values()[2]. Every entry must
                        // therefore be a valid index.
                        String[] roles = response.roleType.split(",");
                        AppConstants.roleType = new AppConstants.RoleType[roles.length];
                        for (int i = 0; i < roles.length; i++) {
                            AppConstants.roleType[i] = AppConstants.RoleType.values()[StringUtil.toInt(roles[i])];
                        }
                    } else {
                        // With no roleType in the reply, the user defaults to a single PARENT
                        // role.
                        AppConstants.roleType = new AppConstants.RoleType[1];
                        AppConstants.roleType[0] = AppConstants.RoleType.PARENT;
                    }
                    // SplashActivity restores AppConstants.roleType and AppConstants.type from
                    // these keys when the saved login is used.
                    Hawk.put("USER_ROLE_TYPE", AppConstants.roleType);
                    Hawk.put("USER_ID", response.id);
                    Hawk.put("login_phone", phone);
                    Hawk.put("login_pass", pwd);
                    Hawk.put("user_avatar", response.avatar);
                    Hawk.put("type", response.type);
                    Hawk.put("hxname", response.hid);
                    //进入主页
                    startActivity(null, MainActivity.class);
                    //销毁登录页面
                    finish();
                    //添加推送请求
                    addPushRequest();
                } else {
                    showMessage("登录失败，请检查网络链接");
                }
            }
        });
    }

    /**
     * 上传当前的推送信息
     */
    private void addPushRequest() {
        // When push is turned off, the empty string is sent as the device id.
        String deviceId = "";
        if (PushManager.getInstance().isPushTurnedOn(context)) {
            deviceId = PushManager.getInstance().getClientid(context);
        }
        // Both callbacks are empty, so a failed registration is silently ignored.
        authApi.addPush(deviceId, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {

            }

            @Override
            public void fail(int code) {

            }
        });
    }
}
