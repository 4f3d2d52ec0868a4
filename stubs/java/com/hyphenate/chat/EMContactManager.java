package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's contact manager: a friend request goes to the
 * chat service (ChatRelay), and one that arrives for the signed-in user reaches the listener.
 */
public class EMContactManager {

    private volatile EMContactListener listener;

    /**
     * Sends a friend request; it returns once the chat service has it.
     */
    public void addContact(String username, String reason) throws HyphenateException {
        ChatRelay.call("im/invite", "from", EMClient.getInstance().getCurrentUser(), "to", username, "reason", reason);
    }

    /**
     * Refuses a friend request; the callback runs on a background thread.
     */
    public void asyncDeclineInvitation(final String username, final EMCallBack callback) {
        // Only reports success; no refusal reaches the server, as it does in the SDK.
        new Thread() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }.start();
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** A friend request that arrived for the user; the listener hears of it while the user is signed in. */
    void invited(final String user, final String from, final String reason) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EMContactListener called = listener;
                if (called != null && user.equals(EMClient.getInstance().getCurrentUser())) {
                    called.onContactInvited(from, reason);
                }
            }
        });
    }
}
