/*
 * Shows one web page. onGetBundle reads the url and the toolbar title, and init enables JavaScript
 * and loads the url.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;

/**
 * 网页：extras url 与 title(标题栏文字)
 */
public class WebViewActivity extends BasicActivity {

    private String url;
    private String title;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        setToolbar((Toolbar) findViewById(R.id.title_toolbar), title);
        WebView webView = (WebView) findViewById(R.id.webview);
        // WebView starts with JavaScript off, so pages that need scripts depend on this line.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
