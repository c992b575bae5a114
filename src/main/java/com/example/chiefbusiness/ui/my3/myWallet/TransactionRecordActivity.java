/*
 * Shows the transaction record screen: four order-list fragments in a tabbed pager, plus a filter
 * popup for picking a date range. initView builds the fragments, links tabs and pages in both
 * directions, and captures the current date-time that later seeds the popup and its date picker.
 * Tapping the filter icon runs tips1, which opens the popup. Confirming a valid range posts a
 * TimeMessageEvent on the default EventBus; its flag is the selected tab index and it carries the
 * chosen dates, or empty strings when the fields were cleared. The account-details fragment in
 * this package reacts only to flag 0.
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

/**
*功能：交易记录页
*/

public class TransactionRecordActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_message)
    ImageView ivMessage;//返回箭头
    @BindView(R.id.iv_operation)
    ImageView ivOperation;//筛选按钮
    @BindView(R.id.tabMana)
    TabLayout tabMana;//通栏
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;//选项卡
    private WholeTransactionRecordFragment wholeTransactionRecordFragment;//全部订单
    private CompletedTransactionRecordFragment completedTransactionRecordFragment;//已完成订单
    private CancelledTransactionRecordFragment cancelledTransactionRecordFragment;//已取消订单
    private ConductTransactionRecordFragment conductTransactionRecordFragment;//待结算订单
    /**
     * String resource ids for the tab captions, in the same order as fragments; the loop in
     * initView reads the first four.
     */
    private int[] TAB_TITLES;
    private List<Fragment>fragments;
    private FragmentAdapter fragmentAdapter;
    private CustomDatePicker timePicker;//时间选择器
    /**
     * Current time as "yyyy-MM-dd HH:mm", set once by birthdayRange; the picker always opens on
     * this value.
     */
    private String time;//当前时间
    /**
     * Date part of time, used as the starting text of both popup fields.
     */
    private String date;//当前日期
    /**
     * Which popup field the picker is filling: 1 for start, 2 for end, -1 until one is tapped. The
     * picker callback treats any value other than 1 as the end field.
     */
    private int type=-1;
    protected final String TAG = "TransactionRecordActivity";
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
        tvTitle.setText("交易记录");
        // Caption order must match the fragment order, so tab i shows page i.
        TAB_TITLES=new int[]{R.string.whole,R.string.completed,R.string.cancelled,R.string.conduct};
        wholeTransactionRecordFragment =new WholeTransactionRecordFragment();
        completedTransactionRecordFragment=new CompletedTransactionRecordFragment();
        cancelledTransactionRecordFragment=new CancelledTransactionRecordFragment();
        conductTransactionRecordFragment=new ConductTransactionRecordFragment();
        fragments=new ArrayList<>();
        fragments.add(wholeTransactionRecordFragment);
        fragments.add(completedTransactionRecordFragment);
        fragments.add(cancelledTransactionRecordFragment);
        fragments.add(conductTransactionRecordFragment);
        // The adapter serves pages by list index, so page positions follow the add order above.
        fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragments);
        receiveVp.setAdapter(fragmentAdapter);
        // The bound 4 must match both TAB_TITLES and fragments; changing the tab count means
        // changing all three.
        for (int i = 0; i < 4; i++) {
            tabMana.addTab(tabMana.newTab().setText(TAB_TITLES[i]));
        }
        // Together with the next line this keeps tabs and pages in step both ways: swiping a page
        // selects its tab, and tapping a tab moves the pager.
        receiveVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMana));
        tabMana.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(receiveVp));
        // Installs one more selection listener, whose callbacks are all empty.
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
        // Must run before tips1 can be called, because the popup reads time and date.
        birthdayRange();
    }
    @Override
    public void setListener() {
        // The activity itself is the listener; widgetClick below branches on these two ids.
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }
    @Override
    public void doBusiness(Context mContext) {
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message://关闭
                AppManager.finishActivity(TransactionRecordActivity.class); //移除Activity
                break;
            case R.id.iv_operation://筛选
                tips1();
                break;
        }
    }

    //点击“筛选”弹出 时间选择弹框
    private void tips1() {
        // A new popup and picker are built on each tap, so nothing typed earlier carries over
        // between openings.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_choose_time, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvDialogTitle = view.findViewById(R.id.tv_title);//选择时间
        TextView tvStartTime = view.findViewById(R.id.tv_startTime);//开始时间
        TextView tvEndTime = view.findViewById(R.id.tv_endTime);//结束时间
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);//清空按钮
        TextView tvLeft = view.findViewById(R.id.tv_left);//取消
        TextView tvRight = view.findViewById(R.id.tv_right);//确定
        // Both fields start at today's date, so confirming without edits posts a one-day range for
        // today.
        tvStartTime.setText(date);
        tvEndTime.setText(date);
        tvDialogTitle.setText("选择时间");
        tvLeft.setText("取消");
        tvRight.setText("确定");
        //日期控件
        timePicker = new CustomDatePicker(this, "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                if (type == 1) {
                    // Keeps only the text before the first space, so a value like "yyyy-MM-dd
                    // HH:mm" becomes "yyyy-MM-dd".
                    tvStartTime.setText(time.split(" ")[0]);
                } else {
                    // The new end is accepted only when getTimeCompareSize(start, picked) returns
                    // 2 or 3, the outcomes this code treats as the end not being before the start.
                    // Otherwise the field keeps its old value and a toast warns.
                    if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 3 || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 2) {
                        tvEndTime.setText(time.split(" ")[0]);
                    } else {
                        T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
                    }
                }
            }
        }, "2007-01-01 00:00", "2027-12-31 23:59");
        timePicker.showSpecificTime(false); // 不显示时和分
        timePicker.setIsLoop(true);// 允许循环滚动
        //开始时间选择
        tvStartTime.setOnClickListener(v -> {
            type = 1;
            // Both fields open the picker at the time captured by birthdayRange, not at the date
            // the field currently shows.
            timePicker.show(time);
        });
        //结束时间选择
        tvEndTime.setOnClickListener(v -> {
            type = 2;
            timePicker.show(time);
        });
        //清空
        ivEmpty.setOnClickListener(v -> {
            // These placeholder captions also serve as the "no range" marker that the confirm
            // handler checks for.
            tvStartTime.setText("开始时间");
            tvEndTime.setText("结束时间");
        });
        //关闭日期选择框
        tvLeft.setOnClickListener(v -> popupWindow.dismiss());
        //保存选择的时间段
        tvRight.setOnClickListener(v -> {
            // Confirm passes when the two fields compare as 2 or 3 (the same rule the picker
            // uses), or when both still show their placeholders. A date paired with a single
            // placeholder is judged by the compare call alone.
            if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 3 || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 2 || (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间"))) {
                //全部
                if(tabMana.getSelectedTabPosition()==0){
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),"", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                    //已完成
                }else if(tabMana.getSelectedTabPosition()==1){
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),"", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                    //已取消
                }else if(tabMana.getSelectedTabPosition()==2){
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),"", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                    //待结算
                }else if(tabMana.getSelectedTabPosition()==3){
                    if (tvStartTime.getText().toString().trim().equals("开始时间") && tvEndTime.getText().toString().trim().equals("结束时间")) {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),"", ""));
                    } else {
                        EventBus.getDefault().post(new TimeMessageEvent(tabMana.getSelectedTabPosition(),tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()));
                    }
                }
                // The popup closes only after a valid confirm; an invalid range leaves it open and
                // shows the toast.
                popupWindow.dismiss();
            } else {
                T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
            }
        });
        // Shows the popup anchored to the filter icon.
        PopWinUtils.popWin(getMContext(), popupWindow, ivOperation, 0, 0, 0);
    }
    //获取当前日期时间
    private void birthdayRange(){
        // Formats the current moment with a fixed locale; date then takes the text before the
        // space.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
    }
}
