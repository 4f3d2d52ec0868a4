package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMClient. There is no chat server here: signing
 * in only records the user, and the managers keep everything on the device in memory.
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Signs the user in on a background thread.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                currentUser = username;
                callback.onSuccess();
            }
        }.start();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
