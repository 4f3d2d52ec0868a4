/*
 * Settings screen: getViewId supplies the settings layout, and init syncs the notification toggle
 * with the stored preference and routes clicks on four rows through onClick. The rows open a theme
 * dialog, open a web page, check the server for an update, or wipe the image cache. The update
 * check and the cache wipe both show the shared loading indicator and hide it when their
 * asynchronous work ends. An available update leads to an alert that hands the download address to
 * the system's view intent.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.DemoModel;
import com.library.im.controller.HxHelper;
import com.library.im.utils.PreferenceManager;
import com.library.utils.CheckUtil;
import com.library.utils.SystemUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.common.ThemDialog;
import com.alrizo.easyedu.parents.api.CommonApi;
import com.alrizo.easyedu.parents.dto.VesionDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

public class SettingActivity extends BasicActivity implements View.OnClickListener {

    @InjectView(R.id.title_toolbar)           Toolbar titleToolbar;
    @InjectView(R.id.message_status)    ToggleButton messageStatus;
    @InjectView(R.id.change_theme)        RelativeLayout changeTheme;
    @InjectView(R.id.function_support)    RelativeLayout functionSupport;
    @InjectView(R.id.check_update)        RelativeLayout checkUpdate;
    @InjectView(R.id.clear_cache)         RelativeLayout clearCache;
    /**
     * Created on the first theme click and reused afterwards, so the notice shown before it
     * appears only once per activity instance.
     */
    private ThemDialog themDialog;
    /**
     * Captured in init. When it is null, the chat helper had no model, and that decides where the
     * notification switch is saved.
     */
    private DemoModel model;

    private final CommonApi commonApi = Http.http
            .createApi(CommonApi.class);

    @Override
    protected void onGetBundle(Bundle savedInstanceState)
    {
    }

    @Override
    protected int getViewId()
    {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void init()
    {
        setToolbar(titleToolbar);
        model = HxHelper.getInstance().getModel();
        // The initial state is read before the listener is attached, so this setChecked does not
        // write the value back.
        messageStatus.setChecked(PreferenceManager.getInstance()
                .getSettingMsgNotification());
        messageStatus
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked)
                    {
                        // When no model was captured, the value goes straight to the preference
                        // store; otherwise it goes through the helper's current model.
                        if (model == null) {
                            PreferenceManager.getInstance()
                                    .setSettingMsgNotification(isChecked);
                        } else {
                            HxHelper.getInstance().getModel()
                                    .setSettingMsgNotification(isChecked);
                        }
                    }
                });
        changeTheme.setOnClickListener(this);
        functionSupport.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        clearCache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.change_theme:
            changeTheme();
            break;

        case R.id.function_support:
            // The web view screen is passed its page title and address under the keys "title" and
            // "url".
            Bundle bundle = new Bundle();
            bundle.putString("title",
                    getResources().getString(R.string.desc_function));
            bundle.putString("url",
                    Http.baseUrlImage + "constant/introduction.jhtml");
            startActivity(bundle, WebViewActivity.class);
            break;
        case R.id.check_update:
            checkUpdate();
            break;
        case R.id.clear_cache:
            clearCache();
            break;

        default:
            break;
        }
    }

    private void changeTheme()
    {
        if (themDialog == null) {
            showMessage("设置主题将会重启应用，请知晓");
            themDialog = new ThemDialog(context);
        }
        themDialog.show();
    }

    private void checkUpdate()
    {
        // The indicator is dismissed on both the success path and the failure path below.
        loading.show();
        // Sends the installed version from SystemUtil. A null body in the success callback is
        // treated as meaning no newer version exists.
        commonApi.checkUpdate(SystemUtil.getVesion(context), 0)
                .enqueue(new CallBack<VesionDto>() {

                    @Override
                    public void sucess(final VesionDto response)
                    {
                        loading.dismiss();
                        if (response == null) {
                            showMessage("已经是最新版本");
                        }
                        else {
                            showAlert(response);
                        }
                    }

                    @Override
                    public void fail(int code)
                    {
                        // fail receives only an error code, which is handed to ToastUtils for
                        // display.
                        ToastUtils.showToast(context, code);
                        loading.dismiss();
                    }
                });
    }

    private void clearCache()
    {
        loading.show();
        // Glide expects memory clearing on the main thread and disk clearing off it. That is why
        // the disk step runs on a new thread and the result is posted back with runOnUiThread
        // before the loading dialog is touched.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {

            @Override
            public void run()
            {
                Glide.get(context).clearDiskCache();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run()
                    {
                        loading.dismiss();
                        showMessage("清除缓存成功");
                    }
                });

            }
        }).start();
    }

    private void showAlert(final VesionDto response)
    {
        AlertView mAlertView = new AlertView("提示", "发现新版本，您确定要更新吗？", "取消",
                new String[] { "确定" }, null, context, AlertView.Style.Alert,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(Object o, int position)
                    {

                        // Position 0 is the single entry of the confirm-button array. The cancel
                        // button is passed separately and launches nothing.
                        if (position == 0) {
                            if (!CheckUtil.checkURL(response.url)) {
                                response.url = "http://" + response.url;
                            }
                            Uri content_url = Uri.parse(response.url);
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    content_url);
                            startActivity(intent);
                        }

                    }
                });
        mAlertView.show();
    }
}
