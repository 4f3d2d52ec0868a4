package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMClient. Its chat service is the backend
 * stand-in (see ChatRelay): signing in records the user, and from then on what is addressed to the
 * signed-in user is fetched from there.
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
        // Ignores the password and always succeeds; the SDK verifies it server-side.
        new Thread() {
            @Override
            public void run() {
                currentUser = username;
                ChatRelay.start();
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
