/*
 * Shows the about screen: the toolbar, the installed version name, and the support phone and URL
 * from string resources. init needs the five @InjectView fields already bound, and it registers
 * this activity as the click listener on the phone and URL rows. onClick only acts on the URL row.
 * It opens WebViewActivity with the support URL and a fixed title in a Bundle.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.SystemUtil;
import com.alrizo.easyedu.parents.R;

public class AboutActivity extends BasicActivity implements View.OnClickListener {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.version)
    TextView version;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.url)
    TextView url;

    /**
     * The screen takes no arguments, so the incoming bundle is ignored.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // The version label shows the app's version name from SystemUtil, not a resource string.
        version.setText(SystemUtil.getVersionName(context));
        phone.setText(getResources().getString(R.string.suport_phone));
        url.setText(getResources().getString(R.string.suport_url));
        url.setOnClickListener(this);
        phone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.url:
                Bundle bundle = new Bundle();
                // The keys "url" and "title" are the ones put into the Bundle passed to
                // WebViewActivity; the URL is the same resource shown in the row.
                bundle.putString("url", getResources().getString(R.string.suport_url));
                bundle.putString("title", "官方网站");
                startActivity(bundle, WebViewActivity.class);
                break;
        }
    }
}
