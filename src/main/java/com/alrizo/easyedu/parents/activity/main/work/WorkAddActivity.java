/*
 * Reuses the base add form to send a homework. init titles the screen and lets the base class set
 * up the form. It then hides the message title and relabels the button. checkParams validates the
 * form before submitData sends it with the storage index it receives, and a success closes the
 * screen.
 */
package com.alrizo.easyedu.parents.activity.main.work;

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
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 老师布置作业：学科、接收范围、截止时间都用基类的表单
 */
public class WorkAddActivity extends BasicAddActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_safe_add;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, "布置作业");
        // The two changes below run after super.init, so they apply on top of whatever the base
        // form set up.
        super.init();
        msgTitle.setVisibility(View.GONE);
        completeBtn.setText(getString(R.string.send_out));
    }

    @Override
    protected boolean checkParams() {
        // Checks run in order, and only the first failing one shows its message; true is returned
        // only when all pass.
        if (nameDto == null) {
            showMessage("请选择学科");
        } else if (CheckUtil.isNull(selectMng)) {
            showMessage("请选择发送范围");
        } else if (data.size() == 1 && CheckUtil.isNull(content.getText().toString())) {
            showMessage("请输入内容，或者至少上传一张图片");
        } else if (CheckUtil.isNull(endName.getText().toString())) {
            showMessage("请选择一个落款名");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void submitData(String storageIdx) {
        loading.show();
        // 0 stands for no chosen send time. Otherwise the text is parsed with the pattern
        // yyyy-MM-dd HH:mm, so it must match that pattern.
        long sendTime = 0;
        if (!CheckUtil.isNull(timeSend.getText().toString())) {
            sendTime = DateUtil.parseToDateLong(timeSend.getText().toString(), "yyyy-MM-dd HH:mm");
        }
        // overTime's text is sent as it stands, unparsed, unlike timeSend.
        authApi.submitWork(selectMng, content.getText().toString(), storageType, storageIdx, nameDto.id,
                setType, sendTime, endName.getText().toString(), overTime.getText().toString()).enqueue(new CallBack<String>() {
            @Override
            public void sucess(String response) {
                loading.dismiss();
                showMessage("成功");
                finish();
            }

            @Override
            public void fail(int code) {
                // On failure the screen stays open with the form filled, so it can be sent again.
                ToastUtils.showToast(context, code);
                loading.dismiss();
            }
        });
    }
}
