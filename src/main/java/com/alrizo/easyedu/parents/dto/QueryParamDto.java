package com.alrizo.easyedu.parents.dto;

/**
 * 问卷题目, sent as JSON; checkOption holds the options as a JSON string
 */
public class QueryParamDto {
    /**
     * Setters only, and nothing in this class reads these fields. checkOption is a String, not a
     * list.
     */
    private int idx;
    private String banner;
    private String checkOption;

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCheckOption(String checkOption) {
        this.checkOption = checkOption;
    }
}
