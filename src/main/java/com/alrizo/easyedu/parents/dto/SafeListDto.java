/*
 * Holds one safety item: its id, a collectId, banner, the author's avatar and name, content, the
 * media storageIdx and type, and the send time. No field has a setter, so a copy taken from a
 * Bundle carries exactly the values it was put in with.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

/**
 * 安全信息. Put in Bundles as "SafeListDto", so Serializable.
 */
public class SafeListDto implements Serializable {
    private long id;
    private long collectId;
    private String banner;
    private String avatar;
    private String storageIdx;
    private String content;
    private String name;
    private int type;
    private long sendTime;

    public long getId() {
        return id;
    }

    public long getCollectId() {
        return collectId;
    }

    public String getBanner() {
        return banner;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStorageIdx() {
        return storageIdx;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getSendTime() {
        return sendTime;
    }
}
