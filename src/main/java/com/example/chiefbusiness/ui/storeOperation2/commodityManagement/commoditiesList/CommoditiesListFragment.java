/*
 * Shows the commodity list as three pages (all, in-frame, off-shelf) inside a view pager that is
 * kept in step with a tab strip, and bolds the title of whichever tab is selected. initView builds
 * the pages and tabs; setListener routes taps on the sort bar to widgetClick, which opens a sort
 * popup below the sort label. Choosing a sort option posts a GoodsScreenMessageEvent on the
 * default EventBus carrying the selected tab index and the chosen sort option, so the page
 * fragments can react without holding a reference to this fragment.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.GoodsScreenMessageEvent;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商品列表

public class CommoditiesListFragment extends BaseFragment {

    /**
     * Title string resource ids in tab order; the order must match the order of the pages added to
     * fragments so that tab i shows page i.
     */
    private int[] TAB_TITLES;


    /**
     * Tab strip whose selected position is also read when a sort option is chosen, to tell which
     * page the sort applies to.
     */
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

    private List<Fragment> fragments;
    private AllCommoditiesFragment allCommoditiesFragment;
    private InFrameCommoditiesFragment inFrameCommoditiesFragment;
    private OffShelfCommoditiesFragment offShelfCommoditiesFragment;
    private FragmentAdapter fragmentAdapter;
    private PopupWindow popupWindow;
    private AllGoodsFragment allGoodsFragment;
    private InFrameGoodsFragment inFrameGoodsFragment;
    private OffShelfGoodsFragment offShelfGoodsFragment;

    @Override
    public int bindLayout() {
        return R.layout.fragment_commodities_list;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        // Only the sort bar is registered with this handler in setListener; any other id is
        // ignored.
        int i = v.getId();
        if (i == R.id.ll_sort) {
            // A new popup is built on every tap, so popupWindow always refers to the most recently
            // shown popup.
            showPopwindow(0);
            popupWindow.showAsDropDown(tvSort);
        }
    }

    @Override
    public void initView(View view) {
        // Index 0, 1 and 2 here line up with allCommoditiesFragment, inFrameCommoditiesFragment
        // and offShelfCommoditiesFragment below.
        TAB_TITLES = new int[]{R.string.allGoods, R.string.inFrame, R.string.offShelf};

        allCommoditiesFragment = new AllCommoditiesFragment(); //所有商品
        inFrameCommoditiesFragment = new InFrameCommoditiesFragment(); //库存
        offShelfCommoditiesFragment = new OffShelfCommoditiesFragment(); //下架
        fragments = new ArrayList<>();
        fragments.add(allCommoditiesFragment);
        fragments.add(inFrameCommoditiesFragment);
        fragments.add(offShelfCommoditiesFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);


        //tabLayout标题
        for (int i = 0; i < 3; i++) {
            // The loop bound of 3 relies on TAB_TITLES having exactly three entries.
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        //给viewPager绑定TabLayout的滚动监听
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        // Together with the page-change listener above, this keeps the tab strip and the pager in
        // step in both directions: swiping moves the tab indicator, and tapping a tab switches the
        // page.
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));
        // This listener is attached only after the tabs were added, so the automatic selection of
        // the first added tab does not reach updateTabTextView before the custom views exist.
        tabMana.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //通过自定义tab样式来实现字体变化
        for (int i = 0; i < tabMana.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabMana.getTabAt(i);
            if (tabAt != null) {
                // The custom views must be in place before the call below and before any tab
                // change, because updateTabTextView reads the text view from getCustomView.
                tabAt.setCustomView(getTabView(i));
            }
        }

        // Bolds the tab that is selected at start-up, which is normally index 0, since no
        // selection callback fired for it.
        updateTabTextView(tabMana.getTabAt(tabMana.getSelectedTabPosition()), true);

    }

    @Override
    public void setListener() {
        llSort.setOnClickListener(this);

    }

    /**
     * The position argument is not read; the target page comes from the tab strip at the moment an
     * option is tapped.
     */
    public void showPopwindow(int position) {
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_commodities_list_sort, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvSortingAndSorting = popView.findViewById(R.id.tv_sortingAndSorting);
        TextView tvSalesVolume = popView.findViewById(R.id.tv_salesVolume);
        TextView tvStock = popView.findViewById(R.id.tv_stock);
        tvSortingAndSorting.setOnClickListener(v -> {
            // The three branches post the same event; each option sends the tab index plus its own
            // sort code (0, 1 or 2). For example, tapping the sales-volume option while tab 1 is
            // selected posts (1, 1). If no tab is selected, getSelectedTabPosition returns -1,
            // nothing is posted, and the popup is still dismissed.
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 0));
            }
            popupWindow.dismiss();
        });
        tvSalesVolume.setOnClickListener(v -> {
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 1));
            }
            popupWindow.dismiss();
        });
        tvStock.setOnClickListener(v -> {
            if (tabMana.getSelectedTabPosition() == 0) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            } else if (tabMana.getSelectedTabPosition() == 1) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            } else if (tabMana.getSelectedTabPosition() == 2) {
                EventBus.getDefault().post(new GoodsScreenMessageEvent(tabMana.getSelectedTabPosition(), 2));
            }
            popupWindow.dismiss();
        });
        WindowManager wm = (WindowManager) getMContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it, and being focusable lets the back key dismiss it as well.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Inflates a fresh text view for one tab and gives it the title string at the same index in
     * TAB_TITLES.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.tab_item_textview, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(TAB_TITLES[position]);
        return view;
    }

    /**
     * Both branches copy the tab's text into the custom view and differ only in the typeface, bold
     * for the selected tab and normal for the one losing selection.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        if (selected) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体加粗
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 取消字体加粗
            textView.setText(tab.getText());
        }
    }
}
