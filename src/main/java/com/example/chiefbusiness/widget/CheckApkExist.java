/*
 * Reports whether the system knows an app by its package name: a successful getApplicationInfo
 * lookup means yes, and NameNotFoundException means no.
 */
package com.example.chiefbusiness.widget;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckApkExist {

    /**
     * 校验是否安装了该软件
     */
    public boolean checkApkExist(Context mContext, String packageName) {
        // Null or empty names return false without querying the PackageManager.
        if(packageName != null && !"".equals(packageName)){
            try {
                mContext.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }
}
