/*
 * Holds public fields with no methods, so callers read and write values directly; ints start at 0
 * and strings at null until assigned.
 */
package com.alrizo.easyedu.parents.dto;

public class AdvaceDto {

    public int id;
    public int type;
    public String title;
    public String image;
    public String url;
    public int managerId;
    public int sorts;
    public int roleType;
    public int classId;
    public int stuId;
    public int status;
    public String name;
    public String loginNo;

    public String mobile;
    public String avatar;
    public String circleBgp;

    public String lastAccessIp;
    public String lastAccessTime;
    public String sessionId;
}
