/*
 * Order details screen whose layout comes from bindLayout. initView sets the back icon and
 * setListener routes its clicks to widgetClick, which hands this class to
 * AppManager.finishActivity. The remaining hooks are empty.
 */
package com.example.chiefbusiness.ui.order2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.utils.system.AppManager;

/**
 * 文件描述:订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_message1)
    ImageView ivMessage1;

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(View view) {
        ivMessage1.setImageResource(R.mipmap.nav_icon_fanhui);
    }

    @Override
    public void setListener() {
        ivMessage1.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context context) {

    }

    /**
     * Only the back icon is handled; clicks on any other view fall through the switch and do
     * nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message1:
                AppManager.finishActivity(OrderDetailsActivity.class);
                break;
        }
    }

}
