/*
 * Attributes here hold strings only, whereas the Hyphenate SDK's EMMessage also takes int, long,
 * boolean and JSON attribute values.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMMessage: one chat message, sent by the
 * signed-in user or arrived from the chat service, with a body and string attributes.
 */
public class EMMessage {

    /**
     * Four types only; the Hyphenate SDK also has location, file and command messages.
     */
    public enum Type {
        TXT, IMAGE, VIDEO, VOICE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final long msgTime;
    private ChatType chatType = ChatType.Chat;
    boolean unread;
    final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Type type, EMMessageBody body, String to) {
        this(String.valueOf(lastId.incrementAndGet()), type, body, EMClient.getInstance().getCurrentUser(), to, System.currentTimeMillis());
    }

    /** A message as the chat service hands it on. */
    EMMessage(String msgId, Type type, EMMessageBody body, String from, String to, long msgTime) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), username);
    }

    public static EMMessage createImageSendMessage(String filePath, String username) {
        return new EMMessage(Type.IMAGE, new EMFileMessageBody(filePath), username);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String username) {
        return new EMMessage(Type.VIDEO, new EMFileMessageBody(videoPath), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }
}
