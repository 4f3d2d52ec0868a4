package com.library.im.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * One row of the conversation list.
 */
public class SelfConversation {
    /** conversation id: the peer's chat id, or the chat group id */
    public String username;
    /** group or chat room */
    public boolean isGroup;
    /**
     * isGroup is true for every type other than Chat.
     */
    public EMConversation.EMConversationType type;
    /** key of the name and avatar: "gcId_x" for a group (x = chat group id), else the id */
    public String searchName;
    /**
     * Unread count at the time the list was built.
     */
    public int unread;
    public EMMessage lastMessage;
}
