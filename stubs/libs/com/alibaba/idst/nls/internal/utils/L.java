// Stand-in for the Alibaba NLS SDK's logger L: writes to android.util.Log.
package com.alibaba.idst.nls.internal.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
