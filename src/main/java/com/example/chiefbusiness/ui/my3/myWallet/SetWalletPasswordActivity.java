/*
 * Lets the logged-in user set or change a six-digit wallet payment password through three form
 * POST requests whose callbacks pass raw JSON to one Handler. On start, an account query sets the
 * page title by whether a payment password already exists. Tapping the code button checks the
 * phone and asks for an SMS code; a confirmed send starts a 60-second countdown on that button.
 * Submitting checks the phone, the code and both password fields, then posts the code and the new
 * password. Each callback tags its Message with what 0, 1 or 2, and the Handler parses it into a
 * model and maps the numeric status to a toast or the success popup.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.AccountBalanceModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.system.AndroidIdIMEI;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.TimeCount;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

/**
 * description: 设置钱包密码
 */
public class SetWalletPasswordActivity extends BaseActivity {
    protected final String TAG = "SetWalletPasswordActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    /**
     * 用户是否设置支付密码
     */
    private int userPayPwd;
    /**
     * 倒计时
     */
    private TimeCount time;
    private PromptDialog promptDialog;
    /**
     * Single dispatcher for the three request callbacks: msg.what picks the request (0 account
     * info, 1 SMS code, 2 password submit) and msg.obj holds the raw JSON string. Status values
     * not listed in an inner switch match no case and show nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //我的账户余额
                case 0:
                    // msg.obj is always the response string here, because every sender in this
                    // class sets obj before sending.
                    AccountBalanceModel model = JSON.parseObject(msg.obj.toString(), AccountBalanceModel.class);
                    switch (model.getMsg()) {
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 1:
                            //判断用户是不是设置了支付密码
                            try {
                                // Both a null and an empty payPwd mean no password is set yet. If
                                // getJsonObject() itself returns null, the NullPointerException
                                // goes to the catch below and gives the same result.
                                if (model.getJsonObject().getPayPwd() == null || model.getJsonObject().getPayPwd().equals("")) {
                                    userPayPwd = 0;
                                    tvTitle.setText("设置钱包密码");
                                } else {
                                    userPayPwd = 1;
                                    tvTitle.setText("修改钱包密码");
                                }

                            } catch (NullPointerException e) {
                                // Reached when the account object is missing from the response; it
                                // is treated like an unset password.
                                userPayPwd = 0;
                                tvTitle.setText("设置钱包密码");
                            }
                            break;
                    }
                    break;
                //获取验证码
                case 1: {
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (codeModel.getMsg()) {
                        case -2:
                            T.showShort(getMContext(), "发送失败");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -6:
                            T.showShort(getMContext(), "无权限");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 1:
                            T.showShort(getMContext(), "发送成功");
                            // The countdown built in initView starts only when the server confirms
                            // the send; any other status leaves it alone.
                            time.start();
                            break;
                    }
                }
                break;
                //设置支付密码
                case 2: {
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (codeModel.getMsg()) {
                        case -7:
                            T.showShort(getMContext(), "验证码错误");
                            break;
                        case -6:
                            T.showShort(getMContext(), "无权限");
                            break;
                        case -5:
                            T.showShort(getMContext(), "未进行短信认证");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 1:
                            // Status 1 opens a popup whose button closes this activity.
                            popTipsEdit("温馨提示", "修改支付密码成功", "确定", 0);
                            break;
                    }
                    // Runs after every status, listed or not, and closes the loading dialog opened
                    // in editUserpayPwd. On a network failure no Message arrives, so
                    // requestFailure closes the dialog instead.
                    promptDialog.dismiss();
                }
                break;
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.activity_set_wallet_password;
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
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        // Fills the phone field from stored preferences and puts the cursor at the end of the
        // text, so editing starts after the last digit.
        etMobile.setText(SPUtils.getTel(getMContext()));
        Selection.setSelection(etMobile.getText(), etMobile.getText().toString().length());
        promptDialog = getPromptDialog();
        // Sends the account query right away. Its response sets the title and userPayPwd later,
        // through the Handler.
        myAccountBalance();
        // 60000 ms in total with 1000 ms ticks, which gives a 60-second countdown tied to tvCode.
        // It is only started from the Handler after a successful code send.
        time = new TimeCount(60000, 1000, tvCode);
    }

    @Override
    public void setListener() {
        // The activity is the listener for all three views, so every click is routed through
        // widgetClick.
        ivMessage.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        btnSubmission.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_message:
                AppManager.finishActivity(SetWalletPasswordActivity.class);
                break;
            //验证码
            case R.id.tv_code:
                // Empty input after trimming returns early with a prompt. A non-empty number must
                // then pass Constants.checkPhoneNumber before the code request is sent.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                if (Constants.checkPhoneNumber(etMobile.getText().toString().trim())) {
                    comeCode();
                } else {
                    T.showShort(getMContext(), "请输入正确手机号！");
                }
                break;
            //提交
            case R.id.btn_submission:
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                if (Constants.checkPhoneNumber(etMobile.getText().toString().trim())) {
                    // Checks run in this order: phone present and valid, code exactly six
                    // characters, code all digits, new password six digits, confirmation equal.
                    // Only the first failure is shown.
                    if (etVerificationCode.getText().toString().length() != 6) {
                        T.showShort(getMContext(), "请输入验证码(6位)");
                    } else {
                        // The pattern [0-9]* also matches an empty string, so the length checks
                        // next to it are what require six digits. For example, "12345a" has length
                        // 6 but fails the pattern, while "123456" passes both checks.
                        Pattern pattern = Pattern.compile("[0-9]*");
                        if (!pattern.matcher(etVerificationCode.getText().toString()).matches()) {
                            T.showShort(getMContext(), "请输入正确的验证码");
                        } else {
                            Matcher matcher = pattern.matcher(etNewPassword.getText().toString());
                            if (etNewPassword.getText().toString().length() != 6 || !matcher.matches()) {
                                T.showShort(getMContext(), "请输入6位数字密码");
                            } else {
                                // An exact string comparison, so the confirmation must match
                                // character for character.
                                if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                                    T.showShort(getMContext(), "您输入的密码不一致，请重新输入");
                                } else {
                                    editUserpayPwd();
                                }
                            }
                        }
                    }
                } else {
                    T.showShort(getMContext(), "请输入正确手机号！");
                }
                break;
        }

    }


    /**
     * description: 我的账户余额
     */
    public void myAccountBalance() {
        // Only the stored token is sent; the response reaches the Handler as what 0.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/" +
                "getStoreaccountById.do", map, new NetRequest.DataCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged, so the title stays as the layout set it and
                // userPayPwd keeps its default of 0.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * description: 获取验证码
     */
    public void comeCode() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // The same Android ID is also sent in editUserpayPwd with the code and the password.
        map.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/" +
                "editStoreaccountPayPwdSendCode.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failure is only logged: no toast appears and the countdown does not start.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * description: 设置钱包密码
     */
    public void editUserpayPwd() {
        // The loading dialog opened here is closed either by the Handler's case 2 or by
        // requestFailure below.
        promptDialog.showLoading("提交中…");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("deviceId", AndroidIdIMEI.getAndroidId(getMContext()));
        // The code and password are sent exactly as typed, untrimmed, which is the same text the
        // checks in widgetClick tested.
        map.put("code", etVerificationCode.getText().toString());
        map.put("payPwd", etNewPassword.getText().toString());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/" +
                "editStoreaccountPayPwd.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Closes the loading dialog here, because no Message reaches the Handler on
                // failure.
                promptDialog.dismiss();
            }
        });
    }

    /**
     * description: 弹出提示框，点击确定后关闭页面
     */
    @SuppressLint("SetTextI18n")
    public void popTipsEdit(String title, String body, String button, int status) {
        View pView = LayoutInflater.from(getMContext()).inflate(R.layout.view_tips, null);
        final PopupWindow popWin = PopWinUtils.popWin(getMContext(), pView);
        TextView tvTitle = (TextView) pView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) pView.findViewById(R.id.tv_content);
        TextView tvBtnOk = (TextView) pView.findViewById(R.id.tv_btn_ok);
        ImageView iv_close = (ImageView) pView.findViewById(R.id.iv_close);
        // With the close icon hidden, the button is the popup's only visible control, and it also
        // finishes the activity.
        iv_close.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        tvContent.setText(body);
        tvBtnOk.setText(button);
        // Finishes the activity first, then dismisses the popup.
        tvBtnOk.setOnClickListener(view -> {
            AppManager.finishActivity(SetWalletPasswordActivity.class);
            popWin.dismiss();
        });
        // Shows the popup relative to etMobile, with 0 passed for the last three arguments.
        PopWinUtils.popWin(getMContext(), popWin, etMobile, 0, 0, 0);
    }
}
