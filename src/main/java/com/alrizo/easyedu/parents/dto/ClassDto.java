/*
 * Public fields only; stuId is an int while every other id here is a long.
 */
package com.alrizo.easyedu.parents.dto;

public class ClassDto {

    public long id;
    public long gradeId;
    public String alias;
    public long classId;
    public long teaLeaderId;
    public long commonId;
    public int stuId;
    public long createDate;
    public long updateDate;
}
