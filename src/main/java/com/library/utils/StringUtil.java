package com.library.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    private static final String CHINESE_DIGITS = "零一二三四五六七八九";

    /** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0..255, so negative bytes print as two digits (-1 becomes "ff").
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The number in the text, or 0 when the text is not a number. */
    public static int toInt(String s) {
        try {
            // The catch also turns a null argument into 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A number from 0 to 99 written in Chinese numerals, e.g. "12" → "十二". */
    public static String convertDecimal2Text(String s) {
        int n = toInt(s);
        if (n < 10) {
            // Single digits map directly (7 becomes 七), and text that is not a number gives 零.
            return String.valueOf(CHINESE_DIGITS.charAt(n));
        }
        // A tens digit of 1 is dropped: 15 becomes 十五, 25 becomes 二十五, and 30 becomes 三十.
        String text = (n / 10 == 1 ? "" : String.valueOf(CHINESE_DIGITS.charAt(n / 10))) + "十";
        return n % 10 == 0 ? text : text + CHINESE_DIGITS.charAt(n % 10);
    }
}
