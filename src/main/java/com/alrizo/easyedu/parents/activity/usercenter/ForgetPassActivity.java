/*
 * Changes the user's password from three inputs: the old password, a new one and the new one
 * repeated. init attaches the toolbar and routes the complete button's clicks to onClick, which
 * validates the inputs before calling UserApi.updatePass with the old and new values. Validation
 * stops at the first failing check and shows its message. The loading dialog is shown and the
 * request sent only when every check passes.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.PasswordEditText;

/**
 * 修改密码
 */
public class ForgetPassActivity extends BasicActivity implements View.OnClickListener {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @InjectView(R.id.phone_et)
    PasswordEditText prePass;

    @InjectView(R.id.code_et)
    PasswordEditText newPass;

    @InjectView(R.id.password_et)
    PasswordEditText passAgain;

    @InjectView(R.id.complete_btn)
    Button completeBtn;

    UserApi userApi = Http.http.createApi(UserApi.class);


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        completeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_btn:
                // Checks run in order: the old password is present, the new password is present,
                // then the new one equals the repeat. The repeat is never checked for emptiness;
                // it only has to match.
                if (CheckUtil.isNull(prePass.getText())) {
                    showMessage("请输入旧密码");
                } else if (CheckUtil.isNull(newPass.getText())) {
                    showMessage("请输入新密码");
                } else if (!CheckUtil.checkEquels(newPass.getText(), passAgain.getText())) {
                    showMessage("密码前后不一致");
                } else {
                    loading.show();
                    // Prefixing with "" turns each Editable into a String for the request.
                    userApi.updatePass("" + prePass.getText(), "" + newPass.getText()).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            // On success the activity finishes and then shows the confirmation; on
                            // failure it stays open with the loading dialog dismissed, so the user
                            // can retry.
                            finish();
                            showMessage("密码修改成功");
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context, code);
                        }
                    });
                }
                break;
        }
    }
}
