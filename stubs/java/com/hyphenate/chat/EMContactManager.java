package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's contact manager. Without a chat server a
 * friend request or a refusal has nobody to reach, so only the arguments are checked.
 */
public class EMContactManager {

    public void addContact(String username, String reason) throws HyphenateException {
        if (username == null || username.length() == 0) {
            throw new HyphenateException("invalid user name");
        }
    }

    /**
     * Refuses a friend request; the callback runs on a background thread.
     */
    public void asyncDeclineInvitation(final String username, final EMCallBack callback) {
        new Thread() {
            @Override
            public void run() {
                if (username == null || username.length() == 0) {
                    callback.onError(1, "invalid user name");
                } else {
                    callback.onSuccess();
                }
            }
        }.start();
    }
}
