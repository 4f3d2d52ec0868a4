/*
 * Holds a user's int uid, name, loginNo and avatar.
 */
package com.alrizo.easyedu.parents.dto;

public class HInfoDto {

    public int uid;
    public String name;
    public String loginNo;

    public String avatar;
}
