/*
 * Wallet home screen that shows the account balance and a four-row menu. Each onResume calls
 * myAccountBalance, which shows a loading dialog and posts the token to the server. The reply
 * passes through the main-thread handler, which stores the scaled balance through SPUtils, shows
 * it with two decimals and closes the dialog. Menu rows open the password, withdrawal-account,
 * cash-withdrawal and transaction-record screens, the right title text opens account details, and
 * the message icon closes this screen through AppManager.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.internal.utils.L;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.MyWalletListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.AccountBalanceModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.MyListView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    protected final String TAG = "MyWalletActivity";

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.my_listReportForm1)
    MyListView myListView1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //提示对话框
    private PromptDialog promptDialog;
    // ListView适配器
    private MyWalletListAdapter myWalletListAdapter;

    private Intent intent;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }


    @Override
    protected void onResume() {
        // The balance is fetched again on every resume, so coming back from any screen opened here
        // reloads it.
        super.onResume();
        //我的账户余额
        myAccountBalance();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View bindView) {
        tvTitle.setText("我的钱包");
        //加粗
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvMoney.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        //提示对话框配置
        promptDialog = getPromptDialog();
        // 初始化ListView适配器
        myWalletListAdapter = new MyWalletListAdapter(getMContext(), 1);
        // 设置适配器
        myListView1.setAdapter(myWalletListAdapter);
        myListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the adapter's row order, and any position above 3 does nothing.
                switch (position) {
                    case 0://设置钱包密码
                        intent = new Intent(getMContext(), SetWalletPasswordActivity.class);
                        startActivity(intent);
                        break;
                    case 1://提款账户
                        intent = new Intent(getMContext(), WithdrawalsAccountActivity.class);
                        startActivity(intent);
                        break;
                    case 2://提现
                        intent = new Intent(getMContext(), CashWithdrawalActivity.class);
                        startActivity(intent);
                        break;
                    case 3://交易记录
                        intent = new Intent(getMContext(), TransactionRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        // Both views get this activity as their click listener, and widgetClick tells them apart
        // by view id.
        ivMessage.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(MyWalletActivity.class);
                break;
            case R.id.tv_right_text:
                //账户明细
                intent = new Intent(getMContext(), AccountDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Sends only the stored token and runs asynchronously, leaving the loading dialog open until
     * the handler or the failure callback closes it.
     */
    public void myAccountBalance() {
        //提示框
        promptDialog.showLoading("查询数据");
        Map<String, String> paramsAccountBalance = new HashMap<String, String>();
        paramsAccountBalance.put("token", SPUtils.getToken(getMContext()));
        // 进行网络请求
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreaccountById.do", paramsAccountBalance, new NetRequest.DataCallBack() {
            @Override
            @SuppressLint("SetTextI18n")
            public void requestSuccess(String result) {
                L.e("myAccountBalance", result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // On failure only the dialog is closed, and the balance text keeps its previous
                // value.
                promptDialog.dismiss();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 数据解析
                    AccountBalanceModel accountBalanceModel = JSON.parseObject(msg.obj.toString(), AccountBalanceModel.class);
                    // Code 1 updates the balance, while 0, -1 and -3 only show a toast. Every code
                    // reaches the dismiss below.
                    switch (accountBalanceModel.getMsg()) {
                        case 1:
                            //赋值余额
                            SPUtils.setMoney(BigDecimalUtils.multiply(accountBalanceModel.getJsonObject().getAmount(), "0.01") + "", getMContext());
                            // The amount is parsed with Integer.valueOf, so a non-integer string
                            // throws NumberFormatException. Otherwise "12345" becomes 123.45 and
                            // is shown as "123.45" by the two-decimal format.
                            tvMoney.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(accountBalanceModel.getJsonObject().getAmount()), "0.01"))));
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        default:
                            break;
                    }
                    //数据请求结束关闭提示框
                    promptDialog.dismiss();
                    break;

                default:
                    break;
            }

        }
    };
}
