// Stand-in for com.orhanobut.hawk.Hawk (Hawk 1.x key-value store, not served here): keeps each value
// as its class name plus Gson JSON in the app's SQLite storage, so get returns the type that was put.
package com.orhanobut.hawk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class Hawk {

    static Storage storage;
    private static final Gson gson = new Gson();

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    /** A null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (value == null) return remove(key);
        String type = value.getClass().getName();
        if (value instanceof List) {
            // a list comes back as a mutable ArrayList of its elements' class
            type = "java.util.ArrayList";
            for (Object o : (List<?>) value) {
                if (o != null) {
                    type += "<" + o.getClass().getName();
                    break;
                }
            }
        }
        return storage.put(key, type, gson.toJson(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String[] row = storage.get(key);
        if (row == null) return null;
        try {
            String[] type = row[0].split("<");
            Type t = Class.forName(type[0]);
            if (type.length > 1) t = TypeToken.getParameterized(t, Class.forName(type[1])).getType();
            return (T) gson.fromJson(row[1], t);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String key) {
        return storage.delete(key);
    }
}
