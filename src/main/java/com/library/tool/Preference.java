/*
 * Holds one Preference, created on the first call to instance and returned by every later call.
 * The synchronized accessor keeps two threads' first calls from creating two of them.
 */
package com.library.tool;

import android.content.Context;

/**
 * 偏好设置的单例，key 见 PreferenceKey；BaseDialog 只取它的实例
 */
public class Preference {

    private static Preference preference;

    public static synchronized Preference instance(Context context) {
        if (preference == null) {
            preference = new Preference();
        }
        return preference;
    }
}
