/*
 * Serializable holder for a student's school, gradeClass, name, id, int sex and avatar.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

public class ChildDto implements Serializable {
    public String school;
    public String gradeClass;
    public String stuName;
    public int stuId;
    public int sex;
    public String avatar;
}
