/*
 * Receives JPush's results for tag and alias operations and reports them. For a tag operation it
 * reports the alias, tags, error code and sequence twice: once through L.e and once on standard
 * output. Check-tag and alias results report only the error code. Each override calls the
 * superclass first, so the library's own handling still runs before anything is reported.
 */
package com.example.chiefbusiness.broadcast;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.chiefbusiness.utils.feedback.L;

public class AuroraJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        L.e(TAG,"onTagOperatorResult查询得到的别名: " + jPushMessage.getAlias());
        L.e(TAG,"onTagOperatorResult查询得到的标签: " + jPushMessage.getTags());
        L.e(TAG,"onTagOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
        // The sequence echoes the number given when the operation was started.
        // AuroraReceiver.setTagAndAlias passes 0, so a result from that call shows 0 here.
        L.e(TAG,"onTagOperatorResult传入的标示: " + jPushMessage.getSequence());


        // The same four values are printed again to standard output with a dashed prefix.
        System.out.println("----------------------------onTagOperatorResult查询得到的别名: " + jPushMessage.getAlias());
        System.out.println("----------------------------onTagOperatorResult查询得到的标签: " + jPushMessage.getTags());
        System.out.println("----------------------------onTagOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
        System.out.println("----------------------------onTagOperatorResult传入的标示: " + jPushMessage.getSequence());

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        L.e(TAG,"onCheckTagOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        L.e(TAG,"onAliasOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
    }

}
