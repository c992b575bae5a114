/*
 * Runs the balance-withdrawal screen: the user enters an amount, picks a payout channel, sees the
 * service fee and confirms with a wallet password. On start, initView fires several form POSTs
 * whose results fill shared fields: the minimum amount, the bound accounts, the `phone` value and
 * whether a wallet password exists. Most responses are posted to `handler` under a `what` code (0
 * account, 1 fee, 2 settings, 3 user info), so parsing and view updates run on the thread that
 * built the activity. btn_ok checks those fields and opens the password dialog. Its completion
 * calls cashWithdrawal, which submits the amount in cents and opens the result screen on success.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.AccountBalanceModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.RateModel;
import com.example.chiefbusiness.bean.StoreWithdrawalAccountModel;
import com.example.chiefbusiness.bean.WithdrawalSetModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.DecimalInputTextWatcher;
import com.example.chiefbusiness.widget.PasswordInputView;
import com.example.chiefbusiness.widget.RechargeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

/**
 * Implements PasswordInputView.OnFinishListener so the dialog's password view can call back into
 * setOnPasswordFinished once digits are entered.
 */
public class CashWithdrawalActivity extends BaseActivity implements PasswordInputView.OnFinishListener{
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.view_alipay)
    View viewAlipay;
    @BindView(R.id.tv_new_money)
    TextView tvNewMoney;
    @BindView(R.id.et)
    EditText et;
    /**
     * Icon pair handed to RechargeView.Builder; choosing a channel swaps which mipmap sits at
     * index 0 and 1, and the next chooser built from this same array shows the swap.
     */
    private int[] ints ={R.mipmap.icon_in_business, R.mipmap.icon_rest};
    /**
     * Set to 1 only when the "支付宝" account lookup returns code 1; stays 0 until that response
     * arrives, so btn_ok blocks that channel meanwhile.
     */
    private int bindingAlipay = 0;
    /**
     * Minimum withdrawal in cents from the settings response; until it arrives it is 0, so the
     * minimum check lets any amount through.
     */
    private int lowestWithdrawalAmount = 0;
    /**
     * Account number from the "支付宝" lookup, sent as the "phone" parameter when that channel is
     * chosen.
     */
    private String phone;


    @Override
    public int bindLayout() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // Back icon closes this screen through AppManager rather than calling finish
                // directly.
                AppManager.finishActivity(CashWithdrawalActivity.class);
                break;

            case R.id.tv_type:
            case R.id.iv_pay:
                // 选择提现方式弹窗
                RechargeView.Builder mBuilder = new RechargeView.Builder(this, ints);
                // 关闭
                mBuilder.setClose((dialog, which) -> dialog.dismiss());

                // 支付宝
                mBuilder.setAlipay((dialog, which) -> {
                    dialog.dismiss();
                    // Puts icon_in_business first to mark this choice in the next chooser; the
                    // WeChat branch reverses the pair.
                    ints[0] = R.mipmap.icon_in_business;
                    ints[1] = R.mipmap.icon_rest;
                    tvType.setText("支付宝");
                    tvBankTitle.setText("支付宝账号：");
                    // Shows whatever the account lookup stored; this is still "" if the response
                    // has not come back yet.
                    tvBankName.setText(alipayAccount);

                });

                // 微信
                mBuilder.setWeChat((dialog, which) -> {
                    dialog.dismiss();
                    ints[0] = R.mipmap.icon_rest;
                    ints[1] = R.mipmap.icon_in_business;
                    tvType.setText("微信");
                    tvBankTitle.setText("微信账号：");
                    // wechatAccount is set straight in getWechatAccount's callback, with no
                    // handler message, so it can also still be "".
                    tvBankName.setText(wechatAccount);

                });

                // 显示
                mBuilder.create().show();

                break;

            case R.id.tv_all:
                // Fills the field with the stored balance; setText also fires the amount watcher,
                // which requests the fee too, so this click issues two fee requests.
                etMoney.setText(SPUtils.getMoney(getMContext()));
                rate(etMoney.getText().toString().trim());
                break;

            case R.id.btn_ok:
                // The channel is read from the label text, so the check depends on tvType showing
                // exactly "支付宝".
                if (tvType.getText().toString().trim().equals("支付宝") && bindingAlipay == 0) {
                    T.showShort(getMContext (), "还未绑定支付宝账户，请先绑定");
                    return;
                }
                if (etMoney.getText ().toString ().length () <= 0) {
                    popTips ("温馨提示", "请输入提现金额", "去输入");
                    return;
                }
                // Compares in cents, e.g. "12.5" × 100 = 1250 against a minimum of 1000; the toast
                // converts back, 1000 × 0.01 = 10 yuan.
                if (Integer.valueOf ( BigDecimalUtils.multiply(etMoney.getText ().toString().trim(),"100")) < lowestWithdrawalAmount) {
                    T.showShort(getMContext (), "提现失败，最低提现金额为" +  BigDecimalUtils.multiply (lowestWithdrawalAmount,"0.01") + "元");
                    return;
                }
                // Balance comes from the locally stored value in SPUtils, not from a fresh server
                // call.
                if (Double.parseDouble (etMoney.getText ().toString ().trim ()) > Double.parseDouble (SPUtils.getMoney(getMContext ()))) {
                    T.showShort(getMContext (), "余额不足");
                    return;
                }

                // userPayPwd is set only by the what=3 handler branch; before that response it is
                // 0 and the user is sent to set a password.
                if (userPayPwd == 1) {
                    // 弹出支付密码框
                    popPswd ();

                    // Waits 300 ms so the dialog is on screen before the soft keyboard is forced
                    // up for the password view; the timer cancels itself after one run.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(et, 2);
                            inputManager.toggleSoftInput(2, InputMethodManager.SHOW_IMPLICIT);  //自动弹出键盘
                            timer.cancel();
                        }
                    }, 300);
                } else if (userPayPwd == 0) {
                    T.showShort(getMContext (), "请您先进行钱包密码设置后提现");
                    // Any other userPayPwd value does nothing; only 0 and 1 are ever assigned.
                    startActivity(SetWalletPasswordActivity.class);
                }
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        tvAll.setOnClickListener(this );
        tvType.setOnClickListener(this );
        ivPay.setOnClickListener(this );
        btnOk.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        // Reuses the message icon slot as the back arrow, which widgetClick treats as close.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("余额提现");
        // 设置显示：小数点+数字
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 设置输入：限制最多输入两位小数
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney, 2));

        // The four lookups run concurrently and their responses can arrive in any order; each
        // fills separate state, so the order does not matter.
        getSyssetservice ();
        getStoresetwithdrawalByType();
        getWechatAccount();
        myAccountBalance();
        // 提现金额输入事件
        etMoney.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field skips the fee request and resets the summary to a zero amount and
                // zero fee.
                if (s.length () > 0)  {
                    // Fee is requested only for amounts within the stored balance; larger ones
                    // open the tip popup instead, which shows the typed amount.
                    if (Double.parseDouble (s.toString ()) <= Double.parseDouble (SPUtils.getMoney(getMContext ()))) {
                        System.out.println ("-------------------" + etMoney.getText ().toString ());
                        rate (etMoney.getText ().toString ());
                    } else {
                        popTips ("温馨提示", "余额不足￥" + s.toString (), "我改改");
                    }

                } else {
                    // Matches the summary format built in the what=1 handler branch so the label
                    // stays consistent.
                    tvNewMoney.setText ("本次提现￥0，服务费：0.00元");
                }
            }
        });
    }

    /**
     * Asks the server for the service fee on an amount given in yuan; the reply is handled in
     * handler branch 1, which fills tvNewMoney.
     */
    public void rate(String money) {
        Map<String, String> formMap = new HashMap<> ();
        // Converts yuan to cents, e.g. "12.3" becomes 1230, possibly with a decimal tail.
        String amount = "" + BigDecimalUtils.multiply(money,"100");
        formMap.put("token", SPUtils.getToken(getMContext ()));
        // Keeps only the digits before any decimal point, so "1230.0" is sent as "1230".
        formMap.put ("amount", amount.split ("\\.")[0]);
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getServiceCharge.do", formMap, new NetRequest.DataCallBack () {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println ("-------------------" + result);
                L.e (TAG, result);

                // Raw JSON goes to the handler with what=1; parsing happens there.
                Message message = new Message ();
                message.obj = result;
                message.what = 1;
                handler.sendMessage (message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Failures are only logged, so the fee summary keeps its previous text.
                L.e (TAG, e.toString ());
            }
        });

    }

    @SuppressLint("SetTextI18n")
    public void popTips(String str1, String str2, String str3) {
        // Builds a one-off tip popup; title, message and button text are the three arguments in
        // that order.
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_tips, null);
        PopupWindow popWin = PopWinUtils.popWin(getMContext(), popView);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_content = popView.findViewById(R.id.tv_content);
        TextView tv_btn_ok = popView.findViewById(R.id.tv_btn_ok);
        ImageView iv_close = popView.findViewById(R.id.iv_close);
        tv_title.setText(str1);
        tv_content.setText(str2);
        tv_btn_ok.setText(str3);

        iv_close.setOnClickListener(v -> popWin.dismiss());
        // Both the close icon and the button only dismiss; neither acts on the amount field.
        tv_btn_ok.setOnClickListener(v -> popWin.dismiss());

        // Anchors the popup to ivMessage with zero offsets.
        PopWinUtils.popWin(getMContext(), popWin, ivMessage, 0, 0, 0);
    }

    /**
     * Submits the withdrawal; called only from setOnPasswordFinished after payPswd is filled.
     */
    public void cashWithdrawal() {
        Map<String, String> params = new HashMap<> ();
        params.put("token", SPUtils.getToken(getMContext()));

        String type = tvType.getText ().toString ();
        // Maps the label to the server's type code: "支付宝" is "0" and also sends phone, "微信" is
        // "1"; any other label sends no type.
        switch (type) {
            case "支付宝":
                params.put ("type", "0");
                params.put ("phone", phone);
                break;
            case "微信":
                params.put ("type", "1");
                break;
            default: break;
        }
        if (payPswd == "") {
            T.showShort(getMContext (), "请输入密码");
            return;
        }
        // The password travels in the same form as the amount and token.
        params.put ("payPwd", payPswd);
        // 金额换算为分
        params.put ("withdrawalAmount", new BigDecimal (etMoney.getText ().toString ()).multiply (new BigDecimal ("100")).toBigInteger ().toString ());

        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/applyWithdrawal.do", params, new NetRequest.DataCallBack () {
            @SuppressLint("SetTextI18n")
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println ("-----------" + result);
                L.e (TAG, result);
                // The response is parsed with fastjson here, directly in the callback, not through
                // the handler.
                CodeModel codeModel = JSON.parseObject (result, CodeModel.class);
                int code = codeModel.getMsg ();
                switch (code) {
                    // Code 1 opens the result screen with a type code chosen by the current label
                    // and the entered amount text, then closes this screen.
                    case 1:
                        Intent intent = new Intent (getMContext(), WithdrawalsResultsActivity.class);
                        Bundle bundle = new Bundle ();
                        switch (tvType.getText ().toString ()) {
                            case "支付宝":
                                bundle.putInt ("type", 1019);
                                break;
                            case "微信":
                                bundle.putInt ("type", 1020);
                                break;
                        }
                        bundle.putString ("money", etMoney.getText ().toString ());

                        intent.putExtras (bundle);
                        startActivity (intent);

                        AppManager.finishActivity(CashWithdrawalActivity.class);
                        break;
                    // Other known codes only raise a toast and leave the screen open so the user
                    // can retry; unknown codes are ignored.
                    case -1:
                        T.showShort(getMContext(), "申请提现参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "申请提现空数据");
                        break;
                    case -13:
                        T.showShort(getMContext(), "申请提现微信未授权");
                        break;
                    case -14:
                        T.showShort(getMContext(), "申请提现周期未过");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -6:
                        T.showShort(getMContext(), "提现密码错误");
                        break;
                    case -9:
                        T.showShort(getMContext(), "申请提现无操作权限");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e (TAG, e.toString ());
            }
        });
    }

    protected final String TAG = "CashWithdrawalActivity";
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the activity;
     * each `what` value selects the model used to parse msg.obj.
     */
    private Handler handler = new Handler () {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Account lookup result posted by getStoresetwithdrawalByType.
                    StoreWithdrawalAccountModel storeWithdrawalAccountModel = JSON.parseObject (msg.obj.toString (), StoreWithdrawalAccountModel.class);
                    int flag1 = storeWithdrawalAccountModel.getMsg ();
                    switch (flag1) {
                        case 1:
                            // Code 1 marks the channel bound and keeps its number for the "phone"
                            // parameter; code 0 marks it unbound.
                            bindingAlipay = 1;
                            phone = storeWithdrawalAccountModel.getJsonObject().getBankNumber();
                            break;
                        case 0:
                            bindingAlipay = 0;
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;

                case 1:
                    // Fee result from rate; the fee arrives in cents.
                    RateModel rateModel = JSON.parseObject (msg.obj.toString (), RateModel.class);
                    int code1 = rateModel.getMsg ();
                    switch (code1) {
                        case 1:
                            L.e (TAG, "WithdrawalPrice：" + rateModel.getWithdrawalPrice ());
                            System.out.println ("-------------------WithdrawalPrice：" + rateModel.getWithdrawalPrice ());
                            // Shows the amount as typed and the fee in yuan, e.g. a fee of 150
                            // cents is shown as 150 × 0.01 = 1.5.
                            tvNewMoney.setText ("本次提现￥" + etMoney.getText ().toString () + "，服务费：" + BigDecimalUtils.multiply (rateModel.getWithdrawalPrice (),"0.01") + "元");
                            break;
                        case -1:
                            T.showShort(getMContext(), "查询提现费率参数错误");
                            break;
                        case 0:
                            T.showShort(getMContext(), "查询提现费率空数据 ");
                            break;
                        case -7:
                            T.showShort(getMContext(), "查询提现费率数据错误");
                            break;
                        case -3:
                            // Clears the stored token and opens sign-in so the user logs in again;
                            // branch 2 handles this code the same way.
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;

                case 2:
                    // Withdrawal settings from getSyssetservice; only the minimum amount is kept.
                    WithdrawalSetModel withdrawalSetModel = JSON.parseObject (msg.obj.toString (), WithdrawalSetModel.class);
                    int flag = withdrawalSetModel.getMsg ();
                    switch (flag) {
                        case 1:
                            L.e (TAG, "lowestWithdrawalAmount：" + withdrawalSetModel.getJsonObject().getLowestWithdrawalAmount());
                            System.out.println ("-------------------lowestWithdrawalAmount：" + withdrawalSetModel.getJsonObject().getLowestWithdrawalAmount());
                            // Stored in cents and compared in btn_ok against the entered amount ×
                            // 100.
                            lowestWithdrawalAmount = withdrawalSetModel.getJsonObject().getLowestWithdrawalAmount();
                            break;
                        case -1:
                            T.showShort(getMContext(), "查询提现设置信息参数错误");
                            break;
                        case 0:
                            T.showShort(getMContext(), "查询提现设置信息空数据 ");
                            break;
                        case -7:
                            T.showShort(getMContext(), "查询提现设置信息数据错误");
                            break;
                        case -3:
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;

                case 3:
                    // User info from myAccountBalance or getUserAndStoreInfo, both posted with
                    // what=3.
                    AccountBalanceModel accountModel = JSON.parseObject (msg.obj.toString (), AccountBalanceModel.class);
                    int uflag = accountModel.getMsg ();
                    switch (uflag) {
                        case 1:
                            try {
                                // A non-empty payPwd means a wallet password exists; null or ""
                                // means none.
                                if (accountModel.getJsonObject().getPayPwd() != null && !accountModel.getJsonObject().getPayPwd().equals("")) {
                                    userPayPwd = 1;
                                } else {
                                    userPayPwd = 0;
                                }

                            } catch (NullPointerException e) {
                                // A missing jsonObject throws here and is treated as having no
                                // password.
                                userPayPwd = 0;
                            }
                            break;
                        case 0:
                            // Codes 0, -1 and -3 only toast and leave userPayPwd unchanged.
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;

                default: break;
            }
        }
    };


    /**
     * Both accounts start empty so the channel labels can show "" before their lookups return.
     */
    private String alipayAccount = "";
    private String wechatAccount = "";

    private void getStoresetwithdrawalByType() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext ()));
        // The same endpoint serves both channels; cardType selects which account is returned.
        params.put("cardType", "支付宝");
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getStoresetwithdrawalByType.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<WithdrawalSetModel>() {
                }.getType();
                // Parsed with Gson into WithdrawalSetModel here only to read the account number
                // for the label; the same JSON is parsed again as StoreWithdrawalAccountModel in
                // handler branch 0.
                WithdrawalSetModel dataBean = gson.fromJson(result, jsonType);
                alipayAccount = dataBean.getJsonObject().getBankNumber();
                // The label is set to this account on load, so the "支付宝" account shows before any
                // channel is picked.
                tvBankName.setText (alipayAccount);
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

    private void getWechatAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext ()));
        params.put("cardType", "微信");
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getStoresetwithdrawalByType.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<WithdrawalSetModel>() {
                }.getType();
                WithdrawalSetModel dataBean = gson.fromJson(result, jsonType);
                // Only the field is set; the label changes when "微信" is picked in the chooser.
                wechatAccount = dataBean.getJsonObject().getBankNumber();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    public void getSyssetservice() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext ()));
        // Fetches withdrawal settings; handler branch 2 reads the minimum amount from them.
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getSyssetservice.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Requests the session user info and posts it as what=3, the same branch as myAccountBalance,
     * so both update userPayPwd.
     */
    public void getUserAndStoreInfo() {
        Map<String, String> map = new HashMap<> ();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getSessionUserInfo.do", map, new NetRequest.DataCallBack () {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println ("---------result--------" + result);
                L.e (TAG, result);
                Message message = new Message ();
                message.obj = result;
                message.what = 3;
                handler.sendMessage (message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e (TAG, e.toString ());
            }
        });
    }

    public void myAccountBalance() {
        Map<String, String> params = new HashMap<> ();
        params.put("token", SPUtils.getToken(getMContext ()));
        // Initial source of userPayPwd through handler branch 3.
        NetRequest.postFormRequest(getMContext (), AppConstant.UURL + "storeSysUserGetInfo/getStoreaccountById.do", params, new NetRequest.DataCallBack () {
            @SuppressLint("SetTextI18n")
            @Override
            public void requestSuccess(String result) {
                L.e (TAG, result);
                Message message = new Message ();
                message.obj = result;
                message.what = 3;
                handler.sendMessage (message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e (TAG, e.toString ());
            }
        });
    }

    /**
     * 1 when a wallet password exists, 0 otherwise; btn_ok chooses between the password dialog and
     * the setup screen on it.
     */
    private int userPayPwd = 0;

    //---------------------- 密码框---------------------
    private PasswordInputView passwordView;
    /**
     * Password dialog built anew on each popPswd call; setOnPasswordFinished dismisses it after
     * submitting.
     */
    private Dialog dialogPlay;
    private ImageView iv_combinedshape;
    private TextView tv_money;

    //密码输入接口
    @Override
    public void setOnPasswordFinished() {
        // Acts only when the typed text reaches the view's maximum length; shorter input keeps the
        // dialog open.
        if (passwordView.getOriginText ().length() == passwordView.getMaxPasswordLength()) {
            // Must be stored before cashWithdrawal runs, since that method reads the field.
            payPswd = passwordView.getOriginText();
            cashWithdrawal ();
            dialogPlay.dismiss();
        }
    }

    /**
     * Holds the last completed password; it keeps that value after the dialog closes.
     */
    private String payPswd = "";

    public void popPswd() {
        // The dialog is shown before its content is set; the layout params below then size it.
        dialogPlay = new Dialog(this, R.style.custom_dialog);
        dialogPlay.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_balancepayment, null);
        //设置密码框dialog大小
        Display d = getWindowManager().getDefaultDisplay();
        passwordView = view.findViewById(R.id.password_view);
        iv_combinedshape = view.findViewById(R.id.iv_combinedshape);
        tv_money = view.findViewById(R.id.tv_money);

        passwordView.setOnFinishListener(this);
        //设置显示详情
        tv_money.setText (etMoney.getText ().toString ().replace ("￥", ""));

        //默认弹出键盘（关键代码）
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.requestFocus();
        // Asks the activity window to keep the keyboard visible, alongside the delayed timer in
        // btn_ok.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //点击事件
        iv_combinedshape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog leaves payPswd as it was, so nothing is submitted.
                dialogPlay.dismiss();
            }
        });

        // Width is 90% of the display, e.g. 1080 px gives 972 px; height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (d.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPlay.setContentView(view, params);
    }
}
