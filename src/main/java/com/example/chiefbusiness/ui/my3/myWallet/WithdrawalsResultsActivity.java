/*
 * Shows the result of a withdrawal. initParms reads an amount and a type code from the starting
 * bundle, and initView fills in the title, the amount and a payment-channel label. The back icon
 * and the return button both close this activity through AppManager. initView reads the fields
 * that initParms sets, so without them it falls back to type 0 and a null amount.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.utils.system.AppManager;

/**
 * 提现结果页
 */

public class WithdrawalsResultsActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_gou)
    ImageView ivGou;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.btn_return_go)
    Button btnReturnGo;
    //传递过来的参数
    private int type = 0;
    /**
     * The amount string as passed in, shown as-is after the currency sign.
     */
    private String money;

    @Override
    public int bindLayout() {
        return R.layout.activity_withdrawals_results;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public View bindView() {
        return null;
    }


    @Override
    public void widgetClick(View v) {
        // Both clickable views do the same thing: they ask AppManager to finish this activity
        // class.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(WithdrawalsResultsActivity.class);
                break;
            case R.id.btn_return_go:
                AppManager.finishActivity(WithdrawalsResultsActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnReturnGo.setOnClickListener(this);
    }


    @Override
    public void initParms(Bundle parms) {
        // getInt gives 0 when the key is absent, and that picks the second channel label.
        type = parms.getInt("type");
        money = parms.getString("money");
    }

    @Override
    public void initView(View view) {
        //显示返回的图标
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("提现结果");
        tvMoney.setText("￥" + money);
        // Only type 1019 picks the first channel label; any other value, including the default 0,
        // shows the second.
        if (type == 1019) {
            tvType.setText("支付宝");
        } else {
            tvType.setText("微信");
        }
    }

}
