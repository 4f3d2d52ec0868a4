package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

/**
 * 推送消息. Stored in Hawk "tuisong" as a list and put in Bundles, so Serializable.
 */
public class TuiSongDto implements Serializable {
    /**
     * With no serialVersionUID declared, adding or renaming fields changes the computed one.
     * Copies serialized before that may then fail to load.
     */
    private int type;
    private int targetId;
    private String title;
    private String content;
    private String stuId;
    private String uid;

    public int getType() {
        return type;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStuId() {
        return stuId;
    }

    public String getUid() {
        return uid;
    }
}
