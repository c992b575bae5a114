/*
 * Wraps EasyPermissions to check and request runtime permissions; ADDRESS groups the fine and
 * coarse location permissions for callers.
 */
package com.example.chiefbusiness.utils.system;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permission helper.
 */
public class JurisdictionUtils {

    public static final String[] ADDRESS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * True when every permission is granted.
     */
    public static boolean seePermission(Context context, String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String[] perms) {
        // The answer returns to the activity's onRequestPermissionsResult under requestCode, and
        // the rationale is shown when the system asks for one.
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
