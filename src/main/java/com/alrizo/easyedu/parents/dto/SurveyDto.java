package com.alrizo.easyedu.parents.dto;

/**
 * 问卷 (not read)
 */
public class SurveyDto {
}
