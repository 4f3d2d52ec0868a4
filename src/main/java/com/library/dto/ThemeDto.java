/*
 * Read-only holder of a group chat theme's hxGroupId, uid and name. Nothing here sets them.
 */
package com.library.dto;

/**
 * 群聊主题
 */
public class ThemeDto {
    private String hxGroupId;
    private String uid;
    private String name;

    public String getHxGroupId() {
        return hxGroupId;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
