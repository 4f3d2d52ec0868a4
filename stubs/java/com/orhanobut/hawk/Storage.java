// Stand-in for Hawk 1.x's SQLite storage: one table of key, value class and value text in the
// app's database "Hawk", so stored values survive an app restart.
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Storage extends SQLiteOpenHelper {

    Storage(Context context) {
        super(context, "Hawk", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hawk (key TEXT PRIMARY KEY, type TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    boolean put(String key, String type, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("type", type);
        values.put("value", value);
        return getWritableDatabase().insertWithOnConflict("hawk", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** {type, value}, or null when the key is absent. */
    String[] get(String key) {
        Cursor c = getReadableDatabase().rawQuery("SELECT type, value FROM hawk WHERE key = ?", new String[]{key});
        try {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        } finally {
            c.close();
        }
    }

    boolean delete(String key) {
        return getWritableDatabase().delete("hawk", "key = ?", new String[]{key}) > 0;
    }
}
