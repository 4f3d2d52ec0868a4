/*
 * Launch screen that decides where the app goes first. init starts the push SDK; on a first launch
 * it forwards the intent extras to GuideActivity, otherwise it shows the splash image and waits
 * two seconds. After the wait it opens MainActivity if a saved login exists, passing on any push
 * payload received through onGetBundle, restoring the user type and roles, and re-registering the
 * push id; without a saved login it opens LoginActivity instead.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.InjectView;

import com.igexin.sdk.PushManager;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;

public class SplashActivity extends BasicActivity {
    @InjectView(R.id.image)
    ImageView imageView;
    private TuiSongDto tuiSongDto;
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    private void startHandler() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // has_login is written only by a successful login in LoginActivity and defaults to
                // false.
                Boolean hasLogin = Hawk.get("has_login", false);
                if (hasLogin) {
                    Bundle bundle = new Bundle();
                    // A push payload is forwarded only if one arrived in the starting bundle.
                    if (tuiSongDto != null) {
                        bundle.putSerializable("tuisong", tuiSongDto);
                    }
                    // These statics are filled by LoginActivity at sign-in and must be restored
                    // from Hawk here, because the login step is skipped on this path.
                    AppConstants.type = Hawk.get("USER_TYPE");
                    AppConstants.roleType = Hawk.get("USER_ROLE_TYPE");
                    //进入主页
                    startActivity(bundle, MainActivity.class);
                    //提交推送
                    addPushRequest();
                } else {
                    startActivity(null, LoginActivity.class);
                }
                // The splash finishes after either branch, so Back from the next screen does not
                // return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            tuiSongDto = (TuiSongDto) bundle.getSerializable("tuisong");
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        //初始化推送
        PushManager.getInstance().initialize(this.getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        // The key defaults to true, so the guide is shown whenever first_in has never been stored.
        boolean firstIn = Hawk.get("first_in", true);
        if (firstIn) {
            startActivity(bundle, GuideActivity.class);
            finish();
        } else {
            imageView.setImageResource(R.drawable.spash);
            startHandler();
        }
    }

    /**
     * Back is ignored during the wait, so the delayed routing always runs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 上传当前的推送信息
     */
    private void addPushRequest() {
        // Same registration as in LoginActivity: an empty id is sent when push is off, and the
        // reply is ignored.
        String deviceId = "";
        if (PushManager.getInstance().isPushTurnedOn(context)) {
            deviceId = PushManager.getInstance().getClientid(context);
        }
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
