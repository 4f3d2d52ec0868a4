package com.library.im.domain;

/**
 * A friend invitation kept by InviteMessgeDao.
 */
public class InviteMessage {

    /**
     * Stored by ordinal, so the order must not change.
     */
    public enum InviteMesageStatus {
        /** 收到好友邀请 */
        BEINVITEED,
        /** 同意了邀请 */
        IAGREED,
        /** 拒绝了邀请 */
        IREFUSED
    }

    /**
     * Immutable: every field is set once in the constructor and only read through the getters.
     */
    private final int id;
    private final String from;
    private final InviteMesageStatus status;

    public InviteMessage(int id, String from, InviteMesageStatus status) {
        this.id = id;
        this.from = from;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }
}
