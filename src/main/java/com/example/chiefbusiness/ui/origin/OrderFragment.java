/*
 * Hosts the order page: a two-tab segment bar drives a non-swiping pager holding a pending-orders
 * fragment and an order-management fragment, plus a date-range filter popup. initView builds the
 * tabs, opens on the management tab and records the current date, which the popup later uses for
 * its initial start and end labels. Tab changes and filter results reach the child fragments only
 * through EventBus posts. DealNumModel is posted when the pending tab is chosen, and
 * TimeMessageEvent1 when a range is confirmed on the management tab. The type field records which
 * date label the shared picker is editing, between the label click and the picker callback.
 */
package com.example.chiefbusiness.ui.origin;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.DealNumModel;
import com.example.chiefbusiness.bean.TimeMessageEvent1;
import com.example.chiefbusiness.ui.order2.orderManagement.OrderManagementFragment;
import com.example.chiefbusiness.ui.order2.pendingDisposal.PendingDisposalFragment;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.example.chiefbusiness.widget.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout_1;
    @BindView(R.id.receiveVp)
    NoSlidingViewPager receiveVp;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;

    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private PendingDisposalFragment pendingDisposalFragment;
    private OrderManagementFragment orderManagementFragment;
    /**
     * Tab titles. Their order must match the fragments list, so a tab position equals the pager
     * index.
     */
    private String[] mTitles = {"待处理", "订单管理"};
    private CustomDatePicker timePicker;
    /**
     * time is the moment captured by birthdayRange, formatted yyyy-MM-dd HH:mm, and is the
     * picker's starting selection. date is its date part and is used for the popup labels.
     */
    private String time,date;
    /**
     * Which label the picker is editing: 1 for start, 2 for end, -1 before any label is clicked.
     * The callback treats any value other than 1 as the end label.
     */
    private int type=-1;
    protected final String TAG = "OrderFragment";
    @Override
    public int bindLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The filter icon opens the date-range popup.
            case R.id.iv_screen:
                tips1();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View rootView) {
        tl_init();
        birthdayRange();

    }

    @Override
    public void setListener() {
        ivScreen.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }
    private void tl_init(){
        tabLayout_1.setTabData(mTitles);
        pendingDisposalFragment=new PendingDisposalFragment();
        orderManagementFragment=new OrderManagementFragment();
        fragments=new ArrayList<>();
        fragments.add(pendingDisposalFragment);
        fragments.add(orderManagementFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        receiveVp.setAdapter(fragmentAdapter);
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                receiveVp.setCurrentItem(position);
                // Choosing the pending tab hides the filter icon and posts DealNumModel(0).
                // Choosing the management tab shows the icon again.
                if (position == 0) {
                    ivScreen.setVisibility(View.GONE);
                    EventBus.getDefault().post(new DealNumModel(0));

                } else {
                    ivScreen.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // The page opens on tab 1, order management, the only tab that receives the filter event,
        // so the icon is shown here directly.
        ivScreen.setVisibility(View.VISIBLE);
        tabLayout_1.setCurrentTab(1);
        receiveVp.setCurrentItem(1);
    }

    private void tips1() {
        View tlPop = LayoutInflater.from(getMContext()).inflate(R.layout.view_choose_time, null);
        final PopupWindow window = PopWinUtils.popWin(getMContext(), tlPop);
        TextView tv_title=tlPop.findViewById(R.id.tv_title);
        TextView tv_startTime=tlPop.findViewById(R.id.tv_startTime);
        TextView tv_endTime=tlPop.findViewById(R.id.tv_endTime);
        ImageView iv_empty=tlPop.findViewById(R.id.iv_empty);
        TextView tv_left=tlPop.findViewById(R.id.tv_left);
        TextView tv_right=tlPop.findViewById(R.id.tv_right);
        // Both labels start at the date captured by birthdayRange, which initView has already run.
        tv_startTime.setText(date);
        tv_endTime.setText(date);
        tv_title.setText("选择时间");
        tv_left.setText("取消");
        tv_right.setText("确定");
        //选择时间
        timePicker = new CustomDatePicker(getMContext(), "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                if (type==1){
                    // Keeps only the date part before the space. A start date is accepted without
                    // being compared to the end date.
                    tv_startTime.setText(time.split(" ")[0]);
                }else{
                    // An end date is accepted only when comparing the current start label with it
                    // gives 2 or 3. Any other result leaves the end label unchanged and shows a
                    // long toast saying the end must not be earlier than the start.
                    if (TimeUitl.getTimeCompareSize(tv_startTime.getText().toString(), time) == 3||TimeUitl.getTimeCompareSize(tv_startTime.getText().toString(), time) == 2){
                        tv_endTime.setText(time.split(" ")[0]);
                    }else{
                        T.showLong(getMContext(),"结束时间必须大于或等于开始时间");
                    }
                }

            }
        }, "2007-01-01 00:00", "2027-12-31 23:59"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        timePicker.showSpecificTime(false); // 不显示时和分
        timePicker.setIsLoop(true); // 允许循环滚动
        //开始时间
        tv_startTime.setOnClickListener(v -> {
            type=1;
            // Both labels open the picker at time, the moment recorded in initView, not at the
            // date the label currently shows.
            timePicker.show(time);
        });
        //结束时间
        tv_endTime.setOnClickListener(v -> {
            type=2;
            timePicker.show(time);
        });
        iv_empty.setOnClickListener(v->{
            // Resets both labels to their placeholder texts, which the confirm button treats as no
            // range chosen.
            tv_startTime.setText("开始时间");
            tv_endTime.setText("结束时间");

        });
        tv_left.setOnClickListener(v -> {
            window.dismiss();
        });
        tv_right.setOnClickListener(v -> {
            // Confirming passes when the compare gives 2 or 3, or when both labels still show
            // their placeholders. Otherwise the popup stays open and the same toast is shown.
            if (TimeUitl.getTimeCompareSize(tv_startTime.getText().toString().trim(), tv_endTime.getText().toString().trim())==3||
                    TimeUitl.getTimeCompareSize(tv_startTime.getText().toString().trim(), tv_endTime.getText().toString().trim())==2||
                    (tv_startTime.getText().toString().trim().equals("开始时间") &&tv_endTime.getText().toString().trim().equals("结束时间"))){
                // Only tab 1 receives the event. Placeholders post empty strings for both bounds;
                // otherwise the trimmed label texts are posted. On any other tab the popup simply
                // closes.
                if (tabLayout_1.getCurrentTab() == 1){
                    if (tv_startTime.getText().toString().trim().equals("开始时间") &&tv_endTime.getText().toString().trim().equals("结束时间")){
                        EventBus.getDefault().post(new TimeMessageEvent1(tabLayout_1.getCurrentTab(),"",""));
                    }else{
                        EventBus.getDefault().post(new TimeMessageEvent1(tabLayout_1.getCurrentTab(),tv_startTime.getText().toString().trim(),tv_endTime.getText().toString().trim()));
                    }
                }
                window.dismiss();
            }else{
                T.showLong(getMContext(),"结束时间必须大于或等于开始时间");
            }
        });
        //显示弹窗
        PopWinUtils.popWin(getMContext(), window, ivOperation, 0,0,0);
    }
    private void birthdayRange() {
        // A fixed pattern and locale keep time in the yyyy-MM-dd HH:mm form that the picker and
        // split(" ") expect, whatever the device settings.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        time=sdf.format(date);
        // Keeps the text before the space, turning yyyy-MM-dd HH:mm into yyyy-MM-dd.
        this.date=time.split(" ")[0];
    }

}
