package com.library.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的单例，key 见 PreferenceKey
 */
public class Preference {

    private static Preference preference;
    private SharedPreferences sharedPreferences;

    private Preference(Context context) {
        sharedPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static synchronized Preference instance(Context context) {
        if (preference == null) {
            preference = new Preference(context.getApplicationContext());
        }
        return preference;
    }
}
