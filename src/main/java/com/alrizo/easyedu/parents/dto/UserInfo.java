/*
 * Public-field user record; roleType here is a String while AdvaceDto stores roleType as an int,
 * so values must be converted when copying between them.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

/**
 * 接口返回用户信息
 */
public class UserInfo implements Serializable {
    public long stuId;          //学生信息
    public long classId;
    public String name;
    public String avatar;
    public String mobile;
    public int status;
    public int managerId;

    public String sessionId;
    public String lastAccessIp;
    public String lastAccessTime;

    public String endName;

    public String loginNo;
    public String hid;
    public String circleBgp;//封面.

    public String surname;

    /**
     * Both booleans default to false until assigned.
     */
    public boolean leaveHandle;
    public boolean instructor;//当前班是否是教管
    public int type;
    public String roleType;

    public long id;


}
