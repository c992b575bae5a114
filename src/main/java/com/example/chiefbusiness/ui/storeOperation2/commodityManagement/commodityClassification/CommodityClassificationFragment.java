/*
 * Hosts three category lists, AllCategoriesFragment, EnabledFragment and NotEnabledFragment, in a
 * pager linked to a TabLayout that has one tab per page. initView builds the pages and tabs and
 * links the pager and tabs in both directions. It also gives every tab a custom text view and
 * makes the selected tab's text bold. Tab titles and pages pair up by index 0 to 2, so TAB_TITLES,
 * fragments and the tab loop must stay in the same order and length.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理
 */

public class CommodityClassificationFragment extends BaseFragment {
    @BindView(R.id.tabMana)
    TabLayout tabMana;
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;
    private int[] TAB_TITLES;
    private AllCategoriesFragment allCategoriesFragment;
    private EnabledFragment enabledFragment;
    private NotEnabledFragment notEnabledFragment;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_commodity_classification;
    }

    @Override
    public void initView(View rootView) {
        TAB_TITLES = new int[]{R.string.allCategories, R.string.enabled, R.string.notEnabled};
        allCategoriesFragment = new AllCategoriesFragment();
        enabledFragment = new EnabledFragment();
        notEnabledFragment = new NotEnabledFragment();
        fragments = new ArrayList<>();
        fragments.add(allCategoriesFragment);
        fragments.add(enabledFragment);
        fragments.add(notEnabledFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        // The bound 3 equals the lengths of TAB_TITLES and fragments. Adding a page means changing
        // all three.
        for (int i = 0; i < 3; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        // These two listeners keep the pager and tabs in step: a page change moves the tab
        // indicator, and a tab tap moves the pager.
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));

        //Tab选中状态变化时更新字体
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

        //给Tabs设置自定义Item布局
        for (int i = 0; i < tabMana.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabMana.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }

        //当前选中的Tab字体加粗
        TabLayout.Tab tab = tabMana.getTabAt(tabMana.getSelectedTabPosition());
        updateTabTextView(tab, true);

    }


    /**
     * 获取自定义的Tab的View，设置view
     *
     * @param position 位置
     * @return view
     */
    private View getTabView(int position) {
        // Inflates the tab item layout with no parent and sets TAB_TITLES[position], so position
        // must be 0 to 2.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.tab_item_textview, null);
        TextView mTextView = view.findViewById(R.id.tab_item_textview);
        mTextView.setText(TAB_TITLES[position]);
        return view;
    }

    /**
     * 更新Tab字体
     *
     * @param tab      tab
     * @param isSelect 是否被选择
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // The tab must already have a custom view containing tab_item_textview. The text is
        // rewritten from tab.getText() along with the bold or normal typeface.
        if (isSelect) {    //选中加粗
            View view = tab.getCustomView();
            TextView txtView = view.findViewById(R.id.tab_item_textview);
            txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txtView.setText(tab.getText());
        } else {    //未选中
            View unSelectView = tab.getCustomView();
            TextView unSelectTextView = unSelectView.findViewById(R.id.tab_item_textview);
            unSelectTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            unSelectTextView.setText(tab.getText());
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
