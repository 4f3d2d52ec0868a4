/*
 * Posts a circle entry made of text and optional storage ids, reusing the add screen it extends.
 * That screen has its title, bottom bar and record controls hidden and a submit button shown.
 * submitData checks that something was entered, then sends it with the class id and send type from
 * the bundle. On success it raises the two shared update flags and closes with a result.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.common.BasicAddActivity;
import com.alrizo.easyedu.parents.api.CircleApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

public class SendCircleActivity extends BasicAddActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    private final CircleApi circleApi = Http.http.createApi(CircleApi.class);
    @InjectView(R.id.bottom)
    LinearLayout bottom;

    private int sendType;
    private Long classId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        sendType = bundle.getInt("type");
        classId = bundle.getLong("classId");
        // getLong gives 0 for a missing key, and 0 is turned into null so the request carries no
        // class id.
        if (classId ==0){
            classId = null;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_circle_add;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // The toolbar is set before the parent's init runs, and the views are hidden only
        // afterwards.
        super.init();
        msgTitle.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        record.setVisibility(View.GONE);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(getResources().getString(R.string.submit));
    }

    @Override
    protected void submitData(final String storageIds) {
        String text = content.getText() + "";
        // A post needs text or storage ids. With neither, the loading dialog is closed if it is
        // showing, and a prompt is shown instead of sending.
        if (storageIds == null && CheckUtil.isNull(text)) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            showMessage("说点什么吧");
            return;
        }
        loading.show();
        circleApi.sendCircle(classId,storageType, storageIds, text,sendType).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                showMessage("发布成功");
                //更新成长圈
                AppConstants.UPDATE_CIRCLE = true;
                //更新个人成长圈
                AppConstants.UPDATE_PERSON = true;
                finishResult();
            }

            @Override
            public void fail(int code) {
                // On failure the screen stays open with the entered content, so the user can
                // submit again.
                ToastUtils.showToast(context, code);
                loading.dismiss();
            }
        });
    }
}
