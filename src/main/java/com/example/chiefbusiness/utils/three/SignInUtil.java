/*
 * Registers the app with the WeChat SDK and sends an OAuth request for the user-info scope.
 */
package com.example.chiefbusiness.utils.three;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in. The answer arrives in wxapi.WXEntryActivity.
 */
public class SignInUtil {

    public void weChatSignIn(Context context) {
        // false turns off the SDK's signature check of the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state comes back unchanged with the answer, so the reply can be matched to this request.
        req.state = "wechat_sdk_bind";
        api.sendReq(req);
    }
}
