/*
 * Holds one class, named by alias, with the parents that can be chosen from it; each parent entry
 * also carries a stuId.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 选择学生: a class with its parents
 */
public class ChooseStuDto {
    private String alias;
    private List<ParentsBean> parents;

    public String getAlias() {
        return alias;
    }

    public List<ParentsBean> getParents() {
        return parents;
    }

    public static class ParentsBean {
        private String id;
        private String uid;
        /**
         * stuId ties this parent entry to a student, and like id and uid it is held as a String.
         */
        private String stuId;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getStuId() {
            return stuId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
