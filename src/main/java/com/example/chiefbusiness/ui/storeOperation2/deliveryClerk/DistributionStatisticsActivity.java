/*
 * Shows delivery counts and a daily line chart for one rider between a start date and an end date.
 * initView reads the rider id and name from the launching Intent, sets both date fields to today
 * through birthdayRange and sends the first request; later requests come from the screen button.
 * getDistributionStatisticsInfo posts the token, the rider id and the two date texts, and its
 * success callback hands the raw response to handler, which parses it and fills the counters and
 * the chart. The two date TextViews are the shared state: the picker callback writes them and the
 * request reads them.
 */
package com.example.chiefbusiness.ui.storeOperation2.deliveryClerk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.DistributionStatisticsModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.storeOperation2.clerk.AddClerkActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.LineChartManager;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

public class DistributionStatisticsActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.tv_distributorName)
    TextView tvDistributorName;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_distributionToday)
    TextView tvDistributionToday;
    @BindView(R.id.tv_distributionYesterday)
    TextView tvDistributionYesterday;
    @BindView(R.id.tv_distributionThisMonth)
    TextView tvDistributionThisMonth;
    @BindView(R.id.tv_distributionTotal)
    TextView tvDistributionTotal;
    @BindView(R.id.chart2)
    LineChart chart2;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_yesterdayAddedNum)
    TextView tvYesterdayAddedNum;

    /**
     * time holds the moment birthdayRange ran, formatted as yyyy-MM-dd HH:mm, and the picker
     * always opens at it, because the picker callback's own parameter shadows this field and never
     * updates it; date is its part before the space.
     */
    private String date, time;
    private CustomDatePicker timePicker;
    /**
     * Tells the shared picker callback which field the next result goes to: 1 means the start
     * field, and any other value, including the initial -1, is treated as the end field.
     */
    private int type = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_distribution_statistics;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(DistributionStatisticsActivity.class);
                break;
            case R.id.iv_operation:
                intent = new Intent(getMContext(), AddClerkActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_screen:
                // The range is queried only when TimeUitl.getTimeCompareSize returns 2 or 3 for
                // the trimmed start and end texts; any other result shows a long toast and sends
                // nothing. The comparison is evaluated twice with the same arguments.
                if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) ==3
                        || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) ==2) {

                    getDistributionStatisticsInfo();
                } else {

                    T.showLong(getMContext(), "结束时间必须大于或等于开始时间");
                }

                break;
            case R.id.tv_startTime://开始时间
                // type must be set before the picker opens, since the picker has a single callback
                // that decides from type where the chosen date goes.
                type = 1;
                timePicker.show(time);

                break;
            case R.id.tv_endTime://结束时间
                type = 2;
                timePicker.show(time);

                break;

            default:
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        rlScreen.setOnClickListener(this);
    }

    @Override
    public void initView(View mContentView) {
        tvTitle.setText("配送统计");

        // A missing riderId extra leaves -1, which is then sent to the server as the string "-1".
        riderId = getIntent().getIntExtra("riderId", -1);
        name = getIntent().getStringExtra("name");

        // The name from the Intent is shown at once and is replaced by the server's rider name
        // when a response with msg 0 or 1 arrives.
        tvDistributorName.setText(name);
        // birthdayRange must run before the request, because the request reads the date fields it
        // fills with today's date, so the first query covers a single day.
        birthdayRange();

        getDistributionStatisticsInfo();
    }

    /**
     * 配送统计
     */
    public void getDistributionStatisticsInfo() {

        // Dates are sent as the trimmed yyyy-MM-dd text of the two fields, exactly as displayed.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("riderId", riderId + "");
        params.put("start", tvStartTime.getText().toString().trim());
        params.put("end", tvEndTime.getText().toString().trim());
        L.e(TAG, params + "");
        System.out.println("-------------------"+params);

        // Success does no parsing here; it wraps the raw body in a Message with what = 0 for
        // handler, which is the code that touches the views. Failure is only logged, so the screen
        // keeps whatever figures it showed before.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysridertotaldayById.do", params, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    protected final String TAG = "DistributionStatisticsActivity";
    private Intent intent;
    private int riderId = -1;
    private String name;
    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * handleMessage runs there; the lint suppression covers this anonymous inner class holding a
     * reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DistributionStatisticsModel mModel = JSON.parseObject(msg.obj.toString(), DistributionStatisticsModel.class);
                // Branches on the msg code: -3 clears the stored token and opens
                // SigninCodeActivity, 0 and 1 fill the counters, -1 shows a short toast, and any
                // other code changes nothing.
                switch (mModel.getMsg()) {
                    case -3:
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case 0:
                        tvDistributorName.setText(mModel.getRiderName());
                        tvDistributionToday.setText(mModel.getTodayDelivery() + "");
                        tvDistributionYesterday.setText(mModel.getYesterdayDelivery() + "");
                        tvDistributionThisMonth.setText(mModel.getMonthDelivery() + "");
                        tvDistributionTotal.setText(mModel.getAllDelivery() + "");
                        // The added-count label reuses yesterday's count with a plus sign in
                        // front, so 5 is shown as "+5".
                        tvYesterdayAddedNum.setText("+" + mModel.getYesterdayDelivery());
                        // Both lists are cleared and the chart manager is rebuilt on each
                        // response, so points from an earlier query never mix in; in this branch
                        // no points are added, so the chart always gets its no-data display.
                        xValues.clear();
                        yValues.clear();
                        //初始化图表
                        lineChartManager = new LineChartManager(chart2);
                        if (xValues.isEmpty()) {
                            lineChartManager.NotShowNoDataText(chart2);
                        }

                        break;
                    case 1:
                        tvDistributorName.setText(mModel.getRiderName());
                        tvDistributionToday.setText(mModel.getTodayDelivery() + "");
                        tvDistributionYesterday.setText(mModel.getYesterdayDelivery() + "");
                        tvDistributionThisMonth.setText(mModel.getMonthDelivery() + "");
                        tvDistributionTotal.setText(mModel.getAllDelivery() + "");
                        tvYesterdayAddedNum.setText("+" + mModel.getYesterdayDelivery());
                        xValues.clear();
                        yValues.clear();
                        // Each entry of the response list adds one point, its getGmtModify as the
                        // x label and its getTotalNum as the y value, converted to Float through
                        // its string form, so 12 becomes 12.0f; points keep the server's order.
                        for (int i = 0; i < mModel.getJsonObjectList().size(); i++) {
                            xValues.add(mModel.getJsonObjectList().get(i).getGmtModify());
                            yValues.add(Float.valueOf(mModel.getJsonObjectList().get(i).getTotalNum() + ""));
                        }
                        L.e(TAG, "xValues：" + new Gson().toJson(xValues) + "yValues：" + new Gson().toJson(yValues));
                        //初始化图表
                        lineChartManager = new LineChartManager(chart2);
                        if (xValues.isEmpty()) {
                            lineChartManager.NotShowNoDataText(chart2);
                        } else {
                            // Draws the line in R.color.color_F6 with an empty label; when the
                            // response list is empty the no-data display is used instead.
                            lineChartManager.showLineChart(xValues, yValues, "", getResources().getColor(R.color.color_F6));
                        }

                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                }
            }
        }
    };
    /**
     * Chart data rebuilt by handler on each response; index i of xValues labels index i of
     * yValues, so both lists always grow together.
     */
    ArrayList<Float> yValues = new ArrayList<>();
    ArrayList<String> xValues = new ArrayList<>();

    private LineChartManager lineChartManager;

    private void birthdayRange() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        tvStartTime.setText(date);
        tvEndTime.setText(date);
        // The chosen value is cut at its first space so only the date part is stored; the last two
        // arguments bound the dates the picker offers.
        timePicker = new CustomDatePicker(DistributionStatisticsActivity.this, "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间

                if (type == 1) {
                    tvStartTime.setText(time.split(" ")[0]);
                } else {
                    // An end date is taken only when comparing the current start text with the
                    // picked value gives 2 or 3; otherwise the end field stays unchanged and a
                    // long toast is shown. The start date has no such check, so a start after the
                    // end can be picked, and the screen button then refuses to query.
                    if (TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 3 || TimeUitl.getTimeCompareSize(tvStartTime.getText().toString(), time) == 2) {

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
}
