/*
 * Lets the user reset the account password with an SMS code. The phone field is prefilled from
 * stored preferences. The code button asks the server for a code and starts a countdown once the
 * server reports it sent. The confirm button checks every field locally before posting phone, code
 * and new password. The password reply and the later logout reply both reach one handler as
 * Message objects, told apart by what (0 for the password change, 1 for logout). A successful
 * change triggers a logout request. A logout reply of 1 or -3 closes this and two related screens,
 * clears the stored token and opens the sign-in screen.
 */
package com.example.chiefbusiness.ui.my3.currentAccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.origin.OriginActivity;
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

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    /**
     * Tag passed to L.e for every log entry written from this screen, including network failures.
     */
    private final String TAG = "ChangePasswordActivity";

    /**
     * These view fields are filled by ChangePasswordActivity_ViewBinding by resource id and set
     * back to null on unbind, so they hold views only between those two points.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_userMobileNum)
    EditText etUserMobileNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * 倒计时
     */
    private TimeCount timeCount;

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        // Dispatches on the clicked view's id. Only the back icon, the code text and the confirm
        // button are registered in setListener, so no other id reaches this switch from this
        // screen.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(ChangePasswordActivity.class);
                break;
            case R.id.btn_ok:
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one message, and editPassword runs only when every check passes. The phone is
                // trimmed before checking, while the code and both password fields are checked
                // exactly as typed.
                if (TextUtils.isEmpty(etUserMobileNum.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                } else if (!Constants.checkPhoneNumber(etUserMobileNum.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入正确手机号！");
                } else if (etVerificationCode.getText().toString().length() != 6) {
                    // Reached when the code is not exactly six characters. A six-character entry
                    // with a non-digit, such as 12345a, passes this test and fails the digit
                    // pattern next. The digit pattern alone would accept an empty string, but the
                    // length test already rules that out.
                    T.showShort(getMContext(), "请输入验证码(6位)");
                } else if (!Pattern.compile("[0-9]*").matcher(etVerificationCode.getText().toString()).matches()) {
                    T.showShort(getMContext(), "请输入正确的验证码");
                } else if (etNewPassword.getText().toString().length() <= 7 ||
                        etNewPassword.getText().toString().length() > 20) {
                    // Reached when the new password is shorter than 8 or longer than 20
                    // characters. For example, 7 characters fails and 21 fails, while 8 and 20
                    // pass. Spaces count toward the length because the text is not trimmed.
                    T.showShort(getMContext(), "请输入新密码(8~20位)");
                } else if (!(Pattern.compile("[0-9]*").matcher(etNewPassword.getText().toString()).matches()) &&
                        !(Pattern.compile("^[A-Za-z]+$").matcher(etNewPassword.getText().toString()).matches()) &&
                        !(Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]+$").matcher(etNewPassword.getText().toString()).matches())) {
                    // Reached only when the password matches none of the three patterns: all
                    // digits, all letters, or a digit-letter mix. Taken together, the patterns
                    // accept any string made only of ASCII letters and digits. So abc12345 passes,
                    // while abc_1234, or a password with a space or Chinese characters, lands
                    // here.
                    T.showShort(getMContext(), "请输入数字、英文或者数字和英文组合的密码");
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    // The comparison is exact and untrimmed, so a trailing space in only one of
                    // the two fields counts as a mismatch.
                    T.showShort(getMContext(), "您输入的密码不一致，请重新输入");
                } else {
                    editPassword();
                }
                break;
            case R.id.tv_code:
                // Requesting a code needs only a valid phone. These are the same two checks on the
                // trimmed text as the confirm path uses, and the code and password fields are
                // ignored here.
                if (TextUtils.isEmpty(etUserMobileNum.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                } else if (!Constants.checkPhoneNumber(etUserMobileNum.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入正确手机号！");
                } else {
                    editPasswordSendCode();
                }
                break;
        }
    }

    @Override
    public void setListener() {
        // The activity itself is the listener for all three views, and their clicks arrive in
        // widgetClick by id.
        ivMessage.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("修改密码");

        // Prefills the phone number kept by SPUtils and moves the cursor to its end, so the user
        // can correct it without tapping first.
        etUserMobileNum.setText(SPUtils.getTel(getMContext()));
        Selection.setSelection(etUserMobileNum.getText(),etUserMobileNum.getText().toString().length());

        // The countdown is built with a 60000 ms total, a 1000 ms step and the code view. It is
        // started only after the server reports the SMS as sent.
        timeCount = new TimeCount(60000, 1000, tvCode);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 修改密码-发送验证码
     */
    public void editPasswordSendCode() {
        // Sends the device id, the trimmed phone and a fixed area code to editPasswordSendCode.do.
        // Unlike the other requests, the reply is parsed directly in the callback rather than
        // passed to handler.
        Map<String, String> parms = new HashMap<>();
        parms.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        parms.put("phone", etUserMobileNum.getText().toString().trim());
        parms.put("areaCode", "86");
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "editPasswordSendCode.do", parms, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);

                // Each listed msg value shows its own message, and only 1 also starts the
                // countdown. A value not listed here leaves the screen unchanged and shows
                // nothing.
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "短信已发送");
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
                        T.showShort(getMContext(), "帐号异常");
                        break;
                }
            }

            // Failures are logged and shown to the user. The countdown does not start, so the
            // code button can be tapped again.
            @Override
            public void requestFailure(Request request, IOException e) {
                // 请求失败
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * 修改密码
     */
    public void editPassword() {
        // Posts the same device id, phone and area code as the code request, plus the code and new
        // password exactly as typed, to editPassword.do.
        Map<String, String> parms = new HashMap<>();
        parms.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        parms.put("phone", etUserMobileNum.getText().toString().trim());
        parms.put("areaCode", "86");
        parms.put("code", etVerificationCode.getText().toString());
        parms.put("password", etNewPassword.getText().toString());
        System.out.println("---------------------" + parms.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "editPassword.do", parms, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) {
                // 请求成功
                System.out.println("---------------------" + result);
                // Hands the raw reply to handler with what 0, so parsing and any follow-up happen
                // in handleMessage.
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // 请求失败
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * 退出登录
     */
    public void userLoginout() {
        // Asks the server to end the session for the stored token. It is called only after a
        // successful password change, and its reply reaches handler with what 1.
        Map<String, String> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(getMContext()));
        L.e(TAG, "map：" + parms.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userLoginout.do", parms, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                // 请求成功
                System.out.println("---------------------" + result);
                L.e(TAG, result + "");

                L.e(TAG, "userLoginout()：" + result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // 请求失败
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Created while the activity is being constructed, so this no-argument Handler is tied to the
     * looper of that thread. Every reply that can change screens passes through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries the password change reply and what 1 the logout reply. Both are
            // parsed as CodeModel and branched on getMsg, and an unlisted value falls through with
            // no effect.
            switch (msg.what) {
                case 0:
                    CodeModel changePwdModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);

                    switch (changePwdModel.getMsg()) {
                        case 1:
                            T.showShort(getMContext(), "修改密码成功");

                            // Only a successful change goes on to logout. Every other listed value
                            // just shows a message and leaves the user on this screen to retry.
                            userLoginout();
                            break;
                        case 0:
                            T.showShort(getMContext(), "帐号不存在");
                            break;
                        case -5:
                            T.showShort(getMContext(), "未进行短信验证");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -6:
                            T.showShort(getMContext(), "帐号异常");
                            break;
                        case -7:
                            T.showShort(getMContext(), "验证码错误");
                            break;
                    }
                    break;
                case 1:
                    CodeModel userLoginoutModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);

                    switch (userLoginoutModel.getMsg()) {
                        case 1:
                            // Closes this screen, the account information screen and
                            // OriginActivity before clearing the token and opening sign-in, so the
                            // screens opened while logged in are gone from the back stack.
                            AppManager.finishActivity(ChangePasswordActivity.class);
                            AppManager.finishActivity(AccountInformationActivity.class);
                            AppManager.finishActivity(OriginActivity.class);
                            SPUtils.setToken("", getMContext());
                            startActivity(SigninCodeActivity.class);
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -7:
                            T.showShort(getMContext(), "数据错误");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            L.e(TAG, "userLoginoutuserLoginoutuserLoginoutuserLoginout-3-3-3-3-3-3-3-3");
                            // Here -3 takes the same exit path as success, so the user still ends
                            // up at sign-in with the stored token cleared.
                            AppManager.finishActivity(ChangePasswordActivity.class);
                            AppManager.finishActivity(AccountInformationActivity.class);
                            AppManager.finishActivity(OriginActivity.class);
                            SPUtils.setToken("", getMContext());
                            startActivity(SigninCodeActivity.class);
                            break;
                        case -11:
                            T.showShort(getMContext(), "验证码错误");
                            break;
                        case -9:
                            T.showShort(getMContext(), "无操作权限");
                    }
                    break;
            }
        }
    };
}
