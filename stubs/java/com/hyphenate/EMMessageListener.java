package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMMessageListener: told of messages that arrive
 * for the signed-in user, on the main thread here.
 */
public interface EMMessageListener {
    /**
     * The SDK's interface also has calls for command, read and delivered messages.
     */
    void onMessageReceived(List<EMMessage> messages);
}
