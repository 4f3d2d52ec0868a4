package com.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /** The app's versionCode, sent to the server when checking for an update. */
    public static Integer getVesion(Context context) {
        // Boxed from the int versionCode, so it is never null here.
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 load only the basic package fields, which include the version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
