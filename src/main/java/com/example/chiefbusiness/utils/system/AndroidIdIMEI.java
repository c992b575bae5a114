/*
 * Returns the ANDROID_ID secure setting as hex text; reading it needs no permission.
 */
package com.example.chiefbusiness.utils.system;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifier sent as deviceId.
 */
public class AndroidIdIMEI {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
