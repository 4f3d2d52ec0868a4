/*
 * Serializable pair of a long id and a name.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;

/**
 * 名字Dto
 */
public class NameDto implements Serializable {
    public long id;
    public String name;
}
