/*
 * Holds one points record: an introduce text, an int value and a createTime as a java.util.Date,
 * which stays null if never set.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.Date;

/**
 * 积分记录
 */
public class PointDto {
    private String introduce;
    private int value;
    private Date createTime;

    public String getIntroduce() {
        return introduce;
    }

    public int getValue() {
        return value;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
