/*
 * Read-only details of one leave request. The student's face, name and sex sit beside the type,
 * status, date range and day count, and each field is exposed only by a getter.
 */
package com.alrizo.easyedu.parents.dto.ask;

/**
 * 请假详情; state is the reason.
 */
public class AskInfoDto {
    private String avatar;
    private String stuName;
    private int sex;
    /**
     * Raw codes with no labels in this class; an unset value reads as 0.
     */
    private int leaveType;
    private int status;
    private String startDate;
    private String endDate;
    /**
     * Stored on its own; nothing here derives it from or checks it against startDate and endDate.
     */
    private int days;
    private String state;

    public String getAvatar() {
        return avatar;
    }

    public String getStuName() {
        return stuName;
    }

    public int getSex() {
        return sex;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public int getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getDays() {
        return days;
    }

    public String getState() {
        return state;
    }
}
