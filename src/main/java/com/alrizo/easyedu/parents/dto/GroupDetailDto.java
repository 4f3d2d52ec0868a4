/*
 * Holds one group's detail: its id, banner, an int settingType, its member users and its themes.
 * The outer class and both nested classes are Serializable, so the whole graph can go into a
 * Bundle, and a single UsersEntity can also go in by itself.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 群详情. Put in Bundles as "groupDetail" (UsersEntity as "user"), so Serializable.
 */
public class GroupDetailDto implements Serializable {
    private long id;
    private String banner;
    private int settingType;
    private List<UsersEntity> users;
    private List<ThemesEntity> themes;

    public long getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public int getSettingType() {
        return settingType;
    }

    public List<UsersEntity> getUsers() {
        return users;
    }

    public List<ThemesEntity> getThemes() {
        return themes;
    }

    public static class UsersEntity implements Serializable {
        /**
         * uid is a long here, while many other classes in this package keep uid as a String.
         */
        private long uid;
        private String name;
        private String avatar;
        private String loginNo;
        private int type;

        public long getUid() {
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

        public int getType() {
            return type;
        }
    }

    /**
     * 群主题
     */
    public static class ThemesEntity implements Serializable {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
