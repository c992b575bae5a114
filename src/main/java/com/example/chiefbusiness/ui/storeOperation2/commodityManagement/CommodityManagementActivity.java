/*
 * Shows a two-tab commodity screen: a segment tab bar titled from mTitles drives a view pager
 * holding the commodity list fragment and then the classification fragment. initView builds the
 * fragments, adapter and tab listener, and widgetClick switches on the clicked view's id. The add
 * button opens the merchandise editor when tab 0 is current and the classification editor
 * otherwise, in both cases with extra "type" set to 1. The @BindView fields must be bound before
 * initView and setListener touch them.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList.CommoditiesListFragment;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification.AddClassificationActivity;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification.CommodityClassificationFragment;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.example.chiefbusiness.widget.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagementActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout_1;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;

    private CommoditiesListFragment commoditiesListFragment;
    private CommodityClassificationFragment commodityClassificationFragment;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private Intent intent;

    /**
     * Order must match the fragment list built in tl_init, since a tab's index is used directly as
     * the pager page index.
     */
    private String[] mTitles = {"商品列表", "商品分类"};

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes the screen through AppManager by class rather than calling finish() on
                // this instance.
                AppManager.finishActivity(CommodityManagementActivity.class);
                break;
            case R.id.iv_add:
                // Only index 0 opens the merchandise editor; every other index, including any tab
                // added later, falls to the classification editor.
                if (tabLayout_1.getCurrentTab()==0){
                    intent = new Intent(getMContext(), AddMerchandiseActivity.class);
                    // The same "type" value 1 goes to both editors.
                    intent.putExtra("type",1);
                    startActivity(intent);
                }else {
                    intent = new Intent(getMContext(), AddClassificationActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setListener() {
        // Both listeners are this activity, so clicks on either view reach widgetClick.
        ivBack.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView(View view) {
        tl_init();
    }

    /**
     * Creates fresh fragment instances each time it runs and hands them to the adapter with the
     * support fragment manager.
     */
    private void tl_init() {
        tabLayout_1.setTabData(mTitles);
        commoditiesListFragment = new CommoditiesListFragment();
        commodityClassificationFragment = new CommodityClassificationFragment();
        fragments = new ArrayList<>();
        fragments.add(commoditiesListFragment);
        fragments.add(commodityClassificationFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        // Sync is one-way: a tab selection moves the pager, but nothing here moves the tab bar
        // when the pager page changes.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // With two fragments, positions 0 and 1 map to the list and classification pages.
                receiveVp.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_commodity_management;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
