/*
 * Holds one school notice: the sender's uid, name and avatar, who signed it, its content, an
 * unread count, the media storageIdx, the send time and the media type.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 学校通知. type: 0 text, 1 images, 2 video, 3 voice; sendTime in ms.
 */
public class NotifyDto {
    /**
     * uid is a long here, unlike the String uids in many other classes of this package.
     */
    private long uid;
    private int unread;
    private String name;
    private String content;
    private String avatar;
    private String inscribePeople;
    private String storageIdx;
    private long sendTime;
    private int type;

    public long getUid() {
        return uid;
    }

    public int getUnread() {
        return unread;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInscribePeople() {
        return inscribePeople;
    }

    public String getStorageIdx() {
        return storageIdx;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }
}
