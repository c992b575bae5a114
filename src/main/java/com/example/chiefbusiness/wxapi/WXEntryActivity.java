/*
 * Handles WeChat SDK callbacks and, after a successful login, turns the returned authorization
 * code into an openid and unionid, then posts them to the app server to bind the WeChat account to
 * the logged-in user. onCreate and onNewIntent pass each intent to the IWXAPI, which calls back
 * onReq or onResp here. onResp calls finish() on every path, including right after getOpenID
 * starts the token exchange. The exchange's success callback chains into bindingWechat, whose
 * result code picks a toast and, on success, opens WithdrawalsAccountActivity.
 */
package com.example.chiefbusiness.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.WXOpenIdModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.my3.myWallet.WithdrawalsAccountActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AndroidIdIMEI;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    protected final String TAG = "WXEntryActivity";
    private IWXAPI iwxapi;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The third argument is the SDK's checkSignature flag, here turned off; the app id must
        // match the one the login request was sent with.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent parses the WeChat extras in the intent and dispatches them to onReq or
        // onResp on this handler.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() consistent with the intent just handled
        // when the activity is reused.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("---------" + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("---------a" + resp.errCode);
        // response type 1 is the SendAuth (login) command
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == 1) {
                    // The cast is valid only because type 1 responses are SendAuth.Resp; other
                    // response types with ERR_OK are ignored.
                    getOpenID(((SendAuth.Resp) resp).code);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == 1) {
                    T.showShort(context, "登录取消");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (resp.getType() == 1) {
                    T.showShort(context, "登录被拒绝");
                }
                finish();
                break;
            // Every other error code lands here and shows one generic failure toast, but only for
            // login responses.
            default:
                if (resp.getType() == 1) {
                    T.showShort(context, "登录失败");
                }
                finish();
                break;
        }
    }

    public void getOpenID(String code) {
        // The code is appended to the query string unencoded, and it is exchanged once with
        // grant_type=authorization_code.
        String urlStr = AppConstant.WECHAT + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        NetRequest.postFormRequest(context, urlStr, null, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // If the reply lacks openid or unionid, the getters return whatever fastjson left
                // unset and those values go straight into the bind request.
                WXOpenIdModel wxOpenIdModel = JSON.parseObject(result, WXOpenIdModel.class);
                bindingWechat(wxOpenIdModel.getOpenid(), wxOpenIdModel.getUnionid());
                // The regex masks the secret value up to the next '&' so the credential never
                // reaches the log.
                L.e(TAG, "urlStr：" + urlStr.replaceAll("secret=[^&]*", "secret=***"));
                L.e(TAG, "wxOpenIdModel：" + new Gson().toJson(wxOpenIdModel));
                // Both token fields are replaced with *** before printing, so the raw access and
                // refresh tokens are not written to stdout.
                System.out.println("-------------------result：" + result.replaceAll("\"(access_token|refresh_token)\"\\s*:\\s*\"[^\"]*\"", "\"$1\":\"***\""));
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 微信绑定
     */
    public void bindingWechat(String openid, String unionid) {
        Map<String, String> paramsList = new HashMap<>();
        // The stored login token tells the server which user account receives the WeChat binding.
        paramsList.put("token", SPUtils.getToken(getApplicationContext()));
        paramsList.put("appid", "YOUR_WECHAT_APP_ID");
        paramsList.put("openid", openid);
        paramsList.put("unionid", unionid);
        paramsList.put("deviceId", AndroidIdIMEI.getAndroidId(context));
        NetRequest.postFormRequest(context, AppConstant.URL + "userGetInfo/bangdingWechat.do", paramsList, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                System.out.println("-------------------result：" + result);
                // Any msg value not listed below, for example 2, matches no case and shows
                // nothing.
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(context, "微信授权绑定成功");
                        startActivity(new Intent(WXEntryActivity.this, WithdrawalsAccountActivity.class));
                        // Finishing through AppManager closes any tracked WXEntryActivity after
                        // the new screen is started, since this instance was already finished in
                        // onResp.
                        AppManager.finishActivity(WXEntryActivity.class);
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -6:
                        T.showShort(context, "帐号异常");
                        break;
                    case -30:
                        T.showShort(context,"需要完善资料，请到用户端完善");
                        break;
                    case 0:
                        T.showShort(context, "空数据");
                        break;
                    case -10:
                        T.showShort(context, "系统关闭微信授权登录");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures are only logged; the user gets no toast for a failed bind.
                L.e(TAG, e.toString());
            }
        });
    }
}
