/*
 * Holds one day's records for a child: a dateTime String and a list of entries, each with an
 * avatar, a content text and a photo.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 孩子一天的考勤/校车记录
 */
public class SchoolBusUserRecordDto {
    private String dateTime;
    private List<StuListBean> stuList;

    public String getDateTime() {
        return dateTime;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public static class StuListBean {
        private String avatar;
        private String content;
        private String photo;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
