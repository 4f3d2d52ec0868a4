package com.alrizo.easyedu.parents.dto;

/**
 * 广告 (not read)
 */
public class AdDto {
}
