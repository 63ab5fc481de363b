/*
 * Capitalises the first character of a string.
 */
package com.ar.privivik.picsart.utils;

public class StringUtils {
    /**
     * "animals" becomes "Animals". An empty string is returned as it is.
     */
    public static String toUpperCaseFirst(String str) {
        // A null argument throws NullPointerException here.
        if (str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
}
