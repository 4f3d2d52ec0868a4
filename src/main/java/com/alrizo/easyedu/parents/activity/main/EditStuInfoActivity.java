/*
 * Screen for editing one piece of a child's data, at present only the name. The caller passes a
 * type and the current value in the intent extras, and the user edits the text. The right-hand
 * button then sends the text to the server through AuthApi. Only when the server reports success
 * does the activity return the new value to its caller as RESULT_OK and close. On failure it shows
 * a message and stays open, so the user can try again.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;

/*
 * 描述:编辑孩子的信息
 */
public class EditStuInfoActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.edit_query)
    EditText editQuery;
    @InjectView(R.id.edit_delete)
    ImageView delete;
    @InjectView(R.id.right_btn)
    Button rightBtn;

    /**
     * Set from the intent's "type" extra, where 1 means edit the name; it stays 0 when no extras
     * are given.
     */
    int type;//编辑类型

    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        rightBtn.setText("完成");
        rightBtn.setVisibility(View.VISIBLE);
        if (bundle != null) {
            type = bundle.getInt("type");
            if(type == 1){
                setToolbar(titleToolbar, "修改姓名");
                editQuery.setHint("请输入姓名");
            }
            // Prefills the current value and moves the cursor to its end, e.g. "Lily" puts the
            // cursor at index 4.
            editQuery.setText(bundle.getString("value", ""));
            editQuery.setSelection(editQuery.getText().length());
        }

    }

    @OnClick({R.id.edit_delete, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                String value = editQuery.getText().toString().trim();
                // For any type other than 1, this button does nothing.
                if (type == 1) { //修改姓名
                    if (CheckUtil.isNull(value)) {
                        showMessage("请输入姓名");
                    } else {
                      saveName(value);
                    }
                }
                break;
            case R.id.edit_delete:
                editQuery.setText("");
                break;
            default:
                break;
        }
    }

    private void saveName(final String value){
        authApi.updateStuName(value).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                showMessage("更改孩子姓名成功");
                finishBack(value);
            }

            @Override
            public void fail(int code) {
                showMessage("更改孩子姓名失败");
            }
        });
    }

    /**
     * Returns the saved value under the "value" key, so the calling screen receives the name the
     * server accepted.
     */
    public void finishBack(String value){
        Intent intent = new Intent();
        intent.putExtra("value", value);
        setResult(RESULT_OK, intent);
        finish();
    }
}
