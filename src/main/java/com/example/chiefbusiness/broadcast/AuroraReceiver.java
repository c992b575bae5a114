/*
 * Handles JPush broadcasts by their action. Registration, custom-message, rich-push and
 * connection-change intents are only reported. For notification arrivals and opens, the extras
 * JSON is parsed into AuroraModle, and only type 5 is acted on. An arriving type-5 notification
 * sets newOrderFlag, sends an "authlogin" broadcast, plays a sound and posts two
 * JPushNotifyMessageEvents. It also starts a chain of form POSTs: a store-settings request, then a
 * second settings request, then the print-content request whose result goes to
 * PrintUtil.printText. Opening a type-5 notification starts OriginActivity. setTagAndAlias makes
 * the stored token the device's JPush tag.
 */
package com.example.chiefbusiness.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.bean.AuroraModle;
import com.example.chiefbusiness.bean.JPushNotifyMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.StoreSetOtherInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.utils.MediaPlayerManager;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class AuroraReceiver extends BroadcastReceiver {
    private static final String TAG = "AuroraReceiver";
    private static final int PUSH_NOTIFICATION_ID = 1;
    /**
     * Static and shared by every instance. It is set to 1 each time a type-5 notification arrives,
     * and nothing in this class ever sets it back to 0.
     */
    public static int newOrderFlag = 0;
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private MediaPlayer mediaPlayer;
    /**
     * Shared callback for JPush tag and alias calls. It only reports the result code: 0 is
     * success, 6002 is a timeout whose message asks for a retry after 60 seconds, and any other
     * code is reported with its value. It never retries by itself.
     */
    public static TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    L.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    L.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    L.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }

    };

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            L.e(TAG, "JPush用户注册成功id: " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            L.e(TAG, "接受到推送下来的自定义消息id: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            System.out.println("--------------接受到推送下来的通知id:" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_ID));
            // The notification's extras string is parsed with fastjson. Only type 5 leads to any
            // further work, so notifications of other types arrive without side effects.
            AuroraModle modle = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA), AuroraModle.class);
            if (modle.getType() == 5) {
                newOrderFlag = 1;
                // Runs before the network chain starts, so the broadcast and the sound happen at
                // once, whatever the later requests return.
                processCustomMessage(context, bundle);
                // The notification's linkId is carried unchanged through both settings requests
                // and becomes the orderId sent to getPrintContent.
                getStoresetotherInfo(context, modle.getLinkId());
                // Both events are posted right after the asynchronous chain is started, so
                // subscribers are told before any printing decision is made.
                EventBus.getDefault().post(new JPushNotifyMessageEvent(1));
                EventBus.getDefault().post(new JPushNotifyMessageEvent(2));

            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            L.e(TAG, "用户点击打开了通知跳转的Activity: ");
            AuroraModle modle = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA), AuroraModle.class);

            if (modle.getType() == 5) {

                Intent intent2 = new Intent(context, OriginActivity.class);
                // The receiver's context is not an Activity, so the new activity must be started
                // in a new task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);

            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

            L.e(TAG, "onReceive: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            L.e(TAG, "onReceive: " + intent.getAction() + " 连接状态变化 " + connected);
        } else {
            L.e(TAG, "onReceive:  未处理的意图- " + intent.getAction());
        }
    }

    // 发送广播、播放提示音并打印推送附加数据
    private void processCustomMessage(Context context, Bundle bundle) {

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Intent msgIntent = new Intent();
        // The broadcast carries no extras; only its action string tells receivers that a new
        // type-5 notification arrived.
        msgIntent.setAction("authlogin");
        context.sendBroadcast(msgIntent);
        System.out.println("-------------------123");
        //声音
        MediaPlayerManager.play(context);

        System.out.println("--------------extras----------" + extras);

    }


    /*查询店铺设置，开启自动打印时继续检查接单模式*/
    public void getStoresetotherInfo(final Context context, final String orderId) {


        // The token read from SPUtils is the only parameter. Every request in the chain sends it,
        // and the server answers msg -3 when it is missing or expired.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getToken(context));
        L.e(TAG, "getStoresetotherInfo()");
        L.e(TAG, SPUtils.getToken(context));
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do", paramsMap, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);

                L.e(TAG, result);
                StoreSetOtherInfoModel requestObj = JSON.parseObject(result, StoreSetOtherInfoModel.class);
                switch (requestObj.getMsg()) {
                    case 1: {
                        // The chain continues only when msg is 1 and autoPrint is 1. For example,
                        // msg 1 with autoPrint 0 ends here without printing. msg -1 and -3 show a
                        // short notice, and any other msg does nothing.
                        if (requestObj.getJsonObject().getAutoPrint() == 1) {
                            getAutoAcceptMode(orderId, context);
                        }

                    }
                    break;

                    case -1: {
                        T.showShort(context, "参数错误");

                    }
                    break;
                    case -3: {
                        T.showShort(context, "未登录或超时");
                    }
                    break;
                }


            }


            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only reported, and the chain stops here.
                L.e(TAG, e.toString());

            }
        });
    }

    /*查询接单模式，非自动接单时获取打印内容*/
    public void getAutoAcceptMode(final String orderId, final Context context) {

        // Sends the same token-only POST to the same getStoresetotherInfo.do endpoint as the first
        // step, and this time reads autoAccept from the reply.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getToken(context));

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do", paramsMap, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);

                L.e(TAG, result);
                StoreSetOtherInfoModel requestObj = JSON.parseObject(result, StoreSetOtherInfoModel.class);
                switch (requestObj.getMsg()) {
                    case 1: {
                        // Printing happens only when autoAccept is 0. For example, autoPrint 1
                        // with autoAccept 1 ends the chain without printing.
                        if (requestObj.getJsonObject().getAutoAccept() == 0) {
                            getPrintContent(orderId, context);
                        }

                    }
                    break;

                    case -1: {
                        T.showShort(context, "参数错误");

                    }
                    break;
                    case -3: {
                        T.showShort(context, "未登录或超时");
                    }
                    break;
                }


            }


            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());

            }
        });
    }

    /**
     * | int	  | msg        | 消息。 -3 ：未登录或超时， -1 ：参数错误， 0 ：订单不存在，1，成功|获取订单内容
     */
    public void getPrintContent(String orderId, final Context context) {

        // Unlike the two settings requests, this one sends the orderId together with the token.
        // The server's msg codes are those listed in the javadoc above.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getToken(context));
        paramsMap.put("orderId", orderId);
        System.out.println("-------------------" + paramsMap);

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", paramsMap, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel requestObj = JSON.parseObject(result, PrintContentsModel.class);
                switch (requestObj.getMsg()) {
                    case 1: {
                        // On msg 1 the returned text is handed to PrintUtil.printText together
                        // with the context and 0. msg 0, -1 and -3 show short notices instead, and
                        // other values do nothing.
                        PrintUtil.printText(requestObj.getPrintContent(), context, 0);
                    }
                    break;
                    case 0: {
                        T.showShort(context, "订单不存在");
                    }
                    break;
                    case -1: {
                        T.showShort(context, "参数错误");

                    }
                    break;
                    case -3: {
                        T.showShort(context, "未登录或超时");
                    }
                    break;
                }


            }


            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());


            }
        });
    }


    public static void setTagAndAlias(Context context) {
        // Starts empty, and the token is added only if it is non-empty. setTags replaces the
        // device's JPush tags with this set, so with no token the device is left with no tags. The
        // result arrives in AuroraJPushMessageReceiver.onTagOperatorResult.
        Set<String> tags = new HashSet<String>();
        if (!TextUtils.isEmpty(SPUtils.getToken(context))){
            tags.add(SPUtils.getToken(context));
        }
        JPushInterface.setTags(context, 0, tags);
    }


}
