/*
 * Read-only holder for one child's profile: every field is private with only a getter and there
 * are no setters, so instances carry whatever values the code that creates them writes.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 孩子信息. sex 0 is female; relationType 0 father, 1 mother.
 */
public class StudentInfoDto {
    private String avatar;
    private String stuName;
    private String school;
    private String gradeClass;
    /**
     * An unset int reads as 0, so a missing sex or relationType shows as female or father.
     */
    private int sex;
    /**
     * Kept as text; nothing here parses or checks the date.
     */
    private String birthDay;
    private int relationType;

    public String getAvatar() {
        return avatar;
    }

    public String getStuName() {
        return stuName;
    }

    public String getSchool() {
        return school;
    }

    public String getGradeClass() {
        return gradeClass;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public int getRelationType() {
        return relationType;
    }
}
