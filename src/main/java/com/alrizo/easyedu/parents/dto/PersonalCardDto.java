/*
 * Holds one person's card: id, type, name, avatar, hid, login number, remark, class name and
 * introduction. Only remark has a setter, so it is the one field client code can change after the
 * card is filled. A remark set before the card is put into a Bundle is serialized with it.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

/**
 * 名片. Put in Bundles as "personalCard", so Serializable. type 0 is a teacher.
 */
public class PersonalCardDto implements Serializable {
    private long id;
    private int type;
    private String name;
    private String avatar;
    private String hid;
    private String loginNo;
    private String remark;
    private String className;
    private String introduce;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHid() {
        return hid;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClassName() {
        return className;
    }

    public String getIntroduce() {
        return introduce;
    }
}
