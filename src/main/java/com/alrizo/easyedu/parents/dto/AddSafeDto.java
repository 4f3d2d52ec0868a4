package com.alrizo.easyedu.parents.dto;

/**
 * 发布安全信息的结果 (not read)
 */
public class AddSafeDto {
}
