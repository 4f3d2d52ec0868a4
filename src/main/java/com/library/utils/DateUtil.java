/*
 * Formats epoch milliseconds as text, parses text back to milliseconds, and compares times by
 * calendar day. Every day check goes through startOfDay, which sets a Calendar's time fields to
 * zero, so all such checks use the device's default time zone.
 */
package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates arrive from the server as epoch milliseconds and are shown in the device's time zone.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * MINUTE, HOUR and DAY are fixed lengths in milliseconds, used by the today range and by
     * getTimeDistance.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A span in epoch milliseconds. Only DateUtil sets the fields, so callers can only read them.
     */
    public static class TimeInfo {
        private long startTime;
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    /**
     * A new SimpleDateFormat on each call means no formatter is shared between threads.
     * Locale.CHINA fixes the digits and names whatever the device's locale is.
     */
    public static String parseToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String parseToString(long time) {
        return parseToString(time, DATE_TIME);
    }

    public static String parseToDate(long time) {
        return parseToString(time, DATE);
    }

    public static String getNowDate() {
        return parseToDate(System.currentTimeMillis());
    }

    public static String parseToHM(long time) {
        return parseToString(time, "HH:mm");
    }

    /** Month and day as "M-d". */
    public static String parseToMD(long time) {
        return parseToString(time, "M-d");
    }

    public static String parseToMDChinese(long time) {
        return parseToString(time, "M月d日");
    }

    /** Parses text in the given pattern; text that does not match gives 0. */
    public static long parseToDateLong(String text, String pattern) {
        // parse throws ParseException when the text does not fit the pattern, and that case gives
        // 0.
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Today from 00:00:00.000 to 23:59:59.999. */
    public static TimeInfo getTodayStartAndEndTime() {
        TimeInfo info = new TimeInfo();
        info.startTime = startOfDay(System.currentTimeMillis());
        // End is the start plus 86,400,000 ms minus 1, so the range ends one millisecond before
        // the next midnight.
        info.endTime = info.startTime + DAY - 1;
        return info;
    }

    /**
     * Compares midnights, so 00:05 and 23:50 of today both match, and so does a later time today.
     */
    public static boolean isSameDay(long time) {
        return startOfDay(time) == startOfDay(System.currentTimeMillis());
    }

    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the 1st of a month "yesterday" is the
        // last day of the month before.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return startOfDay(time) == startOfDay(yesterday.getTimeInMillis());
    }

    /** How long ago the time was: 刚刚, N分钟前, N小时前, N天前, or the date after 30 days. */
    public static String getTimeDistance(long time) {
        // Integer division truncates. A time 90 minutes ago gives 5,400,000 ms, which is not below
        // HOUR but is below DAY, so the text is 5,400,000 / 3,600,000 = "1小时前". A time in the
        // future gives a negative distance, below MINUTE, so it shows 刚刚.
        long distance = System.currentTimeMillis() - time;
        if (distance < MINUTE) {
            return "刚刚";
        } else if (distance < HOUR) {
            return distance / MINUTE + "分钟前";
        } else if (distance < DAY) {
            return distance / HOUR + "小时前";
        } else if (distance < 30 * DAY) {
            return distance / DAY + "天前";
        }
        return parseToDate(time);
    }

    /** The date part of a "yyyy-MM-dd HH:mm" text. */
    public static String splitStringDate(String text) {
        if (text == null) {
            return "";
        }
        // Text with no space comes back whole; empty text gives "".
        return text.split(" ")[0];
    }

    /**
     * Calendar.getInstance uses the default time zone, so the midnight returned depends on the
     * device's zone setting.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
