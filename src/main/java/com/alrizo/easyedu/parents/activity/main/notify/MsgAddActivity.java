/*
 * Composes and sends a school notice on top of BasicAddActivity. init trims the shared add form:
 * no title field, no expiry row, no emoji button, and a send label on the button. checkParams
 * requires text or extra data plus a signature name. submitData checks that a send range is
 * chosen, parses an optional scheduled time and posts everything through AuthApi. It closes the
 * screen only when the post succeeds.
 */
package com.alrizo.easyedu.parents.activity.main.notify;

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
import com.alrizo.easyedu.parents.dto.NotifyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

public class MsgAddActivity extends BasicAddActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    /**
     * One API proxy per activity instance, built from the shared Http.http client.
     */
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
        setToolbar(titleToolbar);
        // Set before super.init() so the limit of 1 is already in place when the base
        // initialization runs.
        max = 1;
        super.init();
        // Hidden after super.init(), once the base form is set up; only the parts a notice does
        // not use are removed.
        msgTitle.setVisibility(View.GONE);
        completeBtn.setText(getString(R.string.send_out));
        overTimeLayout.setVisibility(View.GONE);
        smile.setVisibility(View.GONE);   //不需要表情
    }

    @Override
    protected void submitData(String storagesId) {
        // The dialog is shown before the range check, so the early-return branch has to dismiss it
        // itself.
        loading.show();
        // Stays 0 when the time field is empty; otherwise text in yyyy-MM-dd HH:mm form becomes a
        // long time value.
        long sendTime = 0;
        if (CheckUtil.isNull(selectMng)) {
            loading.dismiss();
            showMessage("请选择发送范围");
        } else {
            if (!CheckUtil.isNull(timeSend.getText().toString())) {
                sendTime = DateUtil.parseToDateLong(timeSend.getText().toString(), "yyyy-MM-dd HH:mm");
            }
            // Sends type, content text, the storagesId passed in, send time, signature name and
            // the selected range in one request.
            authApi.addSchoolNotify(storageType, setType, content.getText().toString(),
                    storagesId, sendTime, endName.getText().toString(), selectMng, "").enqueue(new CallBack<NotifyDto>() {
                @Override
                public void sucess(NotifyDto response) {
                    loading.dismiss();
                    showMessage("成功");
                    // The screen closes only on success; on failure it stays open with its input,
                    // so the user can send again.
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

    @Override
    protected boolean checkParams() {
        boolean flag = false;
        // Rejects only when data holds exactly one entry and the content is empty; with two
        // entries, empty content passes.
        if (data.size() == 1 && CheckUtil.isNull(content.getText().toString())) {
            showMessage("请输入内容，或者至少上传一张图片");
        } else if (CheckUtil.isNull(endName.getText().toString())) {
            showMessage("请选择一个落款名");
        } else {
            flag = true;
        }

        return flag;
    }

}
