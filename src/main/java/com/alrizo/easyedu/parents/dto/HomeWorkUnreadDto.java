/*
 * Splits the members for a homework into two lists, those who read it and those who did not, each
 * entry holding only an avatar and a user name.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 作业已读/未读成员
 */
public class HomeWorkUnreadDto {
    private List<ReadListBean> readList;
    private List<UReadListBean> uReadList;

    public List<ReadListBean> getReadList() {
        return readList;
    }

    public List<UReadListBean> getUReadList() {
        return uReadList;
    }

    public static class ReadListBean {
        private String avatar;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * Same fields as ReadListBean but a separate type, so the two lists cannot be merged into one
     * typed list without copying.
     */
    public static class UReadListBean {
        private String avatar;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }
    }
}
