package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's group manager: the groups whose messages the
 * user has blocked.
 */
public class EMGroupManager {

    private final Set<String> blockedGroups = new HashSet<>();

    public synchronized void blockGroupMessage(String groupId) throws HyphenateException {
        if (groupId == null) {
            throw new HyphenateException("invalid group id");
        }
        blockedGroups.add(groupId);
    }

    public synchronized void unblockGroupMessage(String groupId) throws HyphenateException {
        if (groupId == null) {
            throw new HyphenateException("invalid group id");
        }
        blockedGroups.remove(groupId);
    }
}
