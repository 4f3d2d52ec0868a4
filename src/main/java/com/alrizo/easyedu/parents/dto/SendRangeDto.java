/*
 * Holds every list a send range can be picked from, along with the sender's role code. Schools
 * nest parent entries, groups nest users, grades nest classes and classes nest parents, org
 * entries nest a sonList, and departments and courses nest teachers. The teacher-leader, teacher
 * and class-teacher lists are flat. Several nested classes share a name, such as ParentsBean or
 * TeachersBean, but each is its own type with its own fields, so code must name the enclosing
 * class to pick the right one. No class here has a setter, and any absent list stays null.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 发送范围. Every id and uid is a String, as the tree nodes hold them.
 */
public class SendRangeDto {
    /**
     * role is an int code; this class gives no names for its values.
     */
    private int role;
    private List<PrivateSchoolListBean> privateSchoolList;
    private List<PublicSchoolListBean> publicSchoolList;
    private List<TeaLeaderListBean> teaLeaderList;
    /**
     * groups, grades, orgList, the two department lists and courseList each nest another list, so
     * each level can be null and needs its own check before walking down.
     */
    private List<GroupsBean> groups;
    private List<GradesBean> grades;
    private List<TeachersBean> teachers;
    private List<OrgListBean> orgList;
    private List<PublicDeptListBean> publicDeptList;
    private List<PrivateDeptListBean> privateDeptList;
    private List<CourseListBean> courseList;
    private List<ClassTeacherListBean> classTeacherList;

    public int getRole() {
        return role;
    }

    public List<PrivateSchoolListBean> getPrivateSchoolList() {
        return privateSchoolList;
    }

    public List<PublicSchoolListBean> getPublicSchoolList() {
        return publicSchoolList;
    }

    public List<TeaLeaderListBean> getTeaLeaderList() {
        return teaLeaderList;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public List<GradesBean> getGrades() {
        return grades;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public List<PublicDeptListBean> getPublicDeptList() {
        return publicDeptList;
    }

    public List<PrivateDeptListBean> getPrivateDeptList() {
        return privateDeptList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<ClassTeacherListBean> getClassTeacherList() {
        return classTeacherList;
    }

    /**
     * A private school with its id and name. Its parents entries hold only id and alias, not the
     * uid, name and avatar that parents under a class hold.
     */
    public static class PrivateSchoolListBean {
        private String id;
        private String name;
        private List<ParentsBean> parents;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        /**
         * Only id and alias, unlike GradesBean.ClassesBean.ParentsBean, which carries uid, name
         * and avatar; the two are not interchangeable.
         */
        public static class ParentsBean {
            private String id;
            private String alias;

            public String getId() {
                return id;
            }

            public String getAlias() {
                return alias;
            }
        }
    }

    /**
     * Same shape as PrivateSchoolListBean, with its own nested ParentsBean type.
     */
    public static class PublicSchoolListBean {
        private String id;
        private String name;
        private List<ParentsBean> parents;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        public static class ParentsBean {
            private String id;
            private String alias;

            public String getId() {
                return id;
            }

            public String getAlias() {
                return alias;
            }
        }
    }

    /**
     * A teacher leader listed flat, with id, uid, name and avatar as Strings.
     */
    public static class TeaLeaderListBean {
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

    /**
     * A group with its id, uid and banner, and its members in users. Each member has a uid, name
     * and avatar but, unlike most entries here, no id.
     */
    public static class GroupsBean {
        private String id;
        private String uid;
        private String banner;
        private List<UsersBean> users;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getBanner() {
            return banner;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {
            private String uid;
            private String name;
            private String avatar;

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

    /**
     * The deepest nesting in this class: grade, then classes, then parents.
     */
    public static class GradesBean {
        private String id;
        private String alias;
        private List<ClassesBean> classes;

        public String getId() {
            return id;
        }

        public String getAlias() {
            return alias;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        /**
         * A class with id, alias and gradeId, and the parents that can be chosen in it.
         */
        public static class ClassesBean {
            private String id;
            private String alias;
            private String gradeId;
            private List<ParentsBean> parents;

            public String getId() {
                return id;
            }

            public String getAlias() {
                return alias;
            }

            public String getGradeId() {
                return gradeId;
            }

            public List<ParentsBean> getParents() {
                return parents;
            }

            /**
             * The fullest parent entry in this class, with id, uid, name and avatar.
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

    /**
     * A teacher listed flat with id, name and avatar but no uid, unlike the teacher entries under
     * departments and courses.
     */
    public static class TeachersBean {
        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * An org entry whose sonList holds child entries with only id and name. The nesting stops
     * after one level, because SonListBean has no list of its own.
     */
    public static class OrgListBean {
        private String id;
        private String name;
        private List<SonListBean> sonList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SonListBean> getSonList() {
            return sonList;
        }

        public static class SonListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A public department with the teachers in it; its TeachersBean holds id, uid and name but no
     * avatar.
     */
    public static class PublicDeptListBean {
        private String id;
        private String name;
        private List<TeachersBean> teachers;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public static class TeachersBean {
            private String id;
            private String uid;
            private String name;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Same shape as PublicDeptListBean, with a separate TeachersBean type of its own.
     */
    public static class PrivateDeptListBean {
        private String id;
        private String name;
        private List<TeachersBean> teachers;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public static class TeachersBean {
            private String id;
            private String uid;
            private String name;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * A course with its teachers; unlike the department teacher entries, these also carry an
     * avatar.
     */
    public static class CourseListBean {
        private String id;
        private String name;
        private List<TeachersBean> teachers;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public static class TeachersBean {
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

    /**
     * A class teacher listed flat, with the same four fields as TeaLeaderListBean but as a
     * separate type.
     */
    public static class ClassTeacherListBean {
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
