/*
 * Profile tab: on init it sizes the header for the status bar and requests the parent's name and
 * avatar, and it repeats that request on every resume so edits made on other screens show up. A
 * successful response fills the name text and avatar image and caches both in Hawk; a failed
 * request is ignored. Clicks on the header and on six list rows each open another screen, one of
 * them a web page.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicFragment;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.UserCenter;

public class UserCenterFragment extends BasicFragment {

    private final int REQUEST_IMAGE = 10;
    private final UserApi userApi = Http.http.createApi(UserApi.class);
    @InjectView(R.id.top_layout_rl)
    RelativeLayout mTopLayoutRl;
    @InjectView(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @InjectView(R.id.name_tv)
    TextView mNameTv;
    @InjectView(R.id.app_install_info_ll)
    LinearLayout mAppInstallInfoLl;
    @InjectView(R.id.group_look_ll)
    LinearLayout mGroupLookLl;

    @Override
    protected int getViewId() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void init() {
        initTopView();
        initNameAvatar();
    }

    private void initNameAvatar() {
        // The session token comes from Hawk under user_session, with a default when none is
        // stored. The request runs asynchronously, so the views may already be gone when it
        // returns.
        userApi.getParentInfo(Hawk.get("user_session", "")).enqueue(new CallBack<UserCenter>() {
            @Override
            public void sucess(UserCenter response) {
                displayData(response);
                if (response != null) {
                    //头像保存
                    Hawk.put("user_avatar", response.avatar);
                    Hawk.put("user_name", response.name);
                }
            }

            @Override
            public void fail(int code) {

            }
        });
    }

    private void displayData(UserCenter response) {
        // The field checks cover a response that arrives after the injector's reset has nulled the
        // views. The drawable is the placeholder passed to GlideUtil.
        if (response != null && mNameTv != null && mAvatarIv != null) {
            mNameTv.setText(response.name);
            GlideUtil.loadPicture(response.avatar, mAvatarIv, R.drawable.ease_default_avatar);
        }
    }

    private void initTopView() {
        //设置标题栏
        if (getFillStatusBar()) {
            mTopLayoutRl.getLayoutParams().height = Dp2PxUtil.dip2px(context, 225);
            mTopLayoutRl.setPadding(0, getStatusBarHeight(), 0, 0);
        } else {
            mTopLayoutRl.getLayoutParams().height = Dp2PxUtil.dip2px(context, 225) - getStatusBarHeight();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initNameAvatar();
    }

    @OnClick({R.id.top_layout_rl, R.id.my_collect_ll, R.id.sys_setting_ll, R.id.about_us_ll, R.id.app_install_info_ll,
            R.id.feedback_ll, R.id.group_look_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_layout_rl:
                startActivity(null, UserInfoActivity.class);
                break;
            case R.id.my_collect_ll:
                startActivity(null, FavrateActivity.class);
                break;
            case R.id.sys_setting_ll:
                startActivity(null, SettingActivity.class);
                break;
            case R.id.about_us_ll:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.about_us));
                bundle.putString("url", Http.baseUrlImage + "constant/about.jhtml");
                startActivity(bundle, WebViewActivity.class);
                break;
            case R.id.feedback_ll:
                startActivity(null, FeedBackActivity.class);
                break;
            case R.id.app_install_info_ll:
                startActivity(null, AppInstallActivity.class);
                break;
            case R.id.group_look_ll:
                startActivity(null, GroupShowActivity.class);
                break;
            default:
                break;
        }
    }
}
