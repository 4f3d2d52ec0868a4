/*
 * Has setters but no getters, so code sets id, the int type and the String stuId, and nothing in
 * the class reads them back.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 发送对象, sent as JSON
 */
public class RangeDto {
    private String id;
    private int type;
    private String stuId;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }
}
