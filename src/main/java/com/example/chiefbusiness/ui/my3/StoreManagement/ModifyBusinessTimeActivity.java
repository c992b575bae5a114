/*
 * Lets the store owner edit a list of opening-time ranges, each row holding a start and an end
 * time. initView builds the time picker and the backing list, then fetches the store's current
 * ranges. The server reply goes to the handler, which parses the openTimes JSON array into the
 * list and attaches the adapter. Tapping a row's start or end records which row and which side was
 * tapped, then opens the picker, whose callback writes the chosen HH:mm into that list entry.
 * Saving checks the displayed rows for placeholder text, sends every row as a JSON array, and
 * closes the screen when the server reports success.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.SetBusinessHoursListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.BusinessTimeModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.CustomDatePicker;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

/**
 * @describe 修改营业时间
 */
public class ModifyBusinessTimeActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rv_businessTimeSelect)
    RecyclerView rvBusinessTimeSelect;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private SetBusinessHoursListAdapter setBusinessHoursListAdapter;
    private CustomDatePicker timePicker;
    /**
     * Current date and time formatted as yyyy-MM-dd HH:mm when the picker is built; every picker
     * opening starts from this same value, not a fresh clock reading.
     */
    private String time;//拿到当前时间
    private String date;
    /**
     * Stays -1 until a row is tapped; the picker callback treats any value other than 1 as the end
     * side.
     */
    private int type = -1;// 1 开始时间 2结束时间
    /**
     * Row index of the last tapped start or end field; the picker callback writes into list at
     * this index.
     */
    private int position;//点击item 的position
    /**
     * Backing data for the adapter; both the fetch reply and btn_ok append to it.
     */
    private List<BusinessTimeModel> list;
    /**
     * Set to 1 when a row still shows placeholder text, which stops the save request from being
     * sent.
     */
    private int saveFlag = -1;//保存时间检测结果
    protected final String TAG = "ModifyBusinessTimeActivity";
    @Override
    public int bindLayout() {
        return R.layout.activity_modify_business_time;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
            switch (v.getId()) {
                case R.id.iv_message:
                    AppManager.finishActivity(ModifyBusinessTimeActivity.class);
                    break;
                case R.id.tv_right_text:
                    // Reset first so a failed check from an earlier tap does not block this one.
                    saveFlag = -1;
                    // Reads the rows as laid out in the RecyclerView, not list, and casts each
                    // child to LinearLayout. The row layout's root must therefore be a
                    // LinearLayout holding tv_startTime and tv_endTime.
                    if(rvBusinessTimeSelect.getChildCount()!=0){
                        for (int i = 0; i < rvBusinessTimeSelect.getChildCount(); i++) {
                            LinearLayout children = (LinearLayout) rvBusinessTimeSelect.getChildAt(i);
                            TextView tv_startTime = children.findViewById(R.id.tv_startTime);
                            TextView tv_endTime = children.findViewById(R.id.tv_endTime);
                            String tv1 = tv_startTime.getText().toString().trim();
                            String tv2 = tv_endTime.getText().toString().trim();
                            // These are the placeholder texts btn_ok gives a new row, so a row
                            // whose start or end was never picked fails the check, and the loop
                            // stops at the first such row.
                            if(tv1.equals("选择开始时间")|| tv2.equals("选择结束时间")){
                                T.showShort(getMContext(), "请选择正确的开始时间和结束时间");
                                saveFlag = 1;
                                break;
                            }
                        }
                        if(saveFlag==-1){
                            setBusinessTime();
                        }
                    }else{
                        T.showShort(getMContext(),"请选择营业时间");
                    }
                    break;
                case R.id.btn_ok:
                    // Appends a row carrying the placeholder texts and rebuilds the adapter so it
                    // appears; both times must be picked before saving passes.
                    BusinessTimeModel businessTimeModel = new BusinessTimeModel();
                        businessTimeModel.setStime("选择开始时间");
                        businessTimeModel.setEtime("选择结束时间");
                        list.add(businessTimeModel);
                    setAdapter(list);
                    break;
                default:
                    break;
            }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("营业时间修改");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        // The picker must exist before any adapter is attached, since row taps call
        // timePicker.show. list must exist before the fetch reply or a btn_ok tap appends to it.
        birthdayRange();
        list = new ArrayList<>();
        //拿取营业时间
        getStoreBasicMessage();
    }

    /**
     * Builds a fresh adapter over the given list on each call. The first two callbacks store the
     * tapped row and mark the start (1) or end (2) side before opening the picker. The third
     * callback does nothing.
     */
    public void setAdapter(List<BusinessTimeModel> list) {
        setBusinessHoursListAdapter = new SetBusinessHoursListAdapter(getMContext(),
                list, position -> {
            this.position = position;
            type = 1;
            timePicker.show(time);
        }, position -> {
            this.position = position;
            type = 2;
            timePicker.show(time);
        }, position -> {
        });

        rvBusinessTimeSelect.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvBusinessTimeSelect.setAdapter(setBusinessHoursListAdapter);
        rvBusinessTimeSelect.setNestedScrollingEnabled(false);
    }

    /**
     * 时间选择器初始化
     */
    private void birthdayRange() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[1];
        timePicker = new CustomDatePicker(this, "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Splitting the picker's date-time string on its space keeps the HH:mm part; a
                // result ending in " 14:05" stores 14:05. notifyDataSetChanged redraws the rows,
                // so the save check reads the new text.
                if (type == 1) {
                    list.get(position).setStime(time.split(" ")[1]);
                } else {
                    list.get(position).setEtime(time.split(" ")[1]);
                }
                setBusinessHoursListAdapter.notifyDataSetChanged();

            }
        }, "2007-01-01 00:00", "2027-12-31 23:59"); // 选择器初始化时间范围 2007 ~ 2027
        // Only hours and minutes are offered, matching the HH:mm values stored per row.
        timePicker.showYearMonthDay(false);//不显示年月日
        timePicker.showSpecificTime(true);//显示具体时间
        timePicker.setIsLoop(true);

    }
    /**
     * 获取店铺信息
     */
    public void getStoreBasicMessage() {
        // Sends only the token and hands the reply to the handler as what 0. On failure the error
        // is only logged, so no adapter is attached until btn_ok is tapped.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreByStoreId.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }
    /**
     * 店铺营业时间设置
     */
    public void setBusinessTime() {
        // Rebuilds the payload from the text shown in each row. Clearing businessTimeModels first
        // keeps repeated saves from sending rows twice.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        businessTimeModels.clear();
        for (int i = 0; i < rvBusinessTimeSelect.getChildCount(); i++) {
            LinearLayout children = (LinearLayout) rvBusinessTimeSelect.getChildAt(i);
            TextView tv_startTime = children.findViewById(R.id.tv_startTime);
            TextView tv_endTime = children.findViewById(R.id.tv_endTime);
            BusinessTimeModel businessTimeModel = new BusinessTimeModel();
            businessTimeModel.setStime(tv_startTime.getText().toString().trim());
            businessTimeModel.setEtime(tv_endTime.getText().toString().trim());
            businessTimeModels.add(businessTimeModel);
        }
        // Gson gives a JSON array with one object per row, e.g. two rows give two objects, sent as
        // the openTimes form field.
        map.put("openTimes", new Gson().toJson(businessTimeModels));
        L.e(TAG, map.get("openTimes")+"");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/editStore.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }
    List<BusinessTimeModel> businessTimeModels = new ArrayList<>();
    /**
     * Created without a Looper argument during activity construction, so handleMessage runs on the
     * main thread. what 0 carries the fetch reply and what 1 the save reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg 1 means the store was found; its openTimes is itself a JSON array
                    // string, and each element is parsed into a BusinessTimeModel and appended to
                    // list.
                    StoreBasicMessage storeBasicMessage = JSON.parseObject(msg.obj.toString(), StoreBasicMessage.class);
                    int i = storeBasicMessage.getMsg();
                    switch (i) {
                        case 1:
                            try {
                                JSONArray jsonArray = JSONArray.parseArray(storeBasicMessage.getJsonObject().getOpenTimes());
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    JSONObject resultJsonObject = jsonArray.getJSONObject(j);
                                    L.e(TAG,resultJsonObject+"");
                                    BusinessTimeModel businessTimeModel = JSONObject.parseObject(resultJsonObject.toString(), BusinessTimeModel.class);
                                    list.add(businessTimeModel);
                                }
                            }catch (NullPointerException e){
                            }
                            // If the store object or its openTimes is null, the
                            // NullPointerException is caught and this still runs, showing whatever
                            // list holds.
                            setAdapter(list);
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    // Only msg 1 closes the screen; -1, -3 and 0 show a message and leave the rows
                    // for editing.
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    int j = codeModel.getMsg();
                    switch (j) {
                        case 1:
                            T.showShort(getMContext(), "设置营业时间成功");
                            AppManager.finishActivity(ModifyBusinessTimeActivity.class);

                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
}
