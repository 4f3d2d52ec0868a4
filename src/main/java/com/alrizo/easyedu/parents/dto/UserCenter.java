/*
 * Has the same ten fields as UserDetail but is Serializable, so it can pass through Java
 * serialization where UserDetail cannot.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

public class UserCenter implements Serializable {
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
