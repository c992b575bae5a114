/*
 * Logs at error level; a null message is written as "null".
 */
package com.example.chiefbusiness.utils.feedback;

import android.util.Log;

/**
 * Log helper.
 */
public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
