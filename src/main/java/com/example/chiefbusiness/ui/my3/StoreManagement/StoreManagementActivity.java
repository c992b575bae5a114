/*
 * Store management screen that shows six settings fragments in a ViewPager kept in step with a
 * TabLayout, the shop sign fragment being the last. initView sets the back icon and the title,
 * builds the fragments in the same order as TAB_TITLES, and links pager and tabs both ways.
 * Tapping the back icon finishes this activity through AppManager.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.utils.system.AppManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabMana)
    TabLayout tabMana;
    @BindView(R.id.viewpager)
    ViewPager receiveVp;

    /**
     * These are string resource ids. Index i labels the tab at position i, so the order must match
     * the order of the fragments list.
     */
    private int[] TAB_TITLES;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments;
    private BasicInformationFragment basicInformationFragment;
    private TakeawaySetupFragment takeawaySetupFragment;
    private PageSetupFragment pageSetupFragment;
    private PaymentSettingsFragment paymentSettingsFragment;
    private ReminderReplyFragment reminderReplyFragment;
    private ShopSignFragment shopSignFragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_management;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message://返回
                // Closes this screen through AppManager.
                AppManager.finishActivity(StoreManagementActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        //控件显示
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("店铺管理");
        //初始化
        TAB_TITLES = new int[]{R.string.basicInformation, R.string.takeawaySetup, R.string.pageSetup,
                R.string.paymentSettings, R.string.reminderReply, R.string.shopSign};
        basicInformationFragment = new BasicInformationFragment();
        takeawaySetupFragment = new TakeawaySetupFragment();
        pageSetupFragment = new PageSetupFragment();
        paymentSettingsFragment = new PaymentSettingsFragment();
        reminderReplyFragment = new ReminderReplyFragment();
        shopSignFragment = new ShopSignFragment();
        fragments = new ArrayList<>();
        fragments.add(basicInformationFragment);
        fragments.add(takeawaySetupFragment);
        fragments.add(pageSetupFragment);
        fragments.add(paymentSettingsFragment);
        fragments.add(reminderReplyFragment);
        fragments.add(shopSignFragment);

        // The pager shows pages in list order, so the fragment at index i sits under the tab at
        // index i.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        //预设内存可以不销毁
        receiveVp.setOffscreenPageLimit(6);
        receiveVp.setAdapter(fragmentAdapter);
        //将tabLayout和viewpager进行关联
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        // The two listeners keep the views in step: swiping the pager selects the matching tab,
        // and tapping a tab moves the pager.
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));

        // All three callbacks are empty, so switching pages is left to the listener added above.
        tabMana.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选择了s某个Tab

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//Tab从选中到未选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//Tab被选择到，已被选中后又被点击

            }
        });

    }


}
