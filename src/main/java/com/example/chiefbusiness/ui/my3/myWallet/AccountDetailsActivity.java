/*
 * Account-details screen with three tabs, each backed by a fragment, and a filter popup that picks
 * a start and end date. initView builds the fragment list and the tab titles in matching order and
 * links the TabLayout and ViewPager both ways. It then calls birthdayRange to cache the current
 * date-time. Tapping the filter icon runs tips1, which builds the popup, a date picker and their
 * listeners. Confirming posts a TimeMessageEvent over EventBus with the selected tab index and the
 * chosen range, or with empty strings when both fields were cleared.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.bean.TimeMessageEvent;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AccountDetailsActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tabMana)
    TabLayout tabMana;

    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;

    /**
     * Tells the shared picker callback which field to fill: 1 for the start date, 2 for the end
     * date. Each field's click listener sets it, and the value persists across popups.
     */
    private int type = 1;
    private CustomDatePicker timePicker;
    /**
     * Current date-time in yyyy-MM-dd HH:mm form, set by birthdayRange; the picker opens on it.
     */
    private String time;
    /**
     * Date part of time, used as the initial text of both range fields.
     */
    private String date;
    private int[] TAB_TITLES;

    private WholeAccountDetailsFragment wholeAccountDetailsFragment;
    private EnteredAccountDetailsFragment enteredAccountDetailsFragment;
    private WithdrawalsAccountDetailsFragment withdrawalsAccountDetailsFragment;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;


    @Override
    public int bindLayout() {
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
        ivOperation.setImageResource(R.mipmap.icon_screen);
        tvTitle.setText("账户明细");

        //设置适配器添加的fragment
        TAB_TITLES = new int[]{R.string.whole, R.string.enteredAccount, R.string.withdrawals};
        wholeAccountDetailsFragment = new WholeAccountDetailsFragment();
        enteredAccountDetailsFragment = new EnteredAccountDetailsFragment();
        withdrawalsAccountDetailsFragment = new WithdrawalsAccountDetailsFragment();
        //设置适配器
        fragments = new ArrayList<>();
        fragments.add(wholeAccountDetailsFragment);
        fragments.add(enteredAccountDetailsFragment);
        fragments.add(withdrawalsAccountDetailsFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        //让tab与viewpager关联
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));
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
        // Runs here so time and date are set before any tips1 call reads them.
        birthdayRange();
    }

    @Override
    public void setListener() {

        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_message) {//关闭
            AppManager.finishActivity(AccountDetailsActivity.class);
        } else if (id == R.id.iv_operation) {//筛选

            tips1();
        }
    }


    /**
     * 筛选
     */
    private void tips1() {

        // Each call builds a new popup, picker and set of listeners and replaces timePicker. Only
        // type carries over from an earlier popup.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_choose_time, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvPopupTitle = view.findViewById(R.id.tv_title);
        TextView tvStartTime = view.findViewById(R.id.tv_startTime);
        TextView tvEndTime = view.findViewById(R.id.tv_endTime);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        // Both fields start at today's date, so confirming without changes posts a one-day range.
        tvStartTime.setText(date);
        tvEndTime.setText(date);
        tvPopupTitle.setText("选择时间");
        tvLeft.setText("取消");
        tvRight.setText("确定");

        // The callback keeps the part of the picked string before the space. For the start field
        // that part is taken as is. For the end field it is kept only when getTimeCompareSize of
        // the current start text and the picked value returns 3 or 2; otherwise a toast is shown
        // and the text stays unchanged.
        timePicker = new CustomDatePicker(this, "", (dateTime) -> {
            if (type == 1) {
                String[] date = dateTime.split(" ");
                tvStartTime.setText(date[0]);
            } else {
                if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), dateTime) == 3 || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), dateTime) == 2) {
                    String[] date = dateTime.split(" ");
                    tvEndTime.setText(date[0]);
                } else {
                    T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
                }
            }

        }, "2007-01-01 00:00", "2027-12-31 23:59");
        timePicker.showSpecificTime(false);
        timePicker.setIsLoop(true);

        // Setting type before show tells the shared callback which field to fill.
        tvStartTime.setOnClickListener((v) -> {
            type = 1;
            timePicker.show(time);
        });
        tvEndTime.setOnClickListener((v) -> {
            type = 2;
            timePicker.show(time);
        });

        // Resets both fields to the placeholder texts, which the confirm handler treats as no
        // filter.
        ivEmpty.setOnClickListener((v) -> {
            tvStartTime.setText("开始时间");
            tvEndTime.setText("结束时间");

        });

        tvLeft.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });

        tvRight.setOnClickListener((v) -> {
            // Confirm passes when comparing start and end returns 3 or 2, or when both fields hold
            // their placeholders. Any other case, including only one placeholder, shows the toast
            // and leaves the popup open.
            if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 3 || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 2 || (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间"))) {


                // The three branches post the same event. A position outside 0 to 2, such as -1
                // with no tab selected, posts nothing but still dismisses the popup.
                if (tabMana.getSelectedTabPosition() == 0) {
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), "", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                } else if (tabMana.getSelectedTabPosition() == 1) {
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), "", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                } else if (tabMana.getSelectedTabPosition() == 2) {
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), "", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                }


                popupWindow.dismiss();
            } else {
                T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
            }
        });


        // Hands the built window and the filter icon to PopWinUtils along with three zeros.
        PopWinUtils.popWin(getMContext(), popupWindow, ivOperation, 0, 0, 0);

    }


    /**
     * 获取当前年月日
     */
    private void birthdayRange() {
        // A fixed locale keeps the output independent of device settings. Splitting at the single
        // space then yields the yyyy-MM-dd part that is kept in date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = formatter.format(curDate);
        String[] times = time.split(" ");
        date = times[0];
    }

}
