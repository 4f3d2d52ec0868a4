/*
 * Groups four lists of the nested Bean type, each filled and read through a plain getter and
 * setter pair; every Bean carries a title, studname, stuid, avatar, photo and actionTime. The
 * setters keep the caller's list reference and the getters return that same reference, so changes
 * made to a list after it is set show through.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;
import java.util.List;

public class AttendanceSearchDto implements Serializable{

    /**
     * Every list is null until its setter runs, so callers must check for null before iterating.
     */
    private List<Bean> amLateList;
    private List<Bean> amOTimeList;
    private List<Bean> mmLateList;
    private List<Bean> mmOTimeList;

    public List<Bean> getMmOTimeList() {
        return mmOTimeList;
    }

    public void setMmOTimeList(List<Bean> mmOTimeList) {
        this.mmOTimeList = mmOTimeList;
    }

    public List<Bean> getAmOTimeList() {
        return amOTimeList;
    }

    public void setAmOTimeList(List<Bean> amOTimeList) {
        this.amOTimeList = amOTimeList;
    }

    public List<Bean> getMmLateList() {
        return mmLateList;
    }

    public void setMmLateList(List<Bean> mmLateList) {
        this.mmLateList = mmLateList;
    }

    public List<Bean> getAmLateList() {
        return amLateList;
    }

    public void setAmLateList(List<Bean> amLateList) {
        this.amLateList = amLateList;
    }

    /**
     * Static and Serializable so the outer object can be serialized with its lists, provided the
     * List implementation passed in is serializable too.
     */
    public static class Bean implements Serializable {
        private String title;


        /**
         * Held as a String; nothing here parses or checks its format.
         */
        private String actionTime;
        private String avatar;
        private String photo;
        private String studname;
        private int stuid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getStudname() {
            return studname;
        }

        public void setStudname(String studname) {
            this.studname = studname;
        }

        public int getStuid() {
            return stuid;
        }

        public void setStuid(int stuid) {
            this.stuid = stuid;
        }
    }
}
