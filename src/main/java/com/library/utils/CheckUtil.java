package com.library.utils;

public class CheckUtil {

    /**
     * True for null, for text that is empty or blank (String, Editable, numbers given as text) and
     * for an id of 0, which the server sends for one that is not set.
     */
    public static boolean isNull(Object o) {
        // Trim makes whitespace-only text empty. Numbers are checked by their long value, so 0, 0L
        // and 0.0 all count.
        return o == null || o.toString().trim().length() == 0
                || (o instanceof Number && ((Number) o).longValue() == 0);
    }

    /**
     * Compares two values by their text, so a String id equals a Long id and two Editables with
     * the same text are equal. Two nulls are equal.
     */
    public static boolean checkEquels(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }

    /**
     * True when the file name has a picture extension (videos and voice files are not images).
     */
    public static boolean checkImage(String path) {
        // Only the ending counts, ignoring case: "a.JPG" matches and "a.jpg.mp4" does not.
        return path != null && path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$");
    }

    /**
     * True when the address already starts with http:// or https://.
     */
    public static boolean checkURL(String url) {
        // Only the scheme prefix is checked, ignoring case.
        return url != null && url.toLowerCase().matches("^https?://.*");
    }
}
