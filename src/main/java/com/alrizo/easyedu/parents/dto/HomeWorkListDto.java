/*
 * Holds one homework list entry: course image and id, who signed it, its content, an unread count,
 * the send time, and the media type with its storageIdx.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 作业. type: 0 text, 1 images, 2 video, 3 voice; sendTime in ms.
 */
public class HomeWorkListDto {
    private String courseImg;
    private String inscribePeople;
    private String content;
    private int unread;
    private long sendTime;
    private int courseId;
    /**
     * courseId and homeWorkId are ints, while many other ids in this package are Strings or longs.
     */
    private int homeWorkId;
    private String storageIdx;
    private int type;

    public String getCourseImg() {
        return courseImg;
    }

    public String getInscribePeople() {
        return inscribePeople;
    }

    public String getContent() {
        return content;
    }

    public int getUnread() {
        return unread;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getHomeWorkId() {
        return homeWorkId;
    }

    public String getStorageIdx() {
        return storageIdx;
    }

    public int getType() {
        return type;
    }
}
