/*
 * One row of the leave list. It is serializable so a whole row can travel in a Bundle and the
 * detail screen can receive it unchanged.
 */
package com.alrizo.easyedu.parents.dto.ask;

import java.io.Serializable;

/**
 * 请假. Put in Bundles as "AskListDto", so Serializable. createDate is a display string.
 */
public class AskListDto implements Serializable {
    /**
     * The request and student ids are longs, unlike the int ids in other types.
     */
    private long leaveId;
    private long stuId;
    private String stuName;
    private String avatar;
    private String createDate;
    private int leaveType;
    /**
     * A raw code; an unset value reads as 0.
     */
    private int status;

    public long getLeaveId() {
        return leaveId;
    }

    public long getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public int getStatus() {
        return status;
    }
}
