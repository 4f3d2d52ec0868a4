package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's contact manager. Without a chat server a
 * friend request or a refusal has nobody to reach.
 */
public class EMContactManager {

    public void addContact(String username, String reason) throws HyphenateException {
    }

    /**
     * Refuses a friend request; the callback runs on a background thread.
     */
    public void asyncDeclineInvitation(final String username, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }.start();
    }
}
