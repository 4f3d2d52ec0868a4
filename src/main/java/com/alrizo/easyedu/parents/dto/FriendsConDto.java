/*
 * Pairs a ClassDto list with a CircleDto list; both start null.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

public class FriendsConDto {
    public List<ClassDto> classes;         //班级
    public List<CircleDto> circleList;
}
