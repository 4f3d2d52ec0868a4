/*
 * Holds content, updateDate, url and version, all as plain Strings.
 */
package com.alrizo.easyedu.parents.dto;

public class VesionDto {

    public String content;
    public String updateDate;
    public String url;
    public String version;
}
