package com.obsanix.phone.tools.util;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
