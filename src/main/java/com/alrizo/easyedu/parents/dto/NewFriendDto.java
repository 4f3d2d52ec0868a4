/*
 * Unlike most classes in this package, it has a setter for every field, so client code fills it
 * field by field. status reuses the invite message status type from the IM library rather than a
 * code of its own.
 */
package com.alrizo.easyedu.parents.dto;

import com.library.im.domain.InviteMessage;

/**
 * 好友邀请, built on the client from an InviteMessage
 */
public class NewFriendDto {
    private String avatar;
    private String hid;
    private String name;
    private int msgId;
    /**
     * Holds the IM library's status value and is null until setStatus is called.
     */
    private InviteMessage.InviteMesageStatus status;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public InviteMessage.InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessage.InviteMesageStatus status) {
        this.status = status;
    }
}
