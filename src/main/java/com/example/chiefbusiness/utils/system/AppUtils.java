/*
 * Reads the versionName of this app's own package from the package manager.
 */
package com.example.chiefbusiness.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information.
 */
public class AppUtils {

    /**
     * versionName of the installed package, e.g. "1.0".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers receive null instead of an exception when the package lookup fails.
            return null;
        }
    }
}
