/*
 * Holds hid, stuId and uid, all as Strings rather than numbers.
 */
package com.alrizo.easyedu.parents.dto;

public class GroupMemberDto {

    public String hid;

    public String stuId;
    public String uid;
}
