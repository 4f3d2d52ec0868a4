/*
 * Holds four lists that all use this file's own nested AmOnBusBean, including the two mm lists, so
 * every list shares one element type. The accessors store and return the caller's list reference
 * without copying, and each list is null until set.
 */
package com.alrizo.easyedu.parents.dto;

import java.io.Serializable;
import java.util.List;

public class SchoolBusSearchDto implements Serializable{

    /**
     * Because the mm and am lists take the same element type, a bean can be moved between them
     * without conversion.
     */
    private List<AmOnBusBean> mmOnBus;
    private List<AmOnBusBean> amOnBus;
    private List<AmOnBusBean> mmNoOnBus;
    private List<AmOnBusBean> amNoOnBus;

    public List<AmOnBusBean> getMmOnBus() {
        return mmOnBus;
    }

    public void setMmOnBus(List<AmOnBusBean> mmOnBus) {
        this.mmOnBus = mmOnBus;
    }

    public List<AmOnBusBean> getAmOnBus() {
        return amOnBus;
    }

    public void setAmOnBus(List<AmOnBusBean> amOnBus) {
        this.amOnBus = amOnBus;
    }

    public List<AmOnBusBean> getMmNoOnBus() {
        return mmNoOnBus;
    }

    public void setMmNoOnBus(List<AmOnBusBean> mmNoOnBus) {
        this.mmNoOnBus = mmNoOnBus;
    }

    public List<AmOnBusBean> getAmNoOnBus() {
        return amNoOnBus;
    }

    public void setAmNoOnBus(List<AmOnBusBean> amNoOnBus) {
        this.amNoOnBus = amNoOnBus;
    }

    /**
     * Distinct from SchoolBusDto.AmOnBusBean despite the shared name: this one adds a title field,
     * and the two types are not assignable to each other, so moving data between them means
     * copying field by field.
     */
    public static class AmOnBusBean implements Serializable {

        private String title;

        private int stuid;
        private String avatar;
        private String studname;
        private String photo;
        /**
         * Stored as text; no parsing or ordering happens here.
         */
        private String actionTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
