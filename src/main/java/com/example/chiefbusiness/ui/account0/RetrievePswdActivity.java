/*
 * Implements a password recovery screen: the user enters a phone number, requests an SMS code,
 * then submits that code together with a new password typed twice. Clicks on the back icon, the
 * code link and the next button are told apart by view id in widgetClick. widgetClick checks the
 * input locally before calling editPasswordSendCode or editPassword. Both methods post a form with
 * the device id, the trimmed phone and a fixed area code, then map the integer msg of the parsed
 * CodeModel to a toast. The @BindView fields are filled by RetrievePswdActivity_ViewBinding, and
 * the shared timeCount is created in initView.
 */
package com.example.chiefbusiness.ui.account0;

import android.content.Context;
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
import com.example.chiefbusiness.config.AppConstant;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public class RetrievePswdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.RetrievePswd_title2)
    TextView RetrievePswdTitle2;
    @BindView(R.id.RetrievePswd_tips)
    TextView RetrievePswdTips;
    @BindView(R.id.signin_tel)
    EditText signinTel;
    @BindView(R.id.signin_code)
    EditText signinCode;
    @BindView(R.id.come_code)
    TextView comeCode;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_retrievePswd_next)
    Button btnRetrievePswdNext;
    @BindView(R.id.signin_pswd)
    EditText signinPswd;
    @BindView(R.id.register_pswd_ok)
    EditText registerPswdOk;

    /**
     * Countdown tied to comeCode. editPasswordSendCode starts it only after the server answers msg
     * 1, so it must already exist before any code request returns.
     */
    private TimeCount timeCount;

    @Override
    public int bindLayout() {
        return R.layout.activity_retrieve_pswd;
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

        ivMessage.setVisibility(View.VISIBLE);
        tvTitle.setText("找回密码");

        // The total is 60 * 1000 = 60,000 ms with a 1,000 ms step, which gives sixty one-second
        // ticks on the comeCode view.
        timeCount = new TimeCount(60 * 1000, 1000, comeCode);

    }

    @Override
    public void setListener() {
        // All three listeners are this activity, and widgetClick tells their clicks apart by id.
        ivMessage.setOnClickListener(this);
        btnRetrievePswdNext.setOnClickListener(this);
        comeCode.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // The back icon sends no request and only asks AppManager to finish this activity
                // class.
                AppManager.finishActivity(RetrievePswdActivity.class);
                break;
            case R.id.come_code://获取验证码
                // The phone is trimmed before both the empty check and Constants.checkPhoneNumber,
                // so spaces around it never block a valid number. Only a number that passes
                // reaches editPasswordSendCode.
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                } else if (Constants.checkPhoneNumber(signinTel.getText().toString().trim())) {
                    editPasswordSendCode();
                } else {
                    T.showShort(getMContext(), "请输入正确手机号！");
                }
                break;
            case R.id.btn_retrievePswd_next:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: phone present, phone valid, code length, code digits, password length,
                // password characters, confirmation match. editPassword is called only when every
                // check passes.
                if (TextUtils.isEmpty(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                } else if (!Constants.checkPhoneNumber(signinTel.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入正确手机号！");
                } else if (signinCode.getText().toString().length() != 6) {
                    T.showShort(getMContext(), "请输入验证码(6位)");
                } else {
                    // On its own, [0-9]* would accept an empty string, but the length check above
                    // already requires exactly six characters. For example, "123456" passes and
                    // "12a456" fails.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher match = pattern.matcher(signinCode.getText().toString());
                    if (!match.matches()) {
                        T.showShort(getMContext(), "请输入正确的验证码");
                    } else if (signinPswd.getText().toString().length() <= 7 || signinPswd.getText().toString().length() > 20) {
                        T.showShort(getMContext(), "请输入新密码(8~20位)");
                    } else {
                        Pattern pattern2 = Pattern.compile("[0-9]*");
                        Matcher match2 = pattern2.matcher(signinPswd.getText().toString());

                        Pattern pattern3 = Pattern.compile("^[A-Za-z]+$");
                        Matcher match3 = pattern3.matcher(signinPswd.getText().toString());

                        Pattern pattern4 = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]+$");

                        Matcher match4 = pattern4.matcher(signinPswd.getText().toString());

                        // A password is rejected only when none of the three patterns match.
                        // Between them they cover all digits, all ASCII letters, and digits mixed
                        // with letters, so any string made only of ASCII letters and digits
                        // passes. For example, "abcd1234" matches pattern4, while "abcd_123"
                        // matches none and is rejected.
                        if (!match2.matches() && !match3.matches() && !match4.matches()) {
                            T.showShort(getMContext(), "请输入数字、英文或者数字和英文组合的密码");
                        } else if (!signinPswd.getText().toString().equals(registerPswdOk.getText().toString())) {
                            T.showShort(getMContext(), "您输入的密码不一致，请重新输入");
                        } else {
                            editPassword();
                        }
                    }
                }
                break;
        }
    }

    //===================================================找回密码===================================================
    //修改密码发送验证码
    public void editPasswordSendCode() {
        Map<String, String> map = new HashMap<>();
        // editPassword sends these same three fields again and adds the code and the new password.
        map.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));//设备标识
        map.put("phone", signinTel.getText().toString().trim());//手机号
        map.put("areaCode", "86");//国家的区域号
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "editPasswordSendCode.do", map, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                // msg selects the toast. Only 1 starts the countdown, -6 shows the server's info
                // text, and any value not listed here shows nothing.
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "短信已发送");
                        // Starting the countdown here rather than on click means it runs only once
                        // the server has reported the SMS as sent.
                        timeCount.start();
                        break;
                    case 0:
                        T.showShort(getMContext(), "手机号不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -2:
                        T.showShort(getMContext(), "短信发送失败");
                        break;
                    case -6:
                        T.showShort(getMContext(), codeModel.getInfo());
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is logged and the user is shown a toast.
                L.e("修改密码发送验证码", e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    //修改密码
    public void editPassword() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));//设备标识
        map.put("phone", signinTel.getText().toString().trim());//手机号
        map.put("areaCode", "86");//国家的区域号
        // The code and password are sent untrimmed, exactly as widgetClick checked them.
        map.put("code", signinCode.getText().toString());//验证码
        map.put("password", signinPswd.getText().toString());//密码
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "editPassword.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                System.out.println("---------------------"+result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                // Only msg 1 leaves the screen, through AppManager. Every listed error code keeps
                // the form open so the user can correct it, and unlisted values show nothing.
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "修改密码操作成功");
                        AppManager.finishActivity(RetrievePswdActivity.class);
                        break;
                    case 0:
                        T.showShort(getMContext(), "修改密码帐号不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "修改密码参数错误");
                        break;
                    case -5:
                        T.showShort(getMContext(), "修改密码未进行短信验证");
                        break;
                    case -6:
                        T.showShort(getMContext(), codeModel.getInfo());
                        break;
                    case -7:
                        T.showShort(getMContext(), "修改密码验证码错误");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // As with sending the code, a failure is logged and shown to the user.
                L.e("修改密码", e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }
}
