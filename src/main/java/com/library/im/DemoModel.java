/*
 * The constructor must run before the setter, because it initialises the PreferenceManager that
 * the setter writes to.
 */
package com.library.im;

import android.content.Context;

import com.library.im.utils.PreferenceManager;

/**
 * The chat settings, stored through PreferenceManager.
 */
public class DemoModel {

    public DemoModel(Context context) {
        PreferenceManager.init(context);
    }

    public void setSettingMsgNotification(boolean enabled) {
        PreferenceManager.getInstance().setSettingMsgNotification(enabled);
    }
}
