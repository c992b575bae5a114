/*
 * Lets a store owner create or edit a spend-and-deduct promotion: a start and end time, an on/off
 * status, and up to four tiers of "spend X, take off Y". On start, initView fills both time fields
 * with the current time and then asks the server for the existing activity of type 2; if one comes
 * back, the handler fills the times, tiers and status and sets newBuild to 1, so saving edits it
 * instead of creating a new one. Tier values are always read back from the EditTexts in the
 * RecyclerView's attached row views, not from the adapter's data. Adding or removing a row
 * rebuilds the shared list from those views and creates a new adapter. Saving checks every row,
 * then posts the form with the tiers as a JSON array, each amount multiplied by 100.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.IntelligentReductionListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.ActivityInfoModel;
import com.example.chiefbusiness.bean.BusinessMoneyModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.interfaces.AddressInterface;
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
 * 满减优惠
 */
public class IntelligentReductionActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rv_intelligentReduction)
    RecyclerView rvIntelligentReduction;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_addDiscount)
    TextView tvAddDiscount;

    /**
     * Tells the shared time picker which field to fill: 1 writes the start time, 2 writes the end
     * time. It is set just before the picker is shown.
     */
    private int type = 1;
    private TimePickerView pvTime;
    private String time;
    private IntelligentReductionListAdapter intelligentReductionListAdapter;
    /**
     * Status sent to the server: 0 is open (ivOpen shows the in-business icon) and 1 is closed. It
     * is only sent when an existing activity is edited.
     */
    private int activityState = 0;
    /**
     * Stays 0 until the server returns an existing activity and 1 after that. While it is 1, the
     * save request carries the activity id and status, and the success toast says edited instead
     * of added.
     */
    private int newBuild = 0;
    /**
     * Replaced by the handler with the fetched activity; addActivityInfo reads its id from here
     * when editing.
     */
    private ActivityInfoModel activityInfoModel = new ActivityInfoModel();
    /**
     * The one list handed to each new adapter. Loading, adding a row and removing a row all clear
     * or append to this same instance.
     */
    List<BusinessMoneyModel> list = new ArrayList<>();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // The back icon closes this screen without saving.
                AppManager.finishActivity(IntelligentReductionActivity.class);
                break;
            case R.id.ll_startTime:
                type = 1;
                // The picker's select callback reads type to decide which field gets the chosen
                // date.
                pvTime.show(v);
                break;
            case R.id.ll_endTime:
                type = 2;
                pvTime.show(v);
                break;
            case R.id.iv_add:
            case R.id.tv_addDiscount:
                // The limit counts the row views now attached to the RecyclerView, so a fifth row
                // is refused once four are shown.
                if (rvIntelligentReduction.getChildCount() >= 4) {
                    T.showShort(getMContext(), "满减优惠最多只能添加4个活动");
                } else {
                    // Before a blank row is added, typed values are saved from the views so they
                    // are not lost when the adapter is recreated. Each non-empty amount is
                    // multiplied by 100, so a typed 12.5 is stored as 12.5 × 100; empty text stays
                    // "".
                    list.clear();
                    for (int i = 0; i < rvIntelligentReduction.getChildCount(); i++) {
                        LinearLayout linearLayout = (LinearLayout) rvIntelligentReduction.getChildAt(i);
                        EditText editText1 = linearLayout.findViewById(R.id.et_pleaseInput1);
                        EditText editText2 = linearLayout.findViewById(R.id.et_pleaseInput2);
                        BusinessMoneyModel addBusinessMoneyModel = new BusinessMoneyModel();
                        // Empty text is kept as "" and never passed to multiply.
                        if (editText1.getText().toString().trim().equals("")) {
                            addBusinessMoneyModel.setOverPrice("");
                        } else {
                            addBusinessMoneyModel.setOverPrice(BigDecimalUtils.multiply(editText1.getText().toString().trim(), "100"));
                        }
                        if (editText2.getText().toString().trim().equals("")) {
                            addBusinessMoneyModel.setDeductPrice("");
                        } else {
                            addBusinessMoneyModel.setDeductPrice(BigDecimalUtils.multiply(editText2.getText().toString().trim(), "100"));
                        }
                        addBusinessMoneyModel.setStorePay("0");
                        addBusinessMoneyModel.setPlatformPay("0");
                        list.add(addBusinessMoneyModel);
                    }
                    // The new blank row has "" for all four fields, while rows rebuilt from the
                    // views get "0" for both pay fields.
                    BusinessMoneyModel addBusinessMoneyModel1 = new BusinessMoneyModel();
                    addBusinessMoneyModel1.setOverPrice("");
                    addBusinessMoneyModel1.setDeductPrice("");
                    addBusinessMoneyModel1.setStorePay("");
                    addBusinessMoneyModel1.setPlatformPay("");
                    list.add(addBusinessMoneyModel1);
                    // A new adapter is built over the rebuilt list instead of notifying the old
                    // one.
                    setAdapter(list);
                }
                break;
            case R.id.iv_open:
                activityState = 0;
                ivOpen.setImageResource(R.mipmap.icon_in_business);
                ivClose.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_close:
                activityState = 1;
                ivOpen.setImageResource(R.mipmap.icon_rest);
                ivClose.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.btn_ok:
                // Reset on every tap; the row loop sets it to 1 at the first invalid row and then
                // stops.
                flag = 0;
                // "请选择" is the placeholder text for a time that was never chosen.
                if (tvStartTime.getText().toString().equals("请选择") || tvEndTime.getText().toString().equals("请选择")) {
                    T.showShort(getMContext(), "请选择开始时间或者结束时间");
                } else {
                    // A result of 3 is the only one accepted as "end later than start"; any other
                    // result shows the end-time error below.
                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 3) {
                        // Checks run row by row in this order: spend empty, deduct empty, spend
                        // zero, deduct zero, deduct larger than spend. Only the first failure is
                        // shown.
                        for (int i = 0; i < rvIntelligentReduction.getChildCount(); i++) {
                            LinearLayout linearLayout = (LinearLayout) rvIntelligentReduction.getChildAt(i);
                            EditText editText1 = linearLayout.findViewById(R.id.et_pleaseInput1);
                            EditText editText2 = linearLayout.findViewById(R.id.et_pleaseInput2);
                            if (flag == 1) {
                                break;
                            } else {
                                if (editText1.getText().toString().trim().length() == 0) {
                                    T.showLong(getMContext(), "满的金额不能为空");
                                    flag = 1;
                                    break;
                                } else {
                                    if (editText2.getText().toString().trim().length() == 0) {
                                        T.showLong(getMContext(), "减的金额不能为空");
                                        flag = 1;
                                        break;
                                    } else {
                                        // Any spelling of zero ("0", "0.0", ".0") is rejected here.
                                        if (editText1.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                                            T.showLong(getMContext(), "满的金额不能为0");
                                            flag = 1;
                                            break;
                                        } else {
                                            // Same zero check for the deduct field.
                                            if (editText2.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                                                T.showLong(getMContext(), "减的金额不能为0");
                                                flag = 1;
                                                break;
                                            }
                                            // Compared as doubles, so equal amounts pass: spend 10
                                            // with deduct 10 is accepted, while spend 10 with
                                            // deduct 12 is rejected.
                                            if (Double.valueOf(editText1.getText().toString().trim()) < Double.valueOf(editText2.getText().toString().trim())) {
                                                T.showLong(getMContext(), "减的金额不能大于满");
                                                flag = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This break leaves the switch, so nothing is posted when a row failed.
                        if (flag == 1) {
                            break;
                        } else {
                            addActivityInfo();
                        }
                    } else {
                        T.showLong(getMContext(), "结束时间必须大于开始时间");
                    }
                }

            break;
        }
    }

    @Override
    public void setListener() {
        // Every listener is this activity, so each tap arrives in widgetClick and is sorted by
        // view id.
        ivMessage.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        tvAddDiscount.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_intelligent_reduction;
    }

    @Override
    public void initView(final View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("满减优惠");
        // The picker runs first, so the current time set there is overwritten by the fetched times
        // if an activity exists.
        initTimePicker();
        getActivityInfo_2();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public void setAdapter(List<BusinessMoneyModel> list) {
        // A new adapter is built on every call. Its callback receives the position of the row to
        // remove and rebuilds the list from the other row views.
        intelligentReductionListAdapter = new IntelligentReductionListAdapter(getMContext(), list, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
                // rebuild the list from the visible rows, leaving out the removed one
                list.clear();
                // Child index i is compared with the adapter position, so this relies on attached
                // child order matching row order.
                for (int i = 0; i < rvIntelligentReduction.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rvIntelligentReduction.getChildAt(i);
                    EditText editText1 = linearLayout.findViewById(R.id.et_pleaseInput1);
                    EditText editText2 = linearLayout.findViewById(R.id.et_pleaseInput2);
                    BusinessMoneyModel addBusinessMoneyModel = new BusinessMoneyModel();
                    // Every row except the removed one is kept, with amounts multiplied by 100 as
                    // when adding a row.
                    if (i != position) {
                        if (editText1.getText().toString().trim().equals("")) {
                            addBusinessMoneyModel.setOverPrice("");
                        } else {
                            addBusinessMoneyModel.setOverPrice(BigDecimalUtils.multiply(editText1.getText().toString().trim(), "100"));
                        }
                        if (editText2.getText().toString().trim().equals("")) {
                            addBusinessMoneyModel.setDeductPrice("");
                        } else {
                            addBusinessMoneyModel.setDeductPrice(BigDecimalUtils.multiply(editText2.getText().toString().trim(), "100"));
                        }
                        addBusinessMoneyModel.setStorePay("0");
                        addBusinessMoneyModel.setPlatformPay("0");
                        list.add(addBusinessMoneyModel);
                    }
                }
                setAdapter(list);

            }
        });
        // A one-column grid, so the tiers are stacked one per line.
        rvIntelligentReduction.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvIntelligentReduction.setAdapter(intelligentReductionListAdapter);
        // Nested scrolling is off, so the tier list scrolls with the rest of the page.
        rvIntelligentReduction.setNestedScrollingEnabled(false);
    }

    protected final String TAG = "NewPassengerReductionActivity";

    /**
     * Fetches the activity of type 2 for the logged-in store. The reply code decides what happens:
     * -3 clears the saved token and opens sign-in, 1 passes the model to the handler, -1 shows a
     * parameter error, and 0 does nothing.
     */
    public void getActivityInfo_2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("type", "2");
        // the session token is kept out of the logs
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        L.e(TAG, logMap + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysactivityById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The whole reply, including msg and the nested activity, is parsed into one
                // ActivityInfoModel.
                ActivityInfoModel activityInfoModel = JSON.parseObject(result, ActivityInfoModel.class);
                int msg = activityInfoModel.getMsg();
                if (msg != 0) {
                    if (msg == -3) {
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                    } else if (msg == 1) {
                        // The UI is filled in the handler's handleMessage, not in this callback.
                        Message message = new Message();
                        message.obj = activityInfoModel;
                        message.what = 0;
                        handler.sendMessage(message);
                    } else if (msg == -1) {
                        T.showShort(getMContext(), "参数错误");
                    }
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged; the screen keeps its current-time defaults and
                // no rows.
                L.e("查询账户明细列表", e.toString());
            }
        });
    }

    /**
     * Only handles what == 0, the fetched activity. It fills the times, appends each tier from the
     * details JSON array to the shared list, rebuilds the adapter, and sets the status icons and
     * activityState from the server status.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                newBuild = 1;
                activityInfoModel = (ActivityInfoModel) msg.obj;
                tvStartTime.setText(activityInfoModel.getJsonObject().getGmtStart());
                tvEndTime.setText(activityInfoModel.getJsonObject().getGmtEnd());
                // The details field is a JSON array string; each element is parsed into a
                // BusinessMoneyModel.
                JSONArray jsonArray = JSONArray.parseArray(activityInfoModel.getJsonObject().getDetails());
                for (int i = 0; i < jsonArray.size(); i++) {
                    BusinessMoneyModel commonModel = JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusinessMoneyModel.class);
                    // Tiers are appended without clearing, because on first load the list is still
                    // empty.
                    list.add(commonModel);
                }
                setAdapter(list);
                // Status 0 shows the activity as open; any other value shows it as closed.
                if (activityInfoModel.getJsonObject().getStatus() == 0) {
                    ivOpen.setImageResource(R.mipmap.icon_in_business);
                    ivClose.setImageResource(R.mipmap.icon_rest);
                    activityState = 0;
                } else {
                    ivOpen.setImageResource(R.mipmap.icon_rest);
                    ivClose.setImageResource(R.mipmap.icon_in_business);
                    activityState = 1;
                }
            }
        }
    };

    /**
     * Set to 1 by the btn_ok row checks at the first invalid row; checked after the loop to decide
     * whether to post.
     */
    private int flag = 0;

    /**
     * Rows to send, rebuilt on every save.
     */
    List<BusinessMoneyModel> businessMoneyModels = new ArrayList<>();

    /**
     * Only rows where both fields are non-empty and not zero are sent. Both amounts go out in fen:
     * a row of 30 and 5 is sent as "3000" and "500".
     */
    public void addActivityInfo() {
        // Cleared first so a second tap on save does not send rows from the first one twice.
        businessMoneyModels.clear();
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Id and status are only added once an existing activity was loaded; without an id the
        // server request is a create.
        if (newBuild == 1) {
            map.put("id", activityInfoModel.getJsonObject().getId() + "");
        }
        map.put("type", "2");
        if (newBuild == 1) {
            map.put("status", activityState + "");
        }
        map.put("gmtStart", tvStartTime.getText().toString().trim());
        map.put("gmtEnd", tvEndTime.getText().toString().trim());
        for (int i = 0; i < rvIntelligentReduction.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) rvIntelligentReduction.getChildAt(i);
            EditText editText1 = linearLayout.findViewById(R.id.et_pleaseInput1);
            EditText editText2 = linearLayout.findViewById(R.id.et_pleaseInput2);
            if (!editText1.getText().toString().trim().equals("") && !editText2.getText().toString().trim().equals("") && !editText1.getText().toString().trim().matches("0+(\\.0*)?|\\.0+") && !editText2.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                BusinessMoneyModel businessMoneyModel = new BusinessMoneyModel();
                businessMoneyModel.setOverPrice(BigDecimalUtils.multiply(editText1.getText().toString().trim(), "100"));
                // The deduct text is parsed with Float.valueOf before multiplying, while the spend
                // amount is passed to multiply as its text.
                businessMoneyModel.setDeductPrice(BigDecimalUtils.multiply(Float.valueOf(editText2.getText().toString().trim()), "100"));
                businessMoneyModel.setPlatformPay("0");
                businessMoneyModel.setStorePay("0");
                businessMoneyModels.add(businessMoneyModel);
            }
        }
        // Gson turns the filtered rows into a JSON array string, which is sent as the details form
        // field.
        Gson gson = new Gson();
        String json = gson.toJson(businessMoneyModels);
        map.put("details", json);
        // the session token is kept out of the logs
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("---------------" + "满减优惠成功----" + logMap);
        L.e(TAG, logMap + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditSysactivity.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------" + "满减优惠成功----" + result);
                L.e(TAG, result);
                ActivityInfoModel activityInfoModel = JSON.parseObject(result, ActivityInfoModel.class);
                int msg = activityInfoModel.getMsg();
                // -3 clears the token and opens sign-in, -9 means no permission, -1 a parameter
                // error, and 0 empty data; only 1 closes the screen.
                if (msg == -3) {
                    SPUtils.setToken("", getMContext());
                    startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                    T.showShort(getMContext(), "新增或编辑满减优惠未登录或超时");
                } else if (msg == -9) {
                    T.showShort(getMContext(), "新增或编辑满减优惠无权限操作");
                } else if (msg == 1) {
                    // The toast depends on newBuild: 1 says the activity was edited, 0 says it was
                    // added.
                    if (newBuild == 1) {
                        T.showShort(getMContext(), "编辑满减优惠成功");
                    } else if (newBuild == 0) {
                        T.showShort(getMContext(), "新增满减优惠成功");
                    }
                    AppManager.finishActivity(IntelligentReductionActivity.class);
                } else if (msg == -1) {
                    T.showShort(getMContext(), "新增或编辑满减优惠参数错误");
                } else if (msg == 0) {
                    T.showShort(getMContext(), "新增或编辑满减优惠空数据");
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Unlike the fetch failure, a save failure also shows a toast, and the screen
                // stays open so the user can retry.
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络异常，新增或编辑满减优惠失败");
            }
        });

    }

    /**
     * Sets both fields to now in yyyy-MM-dd HH:mm:ss and builds one picker showing all six fields,
     * year through second, for both times.
     */
    private void initTimePicker() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        tvStartTime.setText(time);
        tvEndTime.setText(time);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A start time is accepted as picked, with no check against the end. That pairing
                // is checked again when save is tapped.
                if (type == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (type == 2) {
                    // An end time is taken only if it is later than the current start text;
                    // otherwise a toast is shown and the old end stays.
                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString(), getTime(date)) == 3) {
                        tvEndTime.setText(getTime(date));
                    } else {
                        Toast.makeText(IntelligentReductionActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker is pinned to the bottom at full width, with a slide animation
        // and a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Uses the same pattern as the initial times, so every string passed to TimeUitl and sent to
     * the server has one format, for example 2000-01-02 03:04:05.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
