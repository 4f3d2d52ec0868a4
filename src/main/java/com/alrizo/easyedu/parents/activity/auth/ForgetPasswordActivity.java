/*
 * Screen for resetting a parent account password with a phone verification code. Clicks go to
 * onClick. The get-code view sends the trimmed phone number to getParentCode and, on success,
 * starts a 60-second countdown that keeps that view disabled. The complete button first checks
 * that phone, code and password are all filled, then calls setPassWordParent and closes the screen
 * on success. Both requests show the shared loading dialog and dismiss it in either callback; a
 * failure shows a toast for the returned code.
 */
package com.alrizo.easyedu.parents.activity.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

public class ForgetPasswordActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar     mTitleToolbar;
    @InjectView(R.id.phone_et)
    EditText    mPhoneEt;
    @InjectView(R.id.code_et)
    EditText    mCodeEt;
    @InjectView(R.id.password_et)
    EditText    mPasswordEt;
    @InjectView(R.id.get_code_tv)
    TextView    mGetCodeTv;

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Counts down 60000 ms in 1000 ms steps, so at 45000 ms left the label reads 45s. The view is
     * disabled on each tick and re-enabled only in onFinish, so a new code can be requested only
     * after the full minute.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeTv.setEnabled(false);
            mGetCodeTv.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mGetCodeTv.setText(R.string.gain);
            mGetCodeTv.setEnabled(true);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init() {
        setToolbar(mTitleToolbar);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the text view after the activity is
        // destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.complete_btn, R.id.get_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete_btn:
                String phone = mPhoneEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                String password = mPasswordEt.getText().toString().trim();

                // checkInputNull returns true when any field is empty, so the request is sent only
                // when all three fields are filled.
                if (!checkInputNull(phone, code, password)) {
                    updatePass(phone, code, password);
                }
                break;
            case R.id.get_code_tv:
                // Only an empty phone blocks the request; the number's format is not checked here.
                if (checkPhone(mPhoneEt.getText().toString().trim())) {
                    getCodeRequest();
                }
                break;
            default:

                break;
        }
    }

    private void getCodeRequest() {
        String phone = mPhoneEt.getText().toString().trim();
        loading.show();
        authApi.getParentCode(phone).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the view usable for a retry.
                mCountDownTimer.start();
                loading.dismiss();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    private boolean checkPhone(String phone) {
        boolean flag = true;

        if (CheckUtil.isNull(phone)) {
            flag = false;
            showMessage(getString(R.string.input_phone_number_hint));
        }

        return flag;
    }

    /**
     * 检查各项输入不为空
     *
     * @return true 为空
     */
    private boolean checkInputNull(String phone, String code, String password) {
        // Starts as true, meaning empty, and becomes false only when phone, code and password all
        // pass. Only the first empty field in that order is reported: a filled phone with a blank
        // code shows just the code hint.
        boolean flag = true;

        if (checkPhone(phone)) {
            if (CheckUtil.isNull(code)) {
                showMessage(getString(R.string.input_code_hint));
            } else if (CheckUtil.isNull(password)) {
                showMessage(getString(R.string.input_password_hint));
            } else {
                flag = false;
            }
        }

        return flag;
    }

    private void updatePass(String phone, String code, String password) {
        loading.show();
        authApi.setPassWordParent(phone, code, password).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();

                showMessage("修改成功");
                // The screen closes only on success; on failure it stays open with the entered
                // values for another try.
                finish();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

}
