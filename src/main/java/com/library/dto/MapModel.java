package com.library.dto;

/**
 * 弹出列表的一项
 */
public class MapModel {
    /**
     * key and value are the pair PopDialog passes to its callback.
     */
    public String key;
    public String value;
    /**
     * 为 true 时文字用主色
     */
    public boolean hasSelected;
    /**
     * 图标资源id，null 时不显示图标
     */
    public Integer icon;
}
