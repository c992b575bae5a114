/*
 * Hosts a three-tab pager of goods lists titled by the allGoods, inFrame and offShelf strings,
 * with a title bar, an add button and a sort drop-down. The tab strip and the pager are linked
 * both ways, and the typeId from the launching intent is posted once as a CheckGoodsMessageEvent
 * when the view is set up. Picking a sort option in the pop-up posts a GoodsScreenMessageEvent
 * carrying the selected tab index and the option's number, for fragments subscribed on EventBus to
 * apply.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.bean.CheckGoodsMessageEvent;
import com.example.chiefbusiness.bean.GoodsScreenMessageEvent;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.AddMerchandiseActivity;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommoditiesListActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.tabMana)
    TabLayout tabMana;
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;

    private Intent intent;
    /**
     * Replaced by each showPopwindow call; the sort click builds it right before showing it, so it
     * is non-null whenever it is shown.
     */
    private PopupWindow popupWindow;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(CommoditiesListActivity.class);
                break;
            case R.id.iv_operation:
                intent = new Intent(getMContext(), AddMerchandiseActivity.class);
                // Opens the add screen with type 1 as an extra.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_sort:
                // showPopwindow builds a new window on each click and must run before
                // showAsDropDown, which anchors it below tvSort.
                showPopwindow(0);
                popupWindow.showAsDropDown(tvSort);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
        llSort.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_commodities_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("商品分类");
        // Titles, fragments and the loop below must stay in step: the loop reads exactly three
        // titles, and fragment order must match tab order.
        TAB_TITLES = new int[]{R.string.allGoods, R.string.inFrame, R.string.offShelf};
        allCommoditiesFragment = new AllCommoditiesFragment();
        inFrameCommoditiesFragment = new InFrameCommoditiesFragment();
        offShelfCommoditiesFragment = new OffShelfCommoditiesFragment();
        fragments = new ArrayList<>();
        fragments.add(allCommoditiesFragment);
        fragments.add(inFrameCommoditiesFragment);
        fragments.add(offShelfCommoditiesFragment);
        // The adapter serves fragments in list order, so pager page index equals tab index.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);

        for (int j = 0; j < 3; j++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[j]));
        }
        //tabLayout关联viewPager,viewPager关联tabLayout
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));

        tabMana.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab selection here only logs typeId.
                L.e(TAG, "typeId：" + typeId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // typeId is -1 when the intent lacks the extra; it is posted with first value 0 right
        // after the pager and tabs are set up.
        typeId = getIntent().getIntExtra("typeId", -1);
        L.e(TAG, "typeId：" + typeId);
        // The post is not sticky, so only subscribers already registered at this moment receive
        // it.
        EventBus.getDefault().post(new CheckGoodsMessageEvent(0, typeId));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    protected final String TAG = CommoditiesListActivity.class.getSimpleName();
    private int[] TAB_TITLES;

    //Tab页面fragment
    private AllCommoditiesFragment allCommoditiesFragment;
    private InFrameCommoditiesFragment inFrameCommoditiesFragment;
    private OffShelfCommoditiesFragment offShelfCommoditiesFragment;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;

    private int typeId = -1;

    /**
     * 获取typeId
     */
    public int getTypeId() {
        return typeId;
    }

    /**
     * 显示popupwindow
     */
    public void showPopwindow(int flag) {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_commodities_list_sort, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width window as tall as its
        // content.
        popupWindow = new PopupWindow(view, -1, -2);
        TextView tv_sortingAndSorting = view.findViewById(R.id.tv_sortingAndSorting);
        TextView tv_salesVolume = view.findViewById(R.id.tv_salesVolume);
        TextView tv_stock = view.findViewById(R.id.tv_stock);
        // Each option posts the selected tab index with its own number, 0 here, 1 for sales volume
        // and 2 for stock, then dismisses; if no tab is selected the position is -1 and nothing is
        // posted.
        tv_sortingAndSorting.setOnClickListener(v -> {
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            }
            popupWindow.dismiss();
        });
        tv_salesVolume.setOnClickListener(v -> {
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            }
            popupWindow.dismiss();
        });
        tv_stock.setOnClickListener(v -> {
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            }
            popupWindow.dismiss();
        });
        // 获取屏幕尺寸
        WindowManager manager = (WindowManager) getMContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // 设置弹窗的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置获取焦点
        popupWindow.setFocusable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        // 允许弹窗超出屏幕边界
        popupWindow.setClippingEnabled(false);
        // 设置为true,点击外部区域，popupWindow会关闭
        popupWindow.setOutsideTouchable(true);
        // Applies the settings above; the window is still unshown here and appears when
        // widgetClick calls showAsDropDown.
        popupWindow.update();
    }
}
