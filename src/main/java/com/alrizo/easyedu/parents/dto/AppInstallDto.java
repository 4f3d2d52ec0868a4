/*
 * Holds the people whose app install and login state is reported, grouped four ways. The
 * private-school and public-school lists each nest parents under a school name, while the
 * teacher-leader list and the all-teachers list hold people directly. Every person class carries
 * the same six fields (id, uid, name, avatar, loginNo and the login flag), so code walking the
 * lists reads each one the same way. The four person classes still share no common type. No class
 * here has a setter or constructor, so nothing in this file assigns a field, and an absent list
 * stays null.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * APP安装情况; isLogin tells whether the user has ever logged in.
 */
public class AppInstallDto {
    /**
     * Each entry groups a school's parents under the school's name; publicSchoolList has the same
     * shape but a different element type.
     */
    private List<PrivateSchoolListBean> privateSchoolList;
    private List<PublicSchoolListBean> publicSchoolList;
    private List<TeaLeaderListBean> teaLeaderList;
    private List<AllTeacheresBean> allTeacheres;

    public List<PrivateSchoolListBean> getPrivateSchoolList() {
        return privateSchoolList;
    }

    public List<PublicSchoolListBean> getPublicSchoolList() {
        return publicSchoolList;
    }

    public List<TeaLeaderListBean> getTeaLeaderList() {
        return teaLeaderList;
    }

    public List<AllTeacheresBean> getAllTeacheres() {
        return allTeacheres;
    }

    /**
     * One school with its parents. It has the same shape as PublicSchoolListBean, but the two are
     * distinct types, so a list of one cannot be passed where a list of the other is expected.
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

        /**
         * A parent in the enclosing school. The id and uid are kept as separate String fields, and
         * the isLogin primitive reads false whenever it was never set.
         */
        public static class ParentsBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String loginNo;
            private boolean isLogin;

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

            public String getLoginNo() {
                return loginNo;
            }

            /**
             * The getter joins the is prefix to the field name, so callers read the flag as
             * isIsLogin(); a missing value reads as false, not null.
             */
            public boolean isIsLogin() {
                return isLogin;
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

        public static class ParentsBean {
            private String id;
            private String uid;
            private String name;
            private String avatar;
            private String loginNo;
            private boolean isLogin;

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

            public String getLoginNo() {
                return loginNo;
            }

            public boolean isIsLogin() {
                return isLogin;
            }
        }
    }

    /**
     * A teacher leader held directly in the list rather than under a school. It has the same six
     * fields as the parent beans but is a separate type.
     */
    public static class TeaLeaderListBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String loginNo;
        private boolean isLogin;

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

        public String getLoginNo() {
            return loginNo;
        }

        public boolean isIsLogin() {
            return isLogin;
        }
    }

    /**
     * An entry in the all-teachers list with the same six fields as TeaLeaderListBean; the two are
     * separate types and cannot be mixed in one typed list.
     */
    public static class AllTeacheresBean {
        private String id;
        private String uid;
        private String name;
        private String avatar;
        private String loginNo;
        private boolean isLogin;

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

        public String getLoginNo() {
            return loginNo;
        }

        public boolean isIsLogin() {
            return isLogin;
        }
    }
}
