/*
 * Serializable holder for one list entry with ids, dates, a title, sender details and status
 * flags, each behind a getter and setter.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

public class QuestListDto implements Serializable {

    private String avatar;
    /**
     * The three date fields are longs that default to 0 until set; nothing here converts or
     * compares them.
     */
    private long createDate;
    private long finishDate;
    private long id;
    /**
     * An int, not a boolean, so any value can be stored; this class gives the values no meaning.
     */
    private int isEmergency;
    private boolean isFinished;
    private boolean isVoted;
    private long sendDate;
    private int sendUid;
    private String title;
    private String uName;
    /**
     * uid is a long while sendUid is an int, so copying uid into sendUid needs a narrowing cast.
     */
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(long finishDate) {
        this.finishDate = finishDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(int isEmergency) {
        this.isEmergency = isEmergency;
    }

    /**
     * The extra is prefix on a field already named isFinished makes JavaBeans derive the property
     * name isFinished from this accessor; isIsVoted works the same way.
     */
    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public int getSendUid() {
        return sendUid;
    }

    public void setSendUid(int sendUid) {
        this.sendUid = sendUid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
