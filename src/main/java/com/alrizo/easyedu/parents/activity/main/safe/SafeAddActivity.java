/*
 * Publishes a new safety item through one of three add endpoints, chosen by the from value in the
 * launch bundle. It reuses the form of BasicAddActivity and hides that form's overtime and smile
 * parts. checkParams rejects a form with a bad title, missing content or a missing sign-off name.
 * submitData then requires a chosen range, sends the fields with the given storage ids, and
 * finishes the activity only on success.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.InjectView;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.common.BasicAddActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.AddSafeDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 类名称:SafeAddActivity
 */
public class SafeAddActivity extends BasicAddActivity {

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    /**
     * Selects the endpoint: 1 sends to addSafeManage, 2 to addSafeWarning, and any other value to
     * addSafeEducation.
     */
    private int from;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // Without a bundle, from stays 0 and no toolbar title is set, so a submit goes to the
            // education endpoint.
            from = bundle.getInt("from");
            setToolbar(titleToolbar, bundle.getString("title"));
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_safe_add;
    }

    @Override
    protected void init() {
        // max is set before super.init so that the base setup sees the value 1.
        max = 1;
        super.init();
        overTimeLayout.setVisibility(View.GONE);
        smile.setVisibility(View.GONE);
    }

    @Override
    protected void submitData(String storageIds) {
        if (CheckUtil.isNull(selectMng)) {
            showMessage("请选择范围");
        } else {
            loading.show();
            // 0 is sent when no send time is entered; otherwise the text is parsed with the
            // pattern yyyy-MM-dd HH:mm.
            long sendTime = 0;
            if (!CheckUtil.isNull(timeSend.getText().toString()))
                sendTime = DateUtil.parseToDateLong(timeSend.getText().toString(), "yyyy-MM-dd HH:mm");
            if (from == 1) {
                // The manage endpoint takes the trimmed title first; the warning and education
                // endpoints take storageType and setType first. Content and the sign-off name are
                // sent untrimmed.
                authApi.addSafeManage(msgTitle.getText().toString().trim(), storageType, setType, content.getText().toString(), storageIds, sendTime, endName.getText().toString(), selectMng, "").enqueue(new CallBack<AddSafeDto>() {
                    @Override
                    public void sucess(AddSafeDto response) {
                        // Loading is dismissed on both outcomes, but only success closes the
                        // screen, so after a failure the form stays filled for a retry.
                        loading.dismiss();
                        showMessage("成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        ToastUtils.showToast(context, code);
                        loading.dismiss();
                    }
                });
            } else if (from == 2) {
                authApi.addSafeWarning(storageType, setType, msgTitle.getText().toString().trim(), content.getText().toString(), storageIds, sendTime, endName.getText().toString(), selectMng, "").enqueue(new CallBack<AddSafeDto>() {
                    @Override
                    public void sucess(AddSafeDto response) {
                        loading.dismiss();
                        showMessage("成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        ToastUtils.showToast(context, code);
                        loading.dismiss();
                    }
                });
            } else {
                authApi.addSafeEducation(storageType, setType, msgTitle.getText().toString().trim(), content.getText().toString(), storageIds, sendTime, endName.getText().toString(), selectMng, "").enqueue(new CallBack<AddSafeDto>() {
                    @Override
                    public void sucess(AddSafeDto response) {
                        loading.dismiss();
                        showMessage("成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        ToastUtils.showToast(context, code);
                        loading.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected boolean checkParams() {
        String title = msgTitle.getText().toString().trim();
        // The title is trimmed first and must then be 2 to 15 characters long; for example, "  a "
        // trims to length 1 and is rejected.
        if (CheckUtil.isNull(title) || title.length() < 2 || title.length() > 15) {
            showMessage("请输入标题2-15个字");
            return false;
        }
        // The content may stay empty only when data holds some number of entries other than one.
        if (data.size() == 1 && CheckUtil.isNull(content.getText().toString())) {
            showMessage("请输入内容，或者至少上传一张图片");
            return false;
        }
        if (CheckUtil.isNull(endName.getText().toString())) {
            showMessage("请输入落款名");
            return false;
        }
        return true;
    }
}
