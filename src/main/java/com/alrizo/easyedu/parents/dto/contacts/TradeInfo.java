/*
 * One feed post: its text, a creation time as a number, its images and a link, exposed read-only.
 */
package com.alrizo.easyedu.parents.dto.contacts;

import java.util.List;

/**
 * 动态
 */
public class TradeInfo {
    private String content;
    private long createTime;
    private List<String> imageList;
    private String link;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public String getLink() {
        return link;
    }
}
