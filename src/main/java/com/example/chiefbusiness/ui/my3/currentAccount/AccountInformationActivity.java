/*
 * Shows the account's phone number and store name, and offers sign-out plus links to the password
 * and merchant-name screens. Each time the screen resumes, it posts the stored token to the
 * session-info endpoint. The success callback forwards the raw response string to a Handler as
 * message 0, and the logout request does the same as message 1. The Handler parses the JSON, shows
 * a toast for each error code, and on success either fills the two text views or ends the push and
 * analytics sessions, blanks the token and opens the sign-in code screen. Network failures are
 * only logged, so the screen keeps its previous values.
 */
package com.example.chiefbusiness.ui.my3.currentAccount;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.UserAndStoreInformationModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class AccountInformationActivity extends BaseActivity {

    /**
     * Log tag shared by both request callbacks.
     */
    protected final String TAG = "AccountInformationActivity";
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_merchantName)
    LinearLayout llMerchantName;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.ll_accountPassword)
    LinearLayout llAccountPassword;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;

    @Override
    public int bindLayout() {
        return R.layout.activity_account_information;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle bundle) {
    }

    /**
     * Handles clicks for the views registered in setListener. iv_message acts as the back button
     * and closes this activity through AppManager. llMobile is registered but has no case, so
     * tapping it does nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(AccountInformationActivity.class);
                break;
            case R.id.btn_sign_out:
                userLoginout();
                break;
            case R.id.ll_accountPassword:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.ll_merchantName:
                startActivity(ModifyMerchantNameActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnSignOut.setOnClickListener(this);
        llMobile.setOnClickListener(this);
        llMerchantName.setOnClickListener(this);
        llAccountPassword.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        getUserAndStoreInfo();
    }

    @Override
    public void initView(View view) {
        // iv_message is reused as a back control, so it is made visible and given the back icon
        // here.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("账号信息");
    }

    //设定一个handle
    private Handler handler = new Handler() {
        // msg.what tells the two replies apart: 0 for session info, 1 for logout. Both callbacks
        // put the raw JSON string in obj, and it is parsed here on the thread that owns the
        // handler.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    UserAndStoreInformationModel userAndStoreInformationModel = JSON.parseObject(msg.obj.toString(), UserAndStoreInformationModel.class);
                    // getMsg is a status code: 1 fills the views; -3, -1 and 0 show a toast; any
                    // other value is ignored without feedback.
                    switch (userAndStoreInformationModel.getMsg()) {
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:
                            // On status 1, the nested jsonObject and its store are read through
                            // chained getters, so the reply must contain both.
                            tvMobile.setText(userAndStoreInformationModel.getJsonObject().getPhone());
                            tvMerchantName.setText(userAndStoreInformationModel.getJsonObject().getStore().getName());
                            break;
                    }
                    break;
                case 1:
                    CodeModel coderModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    Set set = new HashSet<String>();

                    if (!TextUtils.isEmpty(SPUtils.getToken(context))) {
                        set.add(SPUtils.getToken(context));
                    }
                    // Logout codes: 1 ends the session; -11, -1, -7, 0 and -9 each show their own
                    // toast; any other value does nothing.
                    switch (coderModel.getMsg()) {
                        case -11:
                            T.showShort(getMContext(), "验证码错误");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -7:
                            T.showShort(getMContext(), "数据错误");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -9:
                            T.showShort(getMContext(), "无操作权限");
                            break;
                        case 1:
                            // Analytics and push are stopped first, and both this screen and
                            // OriginActivity are finished. The token is overwritten with an empty
                            // string before SigninCodeActivity is started.
                            MobclickAgent.onProfileSignOff();
                            T.showShort(getMContext(), "用户退出登录成功");
                            JPushInterface.stopPush(getMContext());
                            AppManager.finishActivity(AccountInformationActivity.class);
                            AppManager.finishActivity(OriginActivity.class);
                            SPUtils.setToken("", getMContext());
                            startActivity(SigninCodeActivity.class);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * /storeSysUserGetInfo/userLoginout.do
     */

    public void userLoginout() {
        // Logout sends only the stored token as a form field, and the local session is cleared
        // only when the reply's status is 1.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getToken(getMContext()));
        // 发送请求
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userLoginout.do", paramsMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                // Posting to the handler moves parsing and view updates onto the handler's thread,
                // whatever thread delivers this callback.
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure nothing is posted, so no toast appears and the local token is left as
                // it was.
                L.e(TAG, e.toString());
            }
        });

    }


    /**
     * get商家账号信息
     */
    public void getUserAndStoreInfo() {
        // Uses the same token form as logout; the reply is delivered to the handler as message 0.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getToken(getMContext()));
        // 发送请求
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSessionUserInfo.do", paramsMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }
}
