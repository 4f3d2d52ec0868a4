/*
 * Holds the parents shown for a group, grouped under schools in two lists. Both school types share
 * one shape, a name plus a list of parents. Each parent carries id, uid, name and avatar as
 * Strings; unlike the parents in AppInstallDto, there is no login number and no login flag. No
 * class here has a setter, so this code only ever reads the fields.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 群组查看: schools with their parents
 */
public class GroupShowDto {
    private List<PrivateSchoolListBean> privateSchoolList;
    private List<PublicSchoolListBean> publicSchoolList;

    public List<PrivateSchoolListBean> getPrivateSchoolList() {
        return privateSchoolList;
    }

    public List<PublicSchoolListBean> getPublicSchoolList() {
        return publicSchoolList;
    }

    /**
     * One school with its parents. It has the same shape as PublicSchoolListBean but is a distinct
     * type, so the two lists must be walked separately.
     */
    public static class PrivateSchoolListBean {
        private String name;
        private List<ParentsBean> parents;

        public String getName() {
            return name;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        public static class ParentsBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    public static class PublicSchoolListBean {
        private String name;
        private List<ParentsBean> parents;

        public String getName() {
            return name;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        /**
         * Same four String fields as the private-school ParentsBean, but a separate nested type.
         */
        public static class ParentsBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
