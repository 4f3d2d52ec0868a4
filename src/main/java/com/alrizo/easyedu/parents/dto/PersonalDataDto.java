package com.alrizo.easyedu.parents.dto;

/**
 * 教师信息 (not read)
 */
public class PersonalDataDto {
}
