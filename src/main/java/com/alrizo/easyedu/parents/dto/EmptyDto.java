package com.alrizo.easyedu.parents.dto;

/**
 * 空结果
 */
public class EmptyDto {
}
