/*
 * Tests strings for emptiness: null and "" count as empty, but a string of spaces does not.
 */
package com.obravan.utils;

/**
 * 字符串判空：null 和 "" 都算空
 */
public class StringUtil {

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmptyString(str);
    }
}
