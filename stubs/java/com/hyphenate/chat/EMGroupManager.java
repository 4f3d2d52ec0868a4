package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's group manager: blocking a group's messages tells
 * the chat service (ChatRelay) to keep them from the signed-in user.
 */
public class EMGroupManager {

    public void blockGroupMessage(String groupId) throws HyphenateException {
        ChatRelay.call("im/block", "user", EMClient.getInstance().getCurrentUser(), "group", groupId, "block", "true");
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        ChatRelay.call("im/block", "user", EMClient.getInstance().getCurrentUser(), "group", groupId, "block", "false");
    }
}
