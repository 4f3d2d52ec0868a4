/*
 * Holds two lists of per-student records, one of MmOnBusBean and one of AmOnBusBean, set and read
 * through plain accessors. The setters keep the caller's list reference and the getters hand back
 * that same reference, so no copy is made.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;
import java.util.List;

public class SchoolBusDto implements Serializable{

    /**
     * Both lists are null until set, so callers must check before iterating.
     */
    private List<MmOnBusBean> mmOnBus;
    private List<AmOnBusBean> amOnBus;

    public List<MmOnBusBean> getMmOnBus() {
        return mmOnBus;
    }

    public void setMmOnBus(List<MmOnBusBean> mmOnBus) {
        this.mmOnBus = mmOnBus;
    }

    public List<AmOnBusBean> getAmOnBus() {
        return amOnBus;
    }

    public void setAmOnBus(List<AmOnBusBean> amOnBus) {
        this.amOnBus = amOnBus;
    }

    /**
     * Has exactly the same five fields as AmOnBusBean below, but the two are distinct types, so a
     * List of one cannot be passed to the other list's setter without copying each field.
     */
    public static class MmOnBusBean implements Serializable {

        private int stuid;
        private String avatar;
        private String studname;
        private String photo;
        /**
         * Kept as a String, with no parsing or format check in this class.
         */
        private String actionTime;


        public int getStuid() {
            return stuid;
        }

        public void setStuid(int stuid) {
            this.stuid = stuid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStudname() {
            return studname;
        }

        public void setStudname(String studname) {
            this.studname = studname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }
    }

    /**
     * Static and Serializable so the outer object can be serialized together with its lists, as
     * long as the List implementation used is serializable.
     */
    public static class AmOnBusBean implements Serializable {
        private int stuid;
        private String avatar;
        private String studname;
        private String photo;
        private String actionTime;



        public int getStuid() {
            return stuid;
        }

        public void setStuid(int stuid) {
            this.stuid = stuid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStudname() {
            return studname;
        }

        public void setStudname(String studname) {
            this.studname = studname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }
    }
}
