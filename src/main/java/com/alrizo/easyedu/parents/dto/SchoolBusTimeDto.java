/*
 * Holds one school bus schedule entry: the scheduled time and bus number as Strings, plus an int
 * direction type.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 校车时刻. type 0 is to school, 1 from school.
 */
public class SchoolBusTimeDto {
    private String scheduleTime;
    private String number;
    private int type;

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }
}
