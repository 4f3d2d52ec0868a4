package com.library.im.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The members picked for @-mentions in the message being typed.
 */
public class EaseAtMessageHelper {

    /**
     * One instance for the whole process, so every chat screen shares the same picks until clear()
     * runs.
     */
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    /** display name → chat id */
    private final Map<String, String> users = new LinkedHashMap<>();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /**
     * Picking a second member with the same display name replaces the earlier id.
     */
    public synchronized void addUser(String username, String hid) {
        users.put(username, hid);
    }

    /**
     * The ids of the picked members whose "@name" is still in the text, joined with commas, or
     * null when there are none.
     */
    public synchronized String getAtList(String content) {
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String> user : users.entrySet()) {
            // Plain substring test. The LinkedHashMap keeps pick order, so picks A then B give
            // "idA,idB".
            if (content.contains("@" + user.getKey())) {
                list.append(list.length() == 0 ? "" : ",").append(user.getValue());
            }
        }
        return list.length() == 0 ? null : list.toString();
    }

    public synchronized void clear() {
        users.clear();
    }
}
