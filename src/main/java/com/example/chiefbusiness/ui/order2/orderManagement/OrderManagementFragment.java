/*
 * Hosts three child fragments (HaveInHandFragment, CompletedFragment, CancelledFragment) as pages
 * of a ViewPager paired with a TabLayout whose tabs use a custom text view that turns bold when
 * selected. initView builds the pages, links tabs and pager in both directions, then installs the
 * custom views before styling the selected tab, an order updateTabTextView depends on. Button
 * callbacks from HaveInHandFragment make CompletedFragment run articleOne. Date-range events
 * received over EventBus are re-posted as TimeMessageEvent2 carrying the selected tab position.
 * Registration on the default bus lasts from onCreate to onDestroy.
 */
package com.example.chiefbusiness.ui.order2.orderManagement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.TimeMessageEvent1;
import com.example.chiefbusiness.bean.TimeMessageEvent2;
import com.example.chiefbusiness.interfaces.Business5FragmentInterface;
import com.example.chiefbusiness.utils.feedback.L;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述:订单管理
 */
public class OrderManagementFragment extends BaseFragment {

    @BindView(R.id.tabMana)
    TabLayout tabMana;
    @BindView(R.id.receiveVp)
    ViewPager receiveVp;
    private FragmentAdapter fragmentAdapter;
    private HaveInHandFragment haveInHandFragment;
    private CompletedFragment completedFragment;
    private CancelledFragment cancelledFragment;
    private List<Fragment> fragments;
    /**
     * Title string resource ids indexed by tab position 0 to 2; the same index picks the page in
     * fragments.
     */
    private int[] TAB_TITLES;
    /**
     * Latest range taken from a TimeMessageEvent1 with flag 1; both fields stay empty strings
     * until the first such event.
     */
    private String startDate = "";
    private String endDate = "";
    protected final String TAG = "OrderManagementFragment";

    @Override
    public int bindLayout() {
        return R.layout.fragment_order_management;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initView(View view) {

        TAB_TITLES = new int[]{R.string.conduct, R.string.completed, R.string.cancelled};

        haveInHandFragment = new HaveInHandFragment();
        completedFragment = new CompletedFragment();
        cancelledFragment = new CancelledFragment();

        fragments = new ArrayList<>();
        fragments.add(haveInHandFragment);
        fragments.add(completedFragment);
        fragments.add(cancelledFragment);

        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        // A limit equal to the page count, 3, keeps all three child fragments attached while the
        // user swipes, so none is torn down when off screen.
        receiveVp.setOffscreenPageLimit(fragments.size());

        // 添加所有的Tab栏
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        // These two listeners keep pager and tabs in step both ways: a swipe selects the matching
        // tab, and a tab tap switches the page.
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));

        // 设置自定义view的ontabselected监听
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

        // 为每个Tab设置自定义的ITEMVIEW
        for (int i = 0; i < tabMana.getTabCount(); i++) {
            TabLayout.Tab tab = tabMana.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // The first tab became selected automatically when it was added, before the styling
        // listener existed, so it is bolded by hand here.
        updateTabTextView(tabMana.getTabAt(tabMana.getSelectedTabPosition()), true);

        // Of the four callbacks only cancellAnddRefundOrder and completeOrder act, and both just
        // call completedFragment.articleOne(); cancellOrder and acceptingOrders are left empty.
        haveInHandFragment.setOnButtonClick(new Business5FragmentInterface() {
            @Override
            public void cancellOrder() {

            }

            @Override
            public void cancellAnddRefundOrder() {

                completedFragment.articleOne();
            }

            @Override
            public void acceptingOrders() {
            }

            @Override
            public void completeOrder() {

                completedFragment.articleOne();
            }

        });
    }

    /**
     * Inflates the tab item layout without a parent and labels it with TAB_TITLES[position];
     * position must lie between 0 and 2.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.tab_item_textview, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(TAB_TITLES[position]);
        return view;
    }

    /**
     * 修改tab的文字样式
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {

        if (isSelected == true) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, paired with the guarded unregister in onDestroy, keeps
        // receiveTimeEvent subscribed for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimeEvent(TimeMessageEvent1 event) {

        if (event.getFlag() == 1) {
            startDate = event.getStartTime();
            endDate = event.getEndTime();
            if (tabMana.getSelectedTabPosition()==0){
                EventBus.getDefault().post(new TimeMessageEvent2(tabMana.getSelectedTabPosition(),startDate,endDate));
            }else if (tabMana.getSelectedTabPosition()==1){
                EventBus.getDefault().post(new TimeMessageEvent2(tabMana.getSelectedTabPosition(),startDate,endDate));
            }else if (tabMana.getSelectedTabPosition()==2){
                EventBus.getDefault().post(new TimeMessageEvent2(tabMana.getSelectedTabPosition(),startDate,endDate));
            }

        }
        // Logs on every event, so for other flags it prints the range kept from before, initially
        // two empty strings.
        L.e(TAG, startDate + "," + endDate);
    }
}
