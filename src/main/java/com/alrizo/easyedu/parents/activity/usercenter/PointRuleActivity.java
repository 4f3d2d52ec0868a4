/*
 * Screen that PointActivity opens from its rule link. It binds one WebView from its layout; its
 * bundle and init hooks do nothing.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.alrizo.easyedu.parents.R;

public class PointRuleActivity extends BasicActivity {
    @InjectView(R.id.webview)
    WebView webView;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_point_layout;
    }

    @Override
    protected void init() {

    }
}
