package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's chat manager: conversations and their messages,
 * kept on the device in memory and keyed by conversation id alone.
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /**
     * Looks a conversation up by id. A caller that names a type knows the chat, so an existing
     * conversation takes that type (a message sent without a chat type made it a single chat).
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        } else if (conversation != null) {
            conversation.setType(type);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    /**
     * Adds the message to the conversation of its receiver.
     */
    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                type = EMConversation.EMConversationType.GroupChat;
            } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                type = EMConversation.EMConversationType.ChatRoom;
            }
            conversation = getConversation(message.getTo(), type, true);
        }
        conversation.appendMessage(message);
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = conversations.remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }
}
