/*
 * Collects free-text feedback, capped at 200 characters, and submits it through
 * CommonApi.feedBack. init attaches the toolbar, the submit button and a text watcher that trims
 * overlong input and updates the remaining-character counter. doSubmit rejects empty text and
 * shows the loading dialog while the request runs. It closes the screen on success, and on failure
 * the screen stays open with the text kept.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.CommonApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 用户反馈
 */
public class FeedBackActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @InjectView(R.id.content)
    EditText content;

    @InjectView(R.id.ok_btn)
    Button okBtn;

    @InjectView(R.id.toast)
    TextView toast;

    private final CommonApi commonApi = Http.http.createApi(CommonApi.class);


    @Override
    protected int getViewId() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before calling setText, which would otherwise
                // re-enter afterTextChanged; it finds itself through the view tag set in init.
                Object textWatchre = content.getTag();
                if (textWatchre instanceof TextWatcher) {
                    content.removeTextChangedListener((TextWatcher) textWatchre);
                }
                if (s != null && s.length() > 200) {
                    showMessage("输入的字数超过了限制");
                    // Keeps the first 200 characters, so 205 typed characters become 200 and the
                    // counter then reads 0.
                    String truncated = s.toString().substring(0, 200);
                    content.setText(truncated);
                }
                int len = content.getText().length();
                toast.setText("还可以输入" + (200 - len) + "个字");
                // Reattaches after the edit and stores itself in the tag again, so the next change
                // is handled the same way.
                content.addTextChangedListener(this);
                content.setTag(this);
            }
        };
        content.addTextChangedListener(textWatcher);
        content.setTag(textWatcher);
    }


    private void doSubmit() {
        String contentStr = content.getText() + "";
        if (CheckUtil.isNull(contentStr)) {
            showMessage("请输入您要反馈的内容");
        } else {
            loading.show();
            commonApi.feedBack(contentStr).enqueue(new CallBack<EmptyDto>() {
                @Override
                public void sucess(EmptyDto response) {
                    loading.dismiss();
                    showMessage("感谢您的反馈");
                    // The screen finishes only on success; on failure the typed text stays for
                    // another attempt.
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
