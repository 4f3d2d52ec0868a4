/*
 * Keeps the chat settings in one private SharedPreferences file behind a process-wide singleton.
 * init must run before getInstance, which returns null until then, and later calls to init keep
 * the first instance.
 */
package com.library.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings, kept in SharedPreferences. init runs in HxHelper.init.
 */
public class PreferenceManager {

    private static final String KEY_MSG_NOTIFICATION = "shared_key_setting_notification";
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is stored so that the singleton does not hold on to the
            // activity or service that called init.
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    public static synchronized PreferenceManager getInstance() {
        return instance;
    }

    /** 新消息通知，默认开启 */
    public boolean getSettingMsgNotification() {
        return preferences.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean enabled) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        preferences.edit().putBoolean(KEY_MSG_NOTIFICATION, enabled).apply();
    }
}
