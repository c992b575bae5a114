/*
 * Shows a store's business statistics for a chosen date range: today, the last 7 days, the last 30
 * days, or custom start and end dates. A range button sets sign and resets page, and
 * getBusinessStatistics posts a form request. The success body goes to handler, which parses the
 * JSON, fills the four summary fields, appends rows to jsonObjectListBeans and rebuilds the list
 * adapter. Pull-to-refresh and onResume restart at page 1, and load-more moves page forward while
 * it is below pageMax. A CustomDatePicker fills the start and end date fields, and type decides
 * which field a picked date goes to.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.BusinessStatisticsListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.BusinessStatisticsModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

public class BusinessStatisticsActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_businessStatistics)
    RecyclerView rvBusinessStatistics;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_businessSales)
    TextView tvBusinessSales;
    @BindView(R.id.tv_grossIncome)
    TextView tvGrossIncome;
    @BindView(R.id.tv_validOrder)
    TextView tvValidOrder;
    @BindView(R.id.tv_invalidOrder)
    TextView tvInvalidOrder;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_lately7day)
    TextView tvLately7day;
    @BindView(R.id.tv_lately30day)
    TextView tvLately30day;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.rl_selectTime)
    RelativeLayout rlSelectTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;


    /**
     * Current date and time as "yyyy-MM-dd HH:mm", set once in birthdayRange and passed to
     * timePicker.show as the starting selection.
     */
    private String time;
    /**
     * Date part of time, used as the initial text of both the start and end fields.
     */
    private String date;
    private CustomDatePicker timePicker;
    private BusinessStatisticsListAdapter businessStatisticsListAdapter;
    /**
     * Sent to the server as the "sign" parameter and read by showSelectedRange to pick the
     * highlighted button.
     */
    private int sign=1;//1--当天  2--7天  3--30天  4--自定义
    /**
     * Page count from the last successful response; it stays 0 until then, so load-more only shows
     * the no-more-data message.
     */
    private int pageMax;
    private PromptDialog promptDialog;
    /**
     * Rows collected across pages; setAdapter hands this same list to each new adapter.
     */
    private List<BusinessStatisticsModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    private int page = 1;
    /**
     * Field that the picker result fills: 1 for the start date, any other value for the end date;
     * each date field sets it just before showing the picker.
     */
    private int type = -1;
    protected final String TAG = BusinessStatisticsActivity.class.getSimpleName();


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(BusinessStatisticsActivity.class);//返回
                break;
            case R.id.tv_today:
                //今天
                sign=1;
                page=1;
                if (businessStatisticsListAdapter!=null){
                    businessStatisticsListAdapter.deleteAll();
                }
                getBusinessStatistics(page);
                rlSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_lately7day:
                //最近7天
                sign=2;
                page=1;
                if (businessStatisticsListAdapter!=null){
                    businessStatisticsListAdapter.deleteAll();
                }
                getBusinessStatistics(page);
                rlSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_lately30day:
                //最近30天
                sign=3;
                page=1;
                if (businessStatisticsListAdapter!=null){
                    businessStatisticsListAdapter.deleteAll();
                }
                getBusinessStatistics(page);
                rlSelectTime.setVisibility(View.GONE);
                break;
            case R.id.tv_custom:
                //自定义
                sign=4;
                page=1;
                if (businessStatisticsListAdapter!=null){
                    businessStatisticsListAdapter.deleteAll();
                }
                rlSelectTime.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_startTime:
                // Set before show so the picker callback writes the chosen date into the start
                // field.
                type = 1;
                timePicker.show(time);
                break;
            case R.id.tv_endTime:
                type = 2;
                timePicker.show(time);
                break;
            // The query runs only when TimeUitl.getTimeCompareSize returns 3 or 2 for start and
            // end; any other result shows the message that the end date must not be before the
            // start date.
            case R.id.rl_screen:
                //筛选

                if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 3||
                        TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 2) {
                    // page returns to 1 so the handler replaces the list instead of adding to it.
                    page=1;
                    getBusinessStatistics(page);
                } else {
                    T.showLong(getMContext(),"结束时间必须大于或等于开始时间");
                }
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvLately7day.setOnClickListener(this);
        tvLately30day.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        rlScreen.setOnClickListener(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_business_statistics;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("商户统计");
        promptDialog = this.getPromptDialog();
        birthdayRange();
        dropDown();
    }
    @Override
    protected void onResume() {
        super.onResume();
        jsonObjectListBeans.clear();
        page=1;
        getBusinessStatistics(page);
    }
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            page = 1;
            getBusinessStatistics(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            // Example: with pageMax 3, load-more at page 2 requests page 3, but at page 3 it shows
            // the message and closes the loading footer.
            if (page < pageMax) {
                page++;
                getBusinessStatistics(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }
    /**
     * The page argument is a copy of the field; the failure callback compares the two to tell
     * whether the request is still current.
     */
    public void getBusinessStatistics(int page) {
        promptDialog.showLoading("查询中…");
        // Page 1 comes from a range change, a refresh or a resume, so it re-enables
        // pull-to-refresh; a later page re-enables load-more.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("sign", ""+sign);
        map.put("pageIndex", "" + page);
        // Page size is 10 rows.
        map.put("pageNum", "10");
        // start and end are sent only for the custom range, as the trimmed yyyy-MM-dd text of the
        // two date fields.
        if (sign==4){
            map.put("start", tvStartTime.getText().toString().trim());
            map.put("end", tvEndTime.getText().toString().trim());
        }

        // 打印请求参数时不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoretotalday.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The body is passed to handler as a message with what 0, so parsing and view
                // updates happen in handleMessage.
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
                promptDialog.dismiss();
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                promptDialog.dismiss();
                handler.post(() -> {
                    // Rolls back a failed load-more. Example: page went from 2 to 3, the request
                    // for 3 fails, and page goes back to 2 so the next load-more asks for 3 again.
                    // If page has since changed, for example reset to 1, it is left alone.
                    if (page > 1 && BusinessStatisticsActivity.this.page == page) {
                        BusinessStatisticsActivity.this.page = page - 1;
                    }
                    T.showShort(getMContext(), "加载失败");
                });
            }
        });
        // The refresh or load-more indicator is closed right after the request is sent, not when
        // the response arrives.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }


    /**
     * Created without a Looper argument, so it is tied to the thread that constructs the activity
     * and runs handleMessage there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                BusinessStatisticsModel businessStatisticsModel = JSON.parseObject(msg.obj.toString(), BusinessStatisticsModel.class);
                // Result codes: 0 means no statistics, 1 means data, -1 means a parameter error,
                // and -3 means the user is not logged in or the session timed out.
                switch (businessStatisticsModel.getMsg()) {
                    case 0:
                        T.showShort(getMContext(),"营业统计为空");
                        // An empty result resets the four summary values to zero but leaves the
                        // existing list rows in place.
                        tvBusinessSales.setText("0.00");//流水
                        tvGrossIncome.setText("0.00");//营业额
                        tvValidOrder.setText("0");//订单量
                        tvInvalidOrder.setText("0");//退款数量
                        // With no data, the button of the selected range is still highlighted.
                        showSelectedRange();
                        if (businessStatisticsListAdapter!=null){
                            businessStatisticsListAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 1:
                        if (businessStatisticsListAdapter!=null){
                            businessStatisticsListAdapter.notifyDataSetChanged();
                        }
                        // This reads the field page, not the page of the request that produced
                        // this response.
                        if (page==1){
                            jsonObjectListBeans.clear();
                        }

                        // pageMax is updated on every page so load-more uses the latest page
                        // count.
                        pageMax = businessStatisticsModel.getPageCount();
                        jsonObjectListBeans.addAll(businessStatisticsModel.getJsonObjectList());

                        // Money values are scaled by 0.01 with BigDecimalUtils.multiply and shown
                        // with two decimals; for example, 12345 is shown as 123.45.
                        tvBusinessSales.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(businessStatisticsModel.getSaleAmount(),"0.01"))));//流水
                        tvGrossIncome.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(businessStatisticsModel.getInCome(),"0.01"))));//营业额
                        tvValidOrder.setText(businessStatisticsModel.getSaleNum()+"");//订单量
                        tvInvalidOrder.setText(businessStatisticsModel.getRefundNum()+"");//退款数量
                        // A new adapter is built over the same list on each successful page.
                        setAdapter(jsonObjectListBeans);

                        showSelectedRange();

                        break;
                    case -1:
                        T.showShort(getMContext(),"参数错误");
                        break;
                    case -3:
                        // Clears the stored token and opens the sign-in screen; this activity is
                        // not finished.
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(),"未登录或超时");
                        break;
                }
            }
        }
    };

    /**
     * Highlights the button of the selected range (sign) and shows the others plain.
     */
    private void showSelectedRange() {
        // The selected range gets bg_lately7day with color_ffff text, and the other three get
        // bg_tody with color_ff66; any sign outside 1 to 4 leaves the buttons unchanged.
        if (sign==1){
            tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lately7day));
            tvLately7day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately30day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvCustom.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvToday.setTextColor(getResources().getColor(R.color.color_ffff));
            tvLately7day.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately30day.setTextColor(getResources().getColor(R.color.color_ff66));
            tvCustom.setTextColor(getResources().getColor(R.color.color_ff66));
        }else  if (sign==2){
            tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately7day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lately7day));
            tvLately30day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvCustom.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvToday.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately7day.setTextColor(getResources().getColor(R.color.color_ffff));
            tvLately30day.setTextColor(getResources().getColor(R.color.color_ff66));
            tvCustom.setTextColor(getResources().getColor(R.color.color_ff66));
        }else if (sign==3){
            tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately7day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately30day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lately7day));
            tvCustom.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvToday.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately7day.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately30day.setTextColor(getResources().getColor( R.color.color_ffff));
            tvCustom.setTextColor(getResources().getColor( R.color.color_ff66));
        }else if (sign==4){
            tvToday.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately7day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvLately30day.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tody));
            tvCustom.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lately7day));
            tvToday.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately7day.setTextColor(getResources().getColor(R.color.color_ff66));
            tvLately30day.setTextColor(getResources().getColor( R.color.color_ff66));
            tvCustom.setTextColor(getResources().getColor( R.color.color_ffff));
        }
    }

    private void birthdayRange() {
        // Locale.CHINA keeps the date digits and format fixed regardless of the device language.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Splitting at the space keeps only the yyyy-MM-dd part, for example "2020-05-01 14:30"
        // gives "2020-05-01".
        date = time.split(" ")[0];
        tvStartTime.setText(date);
        tvEndTime.setText(date);
        // The picker accepts dates from 2007-01-01 00:00 to 2027-12-31 23:59; its callback gets a
        // date-time string and keeps only the part before the space.
        timePicker = new CustomDatePicker(this, "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // A start date is accepted without a check, so it can end up after the current end
                // date; rl_screen checks the pair again before querying.
                if (type == 1) {
                    tvStartTime.setText(time.split(" ")[0]);
                } else {
                    // An end date is accepted only when the compare result against the current
                    // start is 3 or 2; otherwise the end field keeps its old value.
                    if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 3||
                            TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 2) {
                        tvEndTime.setText(time.split(" ")[0]);
                    } else {
                        T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
                    }
                }
            }
        }, "2007-01-01 00:00", "2027-12-31 23:59");
        timePicker.showSpecificTime(false); // 不显示时和分
        timePicker.setIsLoop(true); // 允许循环滚动
    }
    public void setAdapter(List<BusinessStatisticsModel.JsonObjectListBean> jsonObjectList) {
        // The address callback is empty, so taps that the adapter passes through it do nothing
        // here.
        businessStatisticsListAdapter = new BusinessStatisticsListAdapter(getMContext(), jsonObjectList, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        });
        // A one-column GridLayoutManager lays out rows as a plain vertical list; it is replaced
        // each time setAdapter runs.
        rvBusinessStatistics.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvBusinessStatistics.setAdapter(businessStatisticsListAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        rvBusinessStatistics.setNestedScrollingEnabled(false);
    }

}
