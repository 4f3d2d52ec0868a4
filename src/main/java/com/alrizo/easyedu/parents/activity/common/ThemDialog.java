/*
 * Shows three theme choices in a dialog. A tap saves the matching style and relaunches the app so
 * the choice takes effect.
 */
package com.alrizo.easyedu.parents.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;

/**
 * 主题选择对话框. A tap on a theme stores its style id in Hawk under "theme" and restarts the app
 * from SplashActivity, so every screen is created again.
 */
public class ThemDialog extends Dialog implements View.OnClickListener {
    /**
     * ITEMS and THEMES are parallel arrays: the button at index i selects the style at index i, so
     * both must keep the same length and order.
     */
    private static final int[] ITEMS = {R.id.them_blue, R.id.them_green, R.id.them_orange};
    private static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme_Green, R.style.AppTheme_Orange};

    public ThemDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_them);
        setCanceledOnTouchOutside(true);
        for (int id : ITEMS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: tapping them_green matches index 1 and stores AppTheme_Green.
        for (int i = 0; i < ITEMS.length; i++) {
            if (ITEMS[i] == v.getId()) {
                Hawk.put("theme", THEMES[i]);
            }
        }
        dismiss();
        Intent intent = new Intent(getContext(), SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK ends the existing task and starts SplashActivity as
        // the root of a new one, so no older screen stays with the old theme.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }
}
