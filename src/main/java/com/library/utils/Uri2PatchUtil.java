package com.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Uri2PatchUtil {

    /**
     * The file path behind a picked picture: the path of a file URI, or the media store's data
     * column of a content URI. Throws when the provider gives no path.
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            // Only the first row is read.
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (path == null) {
                throw new IllegalArgumentException("no file path for " + uri);
            }
            return path;
        } finally {
            // Closed in every case, also when the column is missing or the path is null.
            cursor.close();
        }
    }
}
