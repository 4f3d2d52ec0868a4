/*
 * Base for the app's fragments. onCreateView records the host activity, inflates the subclass
 * layout, injects views and calls init, so init runs again each time the view is recreated.
 * Message and navigation helpers mirror BasicActivity, with results routed back to the fragment.
 * Two helpers let a layout pad itself under a translucent status bar.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 所有fragment的基类；每次创建视图都会注入并调用 init
 */
public abstract class BasicFragment extends Fragment {

    protected BasicActivity context;
    protected View rootView;

    protected abstract int getViewId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BasicActivity, or this cast throws ClassCastException.
        context = (BasicActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getViewId(), container, false);
        ButterKnife.inject(this, rootView);
        init();
        return rootView;
    }

    public void showMessage(String msg) {
        // Goes through the activity, so the toast is posted to the UI thread.
        context.showMessage(msg);
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 结果回到本fragment的 onActivityResult
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 窗口为透明状态栏时内容画在状态栏下面，顶部需要留出状态栏高度
     */
    protected boolean getFillStatusBar() {
        // True only when the translucent-status flag bit is set on the window.
        return (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    protected int getStatusBarHeight() {
        // Looks up the platform dimen by name and falls back to 0 when it is absent.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
