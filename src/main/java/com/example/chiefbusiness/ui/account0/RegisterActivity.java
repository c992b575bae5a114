/*
 * Runs a merchant sign-up screen that collects a phone number and a six-digit SMS code. It first
 * asks the server to send the code, then submits the phone and code together. On a success
 * response it stores the returned token and the phone through SPUtils, opens
 * ShopApplicationActivity and closes itself. widgetClick routes every click and runs all input
 * checks before any request is made. Submission is also blocked until the agreement toggle is on.
 * initView must run before any click, because it creates the shared intent, the countdown and the
 * loading dialog that the click handlers and callbacks use.
 */
package com.example.chiefbusiness.ui.account0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.SignInModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.system.AndroidIdIMEI;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.TimeCount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.signin_tel)
    EditText signinTel;
    @BindView(R.id.signin_code)
    EditText signinCode;
    @BindView(R.id.come_code)
    TextView comeCode;
    @BindView(R.id.register_pswd)
    EditText registerPswd;
    @BindView(R.id.register_pswd_ok)
    EditText registerPswdOk;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.register_go)
    Button registerGo;
    @BindView(R.id.iv_agreeStatus)
    ImageView ivAgreeStatus;
    @BindView(R.id.register_agreement2)
    TextView registerAgreement2;
    @BindView(R.id.register_agreement4)
    TextView registerAgreement4;
    /**
     * One Intent is reused by both agreement links. Each click overwrites its target class and its
     * "type" extra before starting it.
     */
    private Intent intent;
    /**
     * Only the iv_agreeStatus click changes this value, flipping it between 0 and 1. register_go
     * calls register() only when it is 1.
     */
    private int agreeStatus=0;//0,没有选中,1是选中
    /**
     * Countdown bound to comeCode, built in initView with 60000 ms in total and 1000 ms ticks. It
     * is started only when the send-code response has msg 1.
     */
    private TimeCount time;
    private PromptDialog promptDialog;
    private final String TAG = "RegisterActivity";

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        // Every listener registered in setListener lands here. An unlisted id does nothing.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(RegisterActivity.class);
                break;
            case R.id.come_code:
                // The emptiness check runs first, so checkPhoneNumber only ever receives a
                // non-empty trimmed number.
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                if (!Constants.checkPhoneNumber(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入正确手机号！");
                    return;
                }
                sendVerificationCode();
                break;
            case R.id.register_go:
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                if (!Constants.checkPhoneNumber(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入正确手机号！");
                    return;
                }
                // Length and pattern together require exactly six digits. The text is not trimmed,
                // so "12a456" passes the length check but fails the pattern, and " 12345" fails in
                // the same way.
                if (signinCode.getText().toString().length() != 6) {
                    T.showShort(getMContext(), "请输入验证码(6位)");
                    return;
                }
                if (!Pattern.compile("[0-9]*").matcher(signinCode.getText().toString()).matches()) {
                    T.showShort(getMContext(), "请输入正确的验证码");
                    return;
                }
                // When every field is valid but the agreement is not ticked, a toast is shown
                // instead of sending the request.
                if (agreeStatus==1){
                    register();
                }else {
                    T.showShort(getMContext(), "请阅读并同意商家入驻协议、隐私政策！");
                }
                break;
            case R.id.iv_agreeStatus:
                if (agreeStatus==0){
                    agreeStatus=1;
                    ivAgreeStatus.setImageResource(R.mipmap.icon_agree);
                }else {
                    agreeStatus=0;
                    ivAgreeStatus.setImageResource(R.mipmap.icon_disagree);
                }
                break;
            case R.id.register_agreement2:
                // The "type" extra is 1 here and 2 for register_agreement4, so the opened activity
                // can tell the two links apart.
                intent.setClass(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.register_agreement4:
                intent.setClass(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        tvRightText.setVisibility(View.GONE);
        intent = new Intent();
        // Built here rather than at field declaration because comeCode is only bound once the
        // layout exists.
        time = new TimeCount(60000, 1000, comeCode);
        promptDialog = getPromptDialog();
        // Prefills the phone saved by a previous successful submit, unless the stored value is the
        // literal "tel".
        if (!SPUtils.getBusinessTel(getMContext()).equals("tel")) {
            signinTel.setText(SPUtils.getBusinessTel(getMContext()));
        }
    }

    @Override
    public void setListener() {
        // Every clickable view uses this activity as its listener, so all handling goes through
        // widgetClick.
        ivMessage.setOnClickListener(this);
        registerAgreement2.setOnClickListener(this);
        registerAgreement4.setOnClickListener(this);
        comeCode.setOnClickListener(this);
        ivAgreeStatus.setOnClickListener(this);
        registerGo.setOnClickListener(this);
    }

    /**
     * Requests an SMS code for the entered phone, always with area code 86. Only the msg values
     * listed below show a toast; any other value shows nothing. A network failure is logged and
     * shown to the user.
     */
    public void sendVerificationCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        params.put("phone", signinTel.getText().toString().trim());
        params.put("areaCode", "86");
        // The endpoint URL is AppConstant.URL with the endpoint name appended. The params are sent
        // as form fields.
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "phoneCodeLoginSendCode.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel model = JSON.parseObject(result, CodeModel.class);
                int msg = model.getMsg();
                switch (msg) {
                    case 1:
                        T.showShort(getMContext(), "短信已发送");
                        // The countdown starts only here, so a failed send leaves comeCode ready
                        // for another tap.
                        time.start();
                        break;
                    case 0:
                        T.showShort(getMContext(), "手机号不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -6:
                        T.showShort(getMContext(), "帐号异常");
                        break;
                    case -2:
                        T.showShort(getMContext(), "短信发送失败");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Sends the device id, trimmed phone, area code 86 and the untrimmed code, exactly as
     * validated in widgetClick. A msg value not listed in the switch dismisses the dialog and
     * shows nothing.
     */
    public void register() {
        // The loading dialog appears before the request. Both callbacks dismiss it, so it never
        // stays open after a response or a failure.
        promptDialog.showLoading("提交中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        params.put("phone", signinTel.getText().toString().trim());
        params.put("areaCode", "86");
        params.put("code", signinCode.getText().toString());
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "phoneCodeLogin.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                promptDialog.dismiss();
                SignInModel model = JSON.parseObject(result, SignInModel.class);
                int msg = model.getMsg();
                switch (msg) {
                    case 1:
                        // The token and phone are saved before the next screen starts. The phone
                        // saved here is what initView prefills on a later visit.
                        SPUtils.setBusinessToken(model.getToken(), getMContext());
                        SPUtils.setBusinessTel(signinTel.getText().toString().trim(), getMContext());
                        startActivity(ShopApplicationActivity.class);
                        // This screen is closed after the next one starts, so going back from
                        // ShopApplicationActivity does not return here.
                        AppManager.finishActivity(RegisterActivity.class);
                        break;
                    case 0:
                        T.showShort(getMContext(), "帐号不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -5:
                        T.showShort(getMContext(), "未进行短信验证");
                        break;
                    case -6:
                        T.showShort(getMContext(), "帐号异常");
                        break;
                    case -7:
                        T.showShort(getMContext(), "验证码错误");
                        break;
                    case -9:
                        T.showShort(getMContext(), "系统已关闭");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Unlike sendVerificationCode, a failure here is only logged and shows no toast.
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }
}
