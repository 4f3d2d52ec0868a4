package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's group manager. Without a chat server no group
 * message arrives, so there is nothing to block.
 */
public class EMGroupManager {

    public void blockGroupMessage(String groupId) throws HyphenateException {
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
    }
}
