/*
 * Shows the outcome of a shop-opening application, choosing texts from an int "type" read out of
 * the launch bundle. Type 1021 shows the submitted message and starts a five-second countdown in
 * tvCountDown. Type 10211 shows the success message and hides the countdown row. Any other value
 * leaves the layout's own texts in place. Both the back icon and the button close the screen, and
 * onDestroy cancels any running countdown.
 */
package com.example.chiefbusiness.ui.account0;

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
import com.example.chiefbusiness.widget.TimeCountdown5s;

/**
 * 开店申请结果
 */
public class ResultActivity extends BaseActivity {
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
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.btn_return_go)
    Button btnReturnGo;
    /**
     * Set in initParms and read in initView, so initParms must run first.
     */
    private int type; //1021 开店申请   10211申请结果
    private TimeCountdown5s timeCountdown5s;

    @Override
    public int bindLayout() {
        return R.layout.activity_result;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getInt returns 0 for a missing key, and 0 matches no case in initView.
        type = parms.getInt("type");
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return_go:
                // Both the button and the back icon close this screen in the same way.
                AppManager.finishActivity(ResultActivity.class);
                break;
            case R.id.iv_message:
                AppManager.finishActivity(ResultActivity.class);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        switch (type) {
            case 1021:
                tvTitle.setText("开店申请");
                tvContent.setText("提交成功！");
                tvTips.setText("您的申请将在7个工作日内审核。");
                // 5000 ms in total with 1000 ms ticks, shown in tvCountDown. This activity is
                // passed in as well, and it is the only place the countdown is created.
                timeCountdown5s = new TimeCountdown5s(this, 5000, 1000, tvCountDown);
                timeCountdown5s.start();
                btnReturnGo.setText("返回登录页面");
                break;
            case 10211:
                tvTitle.setText("开店申请");
                tvContent.setText("开店申请成功！");
                tvTips.setText("您已是商家，请登录商家APP或商家管理后台进行管理");
                // INVISIBLE hides the countdown row but keeps its space, so the rest of the layout
                // does not shift.
                llCountDown.setVisibility(View.INVISIBLE);
                btnReturnGo.setText("返回登录页面");
                break;

        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnReturnGo.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only for type 1021, hence the null check. Cancelling it stops further
        // ticks after the activity is gone.
        if (timeCountdown5s != null) {
            timeCountdown5s.cancel();
            timeCountdown5s = null;
        }
        super.onDestroy();
    }
}
