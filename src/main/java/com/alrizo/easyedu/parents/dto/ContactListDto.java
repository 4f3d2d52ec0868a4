/*
 * Holds the contact book as four typed lists (friends, teachers, classmates with their parents,
 * and groups) plus a parents list of plain Objects. Java serialization writes the whole object
 * graph, so every nested class here implements Serializable too. A non-serializable element in any
 * list would make writing the whole object throw. The parents list is typed List<Object>, so
 * whatever its elements turn out to be, they must also be serializable for the outer object to be
 * written.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录. Put in Bundles as "contactList", so it and its nested classes are Serializable.
 */
public class ContactListDto implements Serializable {
    /**
     * Friend ids are Strings here, while TeachersEntity keeps its id as a long.
     */
    private List<RelationEntity> relation;
    private List<TeachersEntity> teachers;
    private List<StudentsEntity> students;
    private List<GroupsEntity> groups;
    /**
     * Elements are untyped Objects, so callers must cast each one before using it; no class in
     * this file gives them a shape.
     */
    private List<Object> parents;

    public List<RelationEntity> getRelation() {
        return relation;
    }

    public List<TeachersEntity> getTeachers() {
        return teachers;
    }

    public List<StudentsEntity> getStudents() {
        return students;
    }

    public List<GroupsEntity> getGroups() {
        return groups;
    }

    public List<Object> getParents() {
        return parents;
    }

    /**
     * 好友
     */
    public static class RelationEntity implements Serializable {
        private String id;
        private String avatar;
        private String name;
        private String rolesName;
        private String loginNo;
        private String hid;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getRolesName() {
            return rolesName;
        }

        public String getLoginNo() {
            return loginNo;
        }

        public String getHid() {
            return hid;
        }
    }

    /**
     * 教师
     */
    public static class TeachersEntity implements Serializable {
        /**
         * Teacher ids are longs, not Strings as in RelationEntity, so code that matches friends
         * against teachers by id must convert one side.
         */
        private long id;
        private String avatar;
        private String name;
        private String rolesName;
        private String loginNo;
        private String hid;

        public long getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getRolesName() {
            return rolesName;
        }

        public String getLoginNo() {
            return loginNo;
        }

        public String getHid() {
            return hid;
        }
    }

    /**
     * 同班学生及其家长
     */
    public static class StudentsEntity implements Serializable {
        private String name;
        /**
         * stuId is a long here, while the nested parent entries keep their ids as Strings.
         */
        private long stuId;
        private List<UparentsEntity> uparents;

        public String getName() {
            return name;
        }

        public long getStuId() {
            return stuId;
        }

        public List<UparentsEntity> getUparents() {
            return uparents;
        }

        /**
         * A parent of the enclosing student, with a String id, name, login number, avatar and hid;
         * it is Serializable because it is written along with the student.
         */
        public static class UparentsEntity implements Serializable {
            private String id;
            private String name;
            private String loginNo;
            private String avatar;
            private String hid;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLoginNo() {
                return loginNo;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getHid() {
                return hid;
            }
        }
    }

    /**
     * 群组; uid is the owner
     */
    public static class GroupsEntity implements Serializable {
        private long id;
        private long uid;
        private String banner;
        /**
         * loginNos is a single String rather than a list, so any split into separate login numbers
         * is done by whoever reads it.
         */
        private String loginNos;
        private List<ThemesEntity> themes;

        public long getId() {
            return id;
        }

        public long getUid() {
            return uid;
        }

        public String getBanner() {
            return banner;
        }

        public String getLoginNos() {
            return loginNos;
        }

        public List<ThemesEntity> getThemes() {
            return themes;
        }

        /**
         * Carries only an hxGroupId string; it is Serializable because it is written as part of
         * the group's themes list.
         */
        public static class ThemesEntity implements Serializable {
            private String hxGroupId;

            public String getHxGroupId() {
                return hxGroupId;
            }
        }
    }
}
