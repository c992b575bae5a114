/*
 * Hosts a customer evaluation tab and a customer list tab, each a fragment in a view pager.
 * initView sets up the header and calls tl_init, which builds the tab bar, the fragments and the
 * pager. Selecting a tab switches the pager page and sets the header title to that tab's name, and
 * the icon in the header finishes the activity.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.example.chiefbusiness.widget.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 顾客管理
 */
public class CustomerManagementActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout_1;
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;

    private CustomerEvaluationFragment customerEvaluationFragment;
    private CustomerListFragment customerListFragment;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments;

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_management;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // initView shows this icon with a back image, and a tap closes this activity
                // through AppManager.
                AppManager.finishActivity(CustomerManagementActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        // Starts with the first tab's title, matching the pager's first page.
        tvTitle.setText("顾客评价");
        tl_init();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The order must match the fragments list in tl_init, since a tab position is used directly as
     * the pager position.
     */
    private String[] mTitles = {
            "顾客评价",
            "顾客列表"
    };

    /**
     * 顾客评价、顾客列表切换
     */
    private void tl_init() {
        tabLayout_1.setTabData(mTitles);
        customerEvaluationFragment = new CustomerEvaluationFragment();
        customerListFragment = new CustomerListFragment();
        fragments = new ArrayList<>();
        fragments.add(customerEvaluationFragment);
        fragments.add(customerListFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                receiveVp.setCurrentItem(position);
                // Position 0 is the evaluation tab; any other position shows the list title.
                if (position == 0) {
                    tvTitle.setText("顾客评价");
                } else {
                    tvTitle.setText("顾客列表");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
