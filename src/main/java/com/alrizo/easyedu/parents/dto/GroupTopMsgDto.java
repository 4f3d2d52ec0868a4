/*
 * Holds the text of a group's pinned message in one String field.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 群置顶消息
 */
public class GroupTopMsgDto {
    private String content;

    public String getContent() {
        return content;
    }
}
