/*
 * Public-field user profile; id is a String and sex an int, with no checks on either here.
 */
package com.alrizo.easyedu.parents.dto;

public class UserDetail {
    public String id;
    public int points;
    public String gradeClass; //班级
    public String schoolName; //学校
    public String duty;//职务
    public String name;
    public int sex;

    public String introduce;
    public String avatar;
    public String mobile;

}
