package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * Working files of the app, kept in its own folder on external storage (internal storage when
 * there is none), so no storage permission is needed.
 */
public class SdCardUtil {

    /** "file://" URI of the fixed camera and crop output (avatar). */
    public static String TEMP;

    private static File rootDir;

    public static void initFileDir(Context context) {
        // This is the app's own folder, and it is null when external storage is not mounted.
        rootDir = context.getExternalFilesDir(null);
        if (rootDir == null) {
            rootDir = context.getFilesDir();
        }
        // mkdirs returns false when the folder already exists; the result is not needed.
        new File(rootDir, "camera").mkdirs();
        // Always the same file, so each capture or crop overwrites the last one.
        TEMP = "file://" + new File(rootDir, "temp.jpg").getAbsolutePath();
    }

    /** A new file path for a photo taken with the camera. */
    public static String getTempCamera() {
        // Named by the current millisecond; initFileDir must have set rootDir first.
        return new File(new File(rootDir, "camera"), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** The cache folder, ending with a separator. */
    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
