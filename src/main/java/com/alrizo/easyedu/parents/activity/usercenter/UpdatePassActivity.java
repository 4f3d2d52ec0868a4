/*
 * Password change screen: the complete button runs a chain of local checks on three fields. Only
 * when all the checks pass does it send the old and new passwords to the user API. On success it
 * closes every activity via AppManager and opens the login screen, so the user must sign in again.
 * On failure the form is left as it is and a message for the error code is shown.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.PasswordEditText;

public class UpdatePassActivity extends BasicActivity implements
        View.OnClickListener {
 
    @InjectView(R.id.title_toolbar)        Toolbar titleToolbar;
    @InjectView(R.id.phone_et)             EditText phoneEt;
    @InjectView(R.id.code_et)              EditText codeEt;
    @InjectView(R.id.password_et)          PasswordEditText passwordEt;
    @InjectView(R.id.complete_btn)         Button completeBtn;

    /**
     * The request interface is built once per activity instance from the shared Http client.
     */
    UserApi userApi =Http.http.createApi(UserApi.class);

    @Override
    protected void onGetBundle(Bundle savedInstanceState)
    {

    }

    @Override
    protected int getViewId()
    {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void init()
    {
        setToolbar(titleToolbar);
        completeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.complete_btn:
            doUpdatePass();
            break;

        default:
            break;
        }

    }

    private void doUpdatePass()
    {
        // The checks run in order and stop at the first failure. The phoneEt field is treated as
        // the old password and must equal the value stored under login_pass in Hawk. Then
        // passwordEt must be non-empty and must match codeEt, which acts as the confirmation.
        if (CheckUtil.isNull(phoneEt.getText())) {
            showMessage("请输入旧密码");
        } else if(!phoneEt.getText().toString().equals(Hawk.get("login_pass"))){
            showMessage("请正确输入原密码");
        }else if (CheckUtil.isNull(passwordEt.getText())) {
            showMessage("请输入新密码");
        } else if (!CheckUtil.checkEquels(passwordEt.getText(),
                codeEt.getText())) {
            showMessage("旧密码前后不一致");
        } else {
            loading.show();
            userApi.updatePass(phoneEt.getText().toString(),
                    passwordEt.getText().toString())
                    .enqueue(new CallBack<EmptyDto>() {

                        @Override
                        public void sucess(EmptyDto response)
                        {
                            loading.dismiss();
                            showMessage("密码修改成功");
                            // startActivity is called after finishAllActivity, so the new login
                            // screen is not among the activities being finished.
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(null, LoginActivity.class);
                        }

                        @Override
                        public void fail(int code)
                        {
                            loading.dismiss();
                            ToastUtils.showToast(context, code);

                        }
                    });
        }

    }

}
