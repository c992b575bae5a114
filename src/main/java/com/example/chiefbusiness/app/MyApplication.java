/*
 * Runs once when the app process starts: it sets up push messaging, keeps the device's push
 * registration id in a static field and logs it, then initializes the analytics SDK for a phone
 * device.
 */
package com.example.chiefbusiness.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.example.chiefbusiness.utils.feedback.L;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {

    protected final String TAG = "MyApplication";

    public static String registrationId;

    @Override
    public void onCreate() {
        super.onCreate();
        //极光推送，不添加别名
        aurora();
        UMConfigure.init(this.getBaseContext(),"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,null);
    }

    //极光推送，不添加别名
    public void aurora(){
        JPushInterface.setDebugMode(true);
        //初始化JPush
        JPushInterface.init(this);
        //获取Registration Id
        registrationId = JPushInterface.getRegistrationID(this);
        L.e(TAG,"registrationId："+registrationId);
    }
}
