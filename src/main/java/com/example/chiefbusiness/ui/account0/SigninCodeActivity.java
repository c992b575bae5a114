/*
 * Runs the merchant sign-in screen, where a user logs in with a phone number plus either a
 * six-digit SMS code or a password. initView starts in SMS-code mode, prefills a saved phone
 * number and prepares a 60-second countdown on the get-code label. widgetClick validates the input
 * and calls sendVerificationCode, signInCode or signInPswd. Each of these posts a form to the
 * server and switches on the integer msg in the JSON reply. On msg 1, both login paths store the
 * token and trimmed phone, resume push and set tags and alias, open OriginActivity and close this
 * screen.
 */
package com.example.chiefbusiness.ui.account0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.SignInCodeModel;
import com.example.chiefbusiness.broadcast.AuroraReceiver;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AndroidIdIMEI;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.system.JurisdictionUtils;
import com.example.chiefbusiness.utils.system.KeyBoardUtils;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.TimeCount;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

public class SigninCodeActivity extends BaseActivity {

    @BindView(R.id.cl_activity)
    ConstraintLayout clActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.signin_tel)
    EditText signinTel;
    @BindView(R.id.signin_code)
    EditText signinCode;
    @BindView(R.id.come_code)
    TextView comeCode;
    @BindView(R.id.signin_pswd)
    EditText signinPswd;
    @BindView(R.id.signin_go)
    Button signinGo;
    @BindView(R.id.signin_pswd_login)
    TextView signinPswdLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.ll_pswd)
    LinearLayout llPswd;
    @BindView(R.id.signin_forget_pswd)
    TextView signinForgetPswd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * Loading overlay shown by both login methods; each login callback dismisses it, success and
     * failure alike.
     */
    private PromptDialog promptDialog;
    /**
     * Countdown bound to comeCode; created once in initView and started only when the code request
     * returns msg 1.
     */
    private TimeCount time;
    /**
     * One Intent shared by the agreement and policy links; setClass and putExtra overwrite the
     * class and the "type" extra on each click, so a value from the previous click does not carry
     * over.
     */
    private Intent intent;

    /**
     * True while the password field shows plain text; only the eye icon flips it.
     */
    private boolean pswdSee = false;
    /**
     * Login mode read by the login button and the mode switch: true means SMS code, false means
     * password. It starts true, which matches initView hiding the password row.
     */
    private boolean codeOrPswd = true;

    /**
     * Log tag for the two login failure callbacks.
     */
    protected final String TAG = "SigninCodeActivity";

    @Override
    public int bindLayout() {
        return R.layout.activity_signin_code;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Puts the screen into SMS-code mode. The forgot-password link is INVISIBLE rather than
        // GONE, so it keeps its layout space and the layout does not shift when password mode
        // shows it.
        llPswd.setVisibility(View.GONE);
        signinForgetPswd.setVisibility(View.INVISIBLE);

        intent = new Intent();


        promptDialog = getPromptDialog();

        // If the stored phone equals the string "tel", the field stays empty; otherwise the saved
        // number is filled in.
        if (!SPUtils.getTel(getMContext()).equals("tel")) {
            signinTel.setText(SPUtils.getTel(getMContext()));
        }

        // Asks for location permission with request code 1001 only if it is not already granted;
        // nothing in this screen waits for the answer.
        if (!JurisdictionUtils.seePermission(this, JurisdictionUtils.ADDRESS)) {

            JurisdictionUtils.requestPermission(this, "获取位置信息", 1001, JurisdictionUtils.ADDRESS);
        }
        // 60,000 ms in steps of 1,000 ms gives a 60-second countdown on comeCode.
        time = new TimeCount(60000L, 1000L, comeCode);
    }

    @Override
    public void setListener() {

        // The title, the three input fields and the two row layouts get no click listener; every
        // id registered here is handled in widgetClick.
        ivMessage.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
        comeCode.setOnClickListener(this);
        signinGo.setOnClickListener(this);
        signinPswdLogin.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvPolicy.setOnClickListener(this);
        signinForgetPswd.setOnClickListener(this);
        ivSee.setOnClickListener(this);
        clActivity.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cl_activity:
                KeyBoardUtils.closeKeybord(v, getMContext());
                break;
            //忘记密码
            case R.id.signin_forget_pswd:
                startActivity(RetrievePswdActivity.class);
                break;
            //返回
            case R.id.iv_message:
                // Back closes this activity through AppManager instead of calling finish directly.
                AppManager.finishActivity(SigninCodeActivity.class);
                break;
            //眼睛
            case R.id.iv_see:
                // Flips between masked and visible input and swaps the icon to match. setSelection
                // then puts the cursor after the last character, for example at index 8 for an
                // 8-character password.
                if (pswdSee) {
                    pswdSee = false;
                    signinPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSee.setImageResource(R.mipmap.seeno);
                    //设置光标
                    signinPswd.setSelection(signinPswd.getText().length());
                } else {
                    pswdSee = true;
                    signinPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSee.setImageResource(R.mipmap.see);
                    //设置光标
                    signinPswd.setSelection(signinPswd.getText().length());
                }
                break;
            //注册
            case R.id.tv_right_text:
                startActivity(RegisterActivity.class);
                break;
            //验证码
            case R.id.come_code:
                // The emptiness check uses the trimmed phone text, and the request sends it trimmed
                // too.
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                } else {
                    //发送验证码
                    sendVerificationCode();
                }
                break;
            //登录
            case R.id.signin_go:
                // In both modes the phone must be non-empty after trimming; codeOrPswd then
                // decides which field is checked.
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                } else {
                    if (codeOrPswd) {

                        // SMS mode needs exactly 6 characters, all digits. "12345a" passes the
                        // length test but fails [0-9]*, while "123456" reaches signInCode. The
                        // length is not trimmed, so spaces count.
                        if (signinCode.getText().toString().length() != 6) {
                            T.showShort(getMContext(), "请输入验证码(6位)");
                        } else {
                            Pattern pattern = Pattern.compile("[0-9]*");
                            Matcher isNum = pattern.matcher(signinCode.getText().toString());
                            if (!isNum.matches()) {
                                T.showShort(getMContext(), "请输入正确的验证码");
                            } else {
                                //登陆
                                signInCode();
                            }
                        }
                    } else {
                        // Password length must be 8 to 20 characters inclusive: 7 is rejected and
                        // 20 is accepted.
                        if (signinPswd.getText().toString().length() <= 7 || signinPswd.getText().toString().length() > 20) {
                            T.showShort(getMContext(), "请输入(8~20位)密码");
                        } else {
                            Pattern pattern = Pattern.compile("[0-9]*");
                            Matcher isNum = pattern.matcher(signinPswd.getText().toString());
                            Pattern pattern1 = Pattern.compile("^[A-Za-z]+$");
                            Matcher isEnglish = pattern1.matcher(signinPswd.getText().toString());
                            Pattern pattern2 = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]+$");
                            Matcher isENum = pattern2.matcher(signinPswd.getText().toString());
                            // The password is rejected only when it fails all three patterns, so
                            // together they accept any string of ASCII letters and digits.
                            // "abc12345" is sent; "abc_1234" matches none and gets the format
                            // prompt.
                            if (!isNum.matches() && !isEnglish.matches() && !isENum.matches()) {
                                T.showShort(getMContext(), "请输入数字、英文或者数字和英文组合的密码");
                            } else {
                                //登陆
                                signInPswd();
                            }
                        }
                    }
                }
                break;
            //密码登录
            case R.id.signin_pswd_login:
                // Switches mode by showing one input row and hiding the other, relabelling this
                // link with the other mode and showing the forgot-password link only in password
                // mode. Text typed in the hidden row stays in place.
                if (codeOrPswd) {
                    codeOrPswd = false;
                    llPswd.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                    signinPswdLogin.setText("短信登录");
                    signinForgetPswd.setVisibility(View.VISIBLE);
                } else {
                    codeOrPswd = true;
                    llPswd.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                    signinPswdLogin.setText("密码登录");
                    signinForgetPswd.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_agreement:
                // Both links open ShopOpeningProcessActivity; this one passes type 1 and tv_policy
                // passes type 2.
                intent.setClass(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_policy:
                intent.setClass(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    //发送验证码
    private void sendVerificationCode() {
        // signInCode sends these same three fields plus the code, so both requests carry the same
        // device id, phone and area code.
        Map<String, String> requestBodyParams = new HashMap<>();
        requestBodyParams.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        requestBodyParams.put("phone", signinTel.getText().toString().trim());
        requestBodyParams.put("areaCode", "86");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "merchantPhoneLoginSendCode.do", requestBodyParams, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) {
                L.e("登录发送验证码", result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);


                // Turns the reply's msg into a toast. Only 1 starts the countdown, and any
                // unlisted msg value does nothing.
                switch (codeModel.getMsg()) {
                    case -9:
                        T.showShort(getMContext(), "非商家账号无法登录");
                        break;
                    // 数据错误
                    case -7:
                        T.showShort(getMContext(), "数据错误");
                        break;
                    // 参数错误
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    // 账号或者密码错误
                    case 0:
                        T.showShort(getMContext(), "账号或密码错误");
                        break;
                    // 短信已经发送
                    case 1:
                        T.showShort(getMContext(), "短信已发送");
                        time.start();
                        break;
                    // 短信发送失败
                    case -2:
                        T.showShort(getMContext(), "短信发送失败");
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is logged and shown to the user. No countdown starts.
                L.e("登录发送验证码", e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Sends the phone, device id, area code and the entered code to merchantPhoneLogin.do with the
     * loading overlay shown. The overlay is closed at the start and end of the success callback
     * and in the failure callback, so it closes whatever msg comes back.
     */
    public void signInCode() {

        promptDialog.showLoading("登录中…");

        final Map<String, String> requestBodyParams = new HashMap<>();
        requestBodyParams.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        requestBodyParams.put("phone", signinTel.getText().toString().trim());
        requestBodyParams.put("areaCode", "86");
        // Sent untrimmed, exactly as widgetClick checked it.
        requestBodyParams.put("code", signinCode.getText().toString());


        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "merchantPhoneLogin.do", requestBodyParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

                promptDialog.dismiss();
                // 同步解析，获取实体类数据
                SignInCodeModel signInCodeModel = JSON.parseObject(result, SignInCodeModel.class);
                // Values other than 1 only show a toast. Here -7 means a wrong code, while in the
                // password reply -7 is a data error and -11 is the code error.
                switch (signInCodeModel.getMsg()) {
                    //非商家账号无法登陆
                    case -9:
                        T.showShort(getMContext(), "非商家账号无法登录");
                        break;
                    //验证码错误
                    case -7:
                        T.showShort(getMContext(), "验证码错误");
                        break;
                    //未进行短信验证
                    case -5:
                        T.showShort(getMContext(), "未进行短信验证");
                        break;
                    //参数错误
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    // 账号或者密码错误
                    case 0:
                        T.showShort(getMContext(), "帐号或密码错误");
                        break;
                    // 登陆成功
                    case 1:
                        // The analytics sign-in gets the untrimmed phone, but setTel below stores
                        // the trimmed one, and that is the value initView can prefill next time.
                        MobclickAgent.onProfileSignIn(signinTel.getText().toString());
                        // 保存登录信息
                        SPUtils.setToken(signInCodeModel.getJsonObject().getToken(), getMContext());
                        SPUtils.setTel(signinTel.getText().toString().trim(), getMContext());
                        //极光推送部分
                        JPushInterface.resumePush(getMContext());
                        AuroraReceiver.setTagAndAlias(getMContext());


                        // Opens the main screen first, then closes this activity through
                        // AppManager.
                        startActivity(OriginActivity.class);
                        AppManager.finishActivity(SigninCodeActivity.class);
                        break;
                    default:
                        break;
                }
                promptDialog.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure only logs and closes the overlay; unlike sendVerificationCode,
                // no toast is shown.
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }


    /**
     * Password login posts the trimmed phone, the untrimmed password and the fixed validateCode to
     * merchantLogin.do, without device id or area code. The reply is handled like signInCode's,
     * except for its -11 and -7 meanings and a success toast.
     */
    public void signInPswd() {

        promptDialog.showLoading("登陆中…");

        final Map<String, String> requestBodyParams = new HashMap<>();
        requestBodyParams.put("validateCode", "666666");
        requestBodyParams.put("phone", signinTel.getText().toString().trim());
        requestBodyParams.put("password", signinPswd.getText().toString());

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "merchantLogin.do", requestBodyParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                promptDialog.dismiss();
                // 同步解析，获取实体类数据
                SignInCodeModel signInCodeModel = JSON.parseObject(result, SignInCodeModel.class);
                // Same msg dispatch as signInCode; 1 runs the identical save, push and navigation
                // steps.
                switch (signInCodeModel.getMsg()) {

                    //非商家账号无法登陆
                    case -9:
                        T.showShort(getMContext(), "非商家账号无法登录");
                        break;
                    //验证码错误
                    case -11:
                        T.showShort(getMContext(), "验证码错误");
                        break;
                    //数据错误
                    case -7:
                        T.showShort(getMContext(), "数据错误");
                        break;
                    //参数错误
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    // 账号或者密码错误
                    case 0:
                        T.showShort(getMContext(), "帐号或密码错误");
                        break;
                    // 登陆成功
                    case 1:
                        MobclickAgent.onProfileSignIn(signinTel.getText().toString());
                        T.showShort(getMContext(), "登录成功");
                        // 保存登录信息
                        SPUtils.setToken(signInCodeModel.getJsonObject().getToken(), getMContext());
                        SPUtils.setTel(signinTel.getText().toString().trim(), getMContext());
                        //极光推送部分
                        JPushInterface.resumePush(getMContext());
                        AuroraReceiver.setTagAndAlias(getMContext());


                        startActivity(OriginActivity.class);
                        AppManager.finishActivity(SigninCodeActivity.class);
                        break;
                    default:
                        break;
                }
                promptDialog.dismiss();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // As in signInCode, a failure only logs and closes the overlay.
                L.e(TAG, e.toString());
                promptDialog.dismiss();
            }
        });
    }
}
