/*
 * Carries a day's attendance records in two lists, am and mm, each holding Bean entries with the
 * student's name, avatar, photo and action time.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 考勤记录: morning (am) and afternoon (mm)
 */
public class AttendInfoDto {
    private List<Bean> am;
    private List<Bean> mm;

    public List<Bean> getAm() {
        return am;
    }

    public List<Bean> getMm() {
        return mm;
    }

    public static class Bean {
        private String studname;
        private String avatar;
        private String photo;
        /**
         * actionTime is kept as a String, so any parsing or ordering is left to the reader.
         */
        private String actionTime;

        public String getStudname() {
            return studname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhoto() {
            return photo;
        }

        public String getActionTime() {
            return actionTime;
        }
    }
}
