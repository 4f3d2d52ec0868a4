package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's chat manager: the signed-in user's conversations
 * and their messages, kept on the device in memory and keyed by conversation id alone. Sent messages
 * go to the chat service through ChatRelay; arriving ones join their conversations unread.
 */
public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> byUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    /** The conversations of a user. */
    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> conversations = byUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            byUser.put(user, conversations);
        }
        return conversations;
    }

    private Map<String, EMConversation> conversations() {
        return conversations(EMClient.getInstance().getCurrentUser());
    }

    /**
     * Looks a conversation up by id. A caller that names a type knows the chat, so an existing
     * conversation takes that type (a message sent without a chat type made it a single chat).
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
        } else if (conversation != null) {
            conversation.setType(type);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    /**
     * Adds the message to the conversation of its receiver, and hands it to the chat service.
     */
    public synchronized void sendMessage(EMMessage message) {
        conversation(conversations(), message.getTo(), message.getChatType()).appendMessage(message);
        ChatRelay.send(message);
    }

    /** The conversation with the id in the map, made with the type of the chat when new. */
    private static EMConversation conversation(Map<String, EMConversation> conversations, String id, EMMessage.ChatType chatType) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
            if (chatType == EMMessage.ChatType.GroupChat) {
                type = EMConversation.EMConversationType.GroupChat;
            } else if (chatType == EMMessage.ChatType.ChatRoom) {
                type = EMConversation.EMConversationType.ChatRoom;
            }
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = conversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Messages that arrived for the user join their conversations (a single chat's is the sender's,
     * a group's is the group's) unread; the listeners hear of them while the user is signed in.
     */
    synchronized void receive(final String user, final List<EMMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        for (EMMessage message : messages) {
            String id = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            message.unread = true;
            conversation(conversations(user), id, message.getChatType()).appendMessage(message);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EMMessageListener> called;
                synchronized (EMChatManager.this) {
                    called = new ArrayList<>(listeners);
                }
                if (user.equals(EMClient.getInstance().getCurrentUser())) {
                    for (EMMessageListener listener : called) {
                        listener.onMessageReceived(messages);
                    }
                }
            }
        });
    }
}
