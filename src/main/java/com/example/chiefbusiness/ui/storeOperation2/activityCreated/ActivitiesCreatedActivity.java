/*
 * Hosts four tabs of already-created promotion activities, each a fragment shown in a
 * NoSlidingViewPager. initView builds the tab titles and the fragment list in the same order,
 * gives the fragments to a FragmentAdapter, and links the TabLayout and the pager both ways so a
 * tab tap and a page change keep each other in sync. The header shows a fixed title, a back icon
 * that closes the screen, and hides the operation icon.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesCreatedActivity extends BaseFragmentActivity {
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
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private EstoreRsecuritiesFragment estoreRsecuritiesFragment;
    private NewStoreUsersFragment newStoreUsersFragment;
    private FullDiscountFragment fullDiscountFragment;
    private SelfOfferDiscountFragment selfOfferDiscountFragment;
    /**
     * Holds string resource ids, not text. Index i titles fragments.get(i), so both must keep the
     * same order.
     */
    private int[] TAB_TITLES;

    @Override
    public int bindLayout() {
        // The layout it reuses must contain every id that ActivitiesCreatedActivity_ViewBinding
        // looks up, or binding fails.
        return R.layout.activity_transaction_record;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        // Only the back icon is used here, so the operation icon is hidden.
        ivOperation.setVisibility(View.GONE);
        tvTitle.setText("已创建活动");
        // Order here must match the fragments added below: admissionTicket goes with
        // EstoreRsecuritiesFragment, and selfDiscount goes with SelfOfferDiscountFragment.
        TAB_TITLES = new int[]{R.string.admissionTicket, R.string.newStoreUsers, R.string.fullDiscount, R.string.selfDiscount};
        estoreRsecuritiesFragment = new EstoreRsecuritiesFragment();
        newStoreUsersFragment = new NewStoreUsersFragment();
        fullDiscountFragment = new FullDiscountFragment();
        selfOfferDiscountFragment = new SelfOfferDiscountFragment();
        fragments = new ArrayList<>();
        fragments.add(estoreRsecuritiesFragment);
        fragments.add(newStoreUsersFragment);
        fragments.add(fullDiscountFragment);
        fragments.add(selfOfferDiscountFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        receiveVp.setAdapter(fragmentAdapter);
        // The bound 4 is fixed and equals both TAB_TITLES.length and fragments.size(). Adding a
        // tab means changing all three, or TAB_TITLES[i] goes out of range.
        for (int i = 0; i < 4; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }

        // Page changes move the selected tab, and the next line makes tab selection set the pager
        // item; together they keep both on the same index.
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));
        // This listener's three methods are empty. Switching pages on a tab tap comes from the
        // ViewPagerOnTabSelectedListener added on the line before.
        tabMana.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.iv_message) {
            // The screen is closed by class through AppManager, which also drops the four hosted
            // fragments.
            AppManager.finishActivity(ActivitiesCreatedActivity.class);
        }


    }

}
