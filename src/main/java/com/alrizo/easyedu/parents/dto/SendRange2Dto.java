/*
 * Holds one node of the send range tree: its id, display text, icon, a children flag, and a data
 * part that names the target by targetId, targetType and stuId. children is only a boolean, so the
 * node holds none of its children itself.
 */
package com.alrizo.easyedu.parents.dto;

/**
 * 发送范围树的一个节点 (loaded level by level); children tells whether it has any.
 */
public class SendRange2Dto {
    private String id;
    private String text;
    private String icon;
    private boolean children;
    private DataBean data;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChildren() {
        return children;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String targetId;
        private String targetType;
        private String stuId;

        public String getTargetId() {
            return targetId;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getStuId() {
            return stuId;
        }
    }
}
