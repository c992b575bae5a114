package com.example.chiefbusiness.utils.data;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * The part of s from begin to end, e.g. (",3,5,", 1, 4) gives "3,5".
     */
    public static String stringHeadTail(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    /**
     * s split at every separator (taken literally).
     */
    public static String[] strings(String s, String separator) {
        return s.split(Pattern.quote(separator));
    }
}
