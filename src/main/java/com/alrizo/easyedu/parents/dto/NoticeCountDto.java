/*
 * Holds nine int counters, each behind its own getter and setter pair and each 0 until set;
 * callers read them one at a time, since no total is computed here.
 */
package com.alrizo.easyedu.parents.dto;

public class NoticeCountDto {

    private int attendaceCount;
    private int teaCircleCount;
    private int classCircleCount;
    private int homeworkCount;
    private int noticeCount;
    private int sMngCount;
    private int sForCount;
    private int schoolCount;

    public int getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(int schoolCount) {
        this.schoolCount = schoolCount;
    }
    /**
     * The field and both accessors share the spelling attendace, so any code that refers to this
     * property by name must use it.
     */
    public int getAttendaceCount() {
        return attendaceCount;
    }

    public void setAttendaceCount(int attendaceCount) {
        this.attendaceCount = attendaceCount;
    }

    public int getTeaCircleCount() {
        return teaCircleCount;
    }

    public void setTeaCircleCount(int teaCircleCount) {
        this.teaCircleCount = teaCircleCount;
    }

    public int getClassCircleCount() {
        return classCircleCount;
    }

    public void setClassCircleCount(int classCircleCount) {
        this.classCircleCount = classCircleCount;
    }

    /**
     * Under standard JavaBeans naming this getter maps to the property SForCount, which differs
     * from the field name sForCount; the same holds for SMngCount and SClassCount.
     */
    public int getSForCount() {
        return sForCount;
    }

    public void setSForCount(int sForCount) {
        this.sForCount = sForCount;
    }

    public int getSMngCount() {
        return sMngCount;
    }

    public void setSMngCount(int sMngCount) {
        this.sMngCount = sMngCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public int getSClassCount() {
        return sClassCount;
    }

    public void setSClassCount(int sClassCount) {
        this.sClassCount = sClassCount;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect the
     * methods that use it.
     */
    private int sClassCount;

}
