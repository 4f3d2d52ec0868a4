/*
 * Serializable record of one reply action. It holds the list row it came from, the nicknames and
 * ids of the replier and of the user replied to, a parent id and a type code. Plain getters and
 * setters only, with no checks on any value.
 */
package com.alrizo.easyedu.parents.dto.contacts;

import java.io.Serializable;

/**
 * 回复类型
 */

public class ReplayType implements Serializable{
    private int listviewPosition;//坐标
    private String replyNickName;//回复人昵称
    private String beReplyNickName;//被回复人昵称
    private long parentId;//父Id
    private int type;//回复类型
    private long replyUid;//回复人Id
    /**
     * User ids are held as long, while the row position and the type are held as int.
     */
    private long beReplyUid;//被回复人Id

    public int getListviewPosition() {
        return listviewPosition;
    }

    /**
     * Stored as given and never checked against any list size, so a caller must make sure the row
     * still exists before using it.
     */
    public void setListviewPosition(int listviewPosition) {
        this.listviewPosition = listviewPosition;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getBeReplyNickName() {
        return beReplyNickName;
    }

    public void setBeReplyNickName(String beReplyNickName) {
        this.beReplyNickName = beReplyNickName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getReplyUid() {
        return replyUid;
    }

    public void setReplyUid(long replyUid) {
        this.replyUid = replyUid;
    }

    public long getBeReplyUid() {
        return beReplyUid;
    }

    public void setBeReplyUid(long beReplyUid) {
        this.beReplyUid = beReplyUid;
    }
}
