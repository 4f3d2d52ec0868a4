/*
 * Pins the string, check and date helpers to fixed examples, so a change in what the screens
 * display or send is caught.
 */
package com.alrizo.easyedu.parents;

import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** CheckUtil, DateUtil and StringUtil rules the screens use. */
public class UtilsTest {

    @Test
    public void md5IsTheLowerHexDigestOfUtf8() {
        // the request sign header is MD5(session + salt)
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.MD5("abc"));
        // The empty string and Chinese text are included, so the digest must handle zero-length
        // input and hash multibyte characters.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtil.MD5(""));
        assertEquals("c8ff744f68a1cfafb163c14539db27de", StringUtil.MD5("家长"));
        // toInt gives 0 for text that is not a number and tolerates a leading space.
        assertEquals(0, StringUtil.toInt("x"));
        assertEquals(9, StringUtil.toInt(" 9"));
    }

    @Test
    public void isNullTakesBlankTextAsEmpty() {
        assertTrue(CheckUtil.isNull(null));
        assertTrue(CheckUtil.isNull(""));
        assertTrue(CheckUtil.isNull("  "));
        assertFalse(CheckUtil.isNull("a"));
        // A long zero counts as null. checkEquels compares a string with a long by value and gives
        // false against null.
        assertTrue(CheckUtil.isNull(0L));
        assertTrue(CheckUtil.checkEquels("102", 102L));
        assertFalse(CheckUtil.checkEquels("102", null));
        // checkImage goes by file extension, and an upper-case JPG still counts.
        assertTrue(CheckUtil.checkImage("/x/temp.JPG"));
        assertFalse(CheckUtil.checkImage("/x/voice.amr"));
    }

    @Test
    public void datesShowAsTheScreensWriteThem() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so parsing the minute-precision string
        // gives back exactly t.
        c.clear();
        c.set(2018, Calendar.MARCH, 5, 9, 7);
        long t = c.getTimeInMillis();
        assertEquals("2018-03-05 09:07", DateUtil.parseToString(t));
        assertEquals("2018-03-05", DateUtil.parseToDate(t));
        assertEquals("09:07", DateUtil.parseToHM(t));
        assertEquals("3-5", DateUtil.parseToMD(t));
        assertEquals("3月5日", DateUtil.parseToMDChinese(t));
        assertEquals(t, DateUtil.parseToDateLong("2018-03-05 09:07", "yyyy-MM-dd HH:mm"));
        assertEquals("2018-03-12", DateUtil.splitStringDate("2018-03-12 00:00"));

        long now = System.currentTimeMillis();
        // Each offset sits 1 s past its unit boundary, so the expected unit holds even if the
        // clock moves during the test.
        assertEquals("刚刚", DateUtil.getTimeDistance(now - 30 * 1000L));
        assertEquals("5分钟前", DateUtil.getTimeDistance(now - 5 * 60 * 1000L - 1000));
        assertEquals("3小时前", DateUtil.getTimeDistance(now - 3 * 3600 * 1000L - 1000));
        assertEquals("2天前", DateUtil.getTimeDistance(now - 2 * 86400 * 1000L - 1000));
        // A time years back falls back to the plain date.
        assertEquals(DateUtil.parseToDate(t), DateUtil.getTimeDistance(t));
        assertTrue(DateUtil.isSameDay(now));
        assertTrue(DateUtil.isYesterday(now - 86400 * 1000L));
    }
}
