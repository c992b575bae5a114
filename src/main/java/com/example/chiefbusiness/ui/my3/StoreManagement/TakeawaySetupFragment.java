/*
 * Edits a store's takeaway settings in two saves: general delivery settings through
 * setDeliverySetting, and merchant-delivery fees with delivery time slots through
 * setGoodsTypesInfo. getStoresetdeliverySetting runs from initView and again on every onResume.
 * Its reply goes through handler, which fills the inputs, icons and row list and sets the int
 * flags allowOrder, distributionMode, distributionFee and merchantDistribution. widgetClick
 * changes those flags from icon taps and checks input before each save. The rows in list are
 * shared by TimeAdapter, rebuilt by the KeywordSelection watcher or by handler, and read back by
 * setGoodsTypesInfo.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.TimeAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.bean.TakeawaySetupModel;
import com.example.chiefbusiness.bean.TimeData;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.DecimalInputTextWatcher;
import com.example.chiefbusiness.widget.MyListView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 外卖设置
 */
public class TakeawaySetupFragment extends BaseFragment {


    @BindView(R.id.et_startDate)
    EditText etStartDate;
    @BindView(R.id.et_mealTime)
    EditText etMealTime;
    @BindView(R.id.tv_packingCharges)
    TextView tvPackingCharges;
    @BindView(R.id.tv_expectedDeliveryTime)
    TextView tvExpectedDeliveryTime;
    @BindView(R.id.et_advanceTakeaway)
    EditText etAdvanceTakeaway;
    @BindView(R.id.tv_serviceRadius)
    TextView tvServiceRadius;
    @BindView(R.id.iv_allow)
    ImageView ivAllow;
    @BindView(R.id.iv_notAllow)
    ImageView ivNotAllow;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_specialDelivery)
    ImageView ivSpecialDelivery;
    @BindView(R.id.iv_fromDoorToDoor)
    ImageView ivFromDoorToDoor;
    @BindView(R.id.iv_merchantDistribution)
    ImageView ivMerchantDistribution;
    @BindView(R.id.ll_merchantDistribution)
    LinearLayout llMerchantDistribution;
    @BindView(R.id.iv_fixedAmount)
    ImageView ivFixedAmount;
    @BindView(R.id.iv_chargeByDistance)
    ImageView ivChargeByDistance;
    @BindView(R.id.ll_fixedAmount)
    LinearLayout llFixedAmount;
    @BindView(R.id.ll_chargeByDistance)
    LinearLayout llChargeByDistance;
    @BindView(R.id.btn_submission)
    Button btnSubmission;
    @BindView(R.id.ll_deliveryTimePeriod)
    LinearLayout llDeliveryTimePeriod;
    @BindView(R.id.lv_data)
    MyListView lvData;
    @BindView(R.id.btn_business_go)
    Button btnGo;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rl_eachSingle)
    RelativeLayout rlEachSingle;
    @BindView(R.id.et_pleaseInput1)
    EditText etPleaseInput1;
    @BindView(R.id.et_pleaseInput2)
    EditText etPleaseInput2;
    @BindView(R.id.rl_startingPrice)
    RelativeLayout rlInitialDeliveryPrice2;
    @BindView(R.id.et_pleaseInput3)
    EditText etPleaseInput3;
    @BindView(R.id.et_pleaseInput4)
    EditText etPleaseInput4;
    @BindView(R.id.et_pleaseInput5)
    EditText etPleaseInput5;
    @BindView(R.id.et_pleaseInput6)
    EditText etPleaseInput6;
    @BindView(R.id.et_pleaseInput7)
    EditText etPleaseInput7;
    @BindView(R.id.et_pleaseInput8)
    EditText etPleaseInput8;
    @BindView(R.id.et_pleaseInput9)
    EditText etPleaseInput9;
    @BindView(R.id.et_pleaseInput10)
    EditText etPleaseInput10;
    @BindView(R.id.et_pleaseInput11)
    EditText etPleaseInput11;
    /**
     * Replaced by handler with a new TimeAdapter over the same list on each merchant-delivery
     * load; the KeywordSelection watcher notifies whichever instance the field holds at that
     * moment.
     */
    private TimeAdapter adapter;
    /**
     * Time-slot rows shown in lvData. The object is never reassigned, so initView's adapter, the
     * interval watcher, handler and setGoodsTypesInfo all clear or read this same list in place.
     */
    private List<TimeData> list = new ArrayList<>();
    private int allowOrder = 0;  // 超出范围是否允许下单
    private int distributionMode = 0; // 配送方式 0为商家配送 1为专人配送 2为送货到门
    /**
     * Also decides which fee inputs setGoodsTypesInfo sends: etPleaseInput1–3 for 0,
     * etPleaseInput4–11 for 1.
     */
    private int distributionFee = 0; // 配送费 0为固定金额 1为按距离收费
    private List<TimeData> timeDatas = new ArrayList<>();
    /**
     * Gate for the fee and time-slot save. It becomes 1 only after a load reports delivery type 0
     * or a save succeeds with distributionMode 0, and returns to 0 for types 1 or 2. Tapping the
     * merchant icon alone does not set it, so the general settings must be saved first.
     */
    private int merchantDistribution = 0; // 是否为商家配送
    protected final String TAG = "TakeawaySetupFragment";


    @Override
    public int bindLayout() {
        return R.layout.fragment_takeaway_setup;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_business_go: // 提交
                // merchantDistribution stays 0 until merchant delivery has been loaded or saved,
                // so this toast blocks the fee save even when the merchant icon is currently
                // checked.
                if (merchantDistribution == 0) {
                    T.showShort(getMContext(), "\u8bf7\u5148\u5c06\u914d\u9001\u65b9\u5f0f\u8bbe\u7f6e\u4e3a\u5546\u5bb6\u914d\u9001");
                } else {
                    // Only the first child row of the list is checked; when the list has no child
                    // views, for example with no rows, the save is refused with the interval
                    // toast.
                    LinearLayout itemLayout = (LinearLayout) lvData.getChildAt(0);
                    if (itemLayout == null) {
                        T.showShort(getMContext(), "\u914d\u9001\u65f6\u95f4\u95f4\u9694\u5e94\u572830\u5206\u949f\u81f360\u5206\u949f\u4e4b\u95f4");
                        break;
                    }
                    TextView startDateView = itemLayout.findViewById(R.id.tv_startDate);
                    TextView endDateView = itemLayout.findViewById(R.id.tv_endDate);
                    // Both branches turn the first row's end time, read as "H:M", into minutes and
                    // require 30–60 inclusive; the text must be two digit groups for
                    // Integer.valueOf. Rows from KeywordSelection start at 00:00, so this end
                    // equals the interval: "00:30" gives 30 and passes, "01:00" gives 60 and
                    // passes, "01:30" gives 90 and is refused.
                    if (Integer.valueOf(endDateView.getText().toString().trim().split(":")[0]) == 0) {
                        if (Integer.valueOf(endDateView.getText().toString().trim().split(":")[1]) < 30
                                || Integer.valueOf(endDateView.getText().toString().trim().split(":")[1]) > 60) {

                            T.showShort(getMContext(), "\u914d\u9001\u65f6\u95f4\u95f4\u9694\u5e94\u572830\u5206\u949f\u81f360\u5206\u949f\u4e4b\u95f4");
                        } else {
                            setGoodsTypesInfo();
                        }
                    } else {
                        // With a non-zero hour the total is hour × 60 + minute, so "01:05" counts
                        // as 65 and is refused; the hour-0 branch above reaches the same total.
                        if (Integer.valueOf(endDateView.getText().toString().trim().split(":")[0]) * 60 + Integer.valueOf(endDateView.getText().toString().trim().split(":")[1]) < 30
                                || Integer.valueOf(endDateView.getText().toString().trim().split(":")[0]) * 60 + Integer.valueOf(endDateView.getText().toString().trim().split(":")[1]) > 60) {

                            T.showShort(getMContext(), "\u914d\u9001\u65f6\u95f4\u95f4\u9694\u5e94\u572830\u5206\u949f\u81f360\u5206\u949f\u4e4b\u95f4");
                        } else {
                            setGoodsTypesInfo();
                        }
                    }

                }
                break;
            case R.id.btn_submission: // 提交
                // Meal time must be non-empty and non-zero before the general settings are saved;
                // non-empty text must parse as an integer for Integer.valueOf.
                if (etMealTime.getText().toString().trim().equals("")) {
                    T.showShort(getMContext(), "\u51fa\u9910\u65f6\u95f4\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (Integer.valueOf(etMealTime.getText().toString().trim()) == 0) {
                    T.showShort(getMContext(), "\u51fa\u9910\u65f6\u95f4\u4e0d\u80fd\u4e3a0");
                } else {
                    setDeliverySetting();
                }
                break;
            case R.id.iv_merchantDistribution:
            case R.id.iv_specialDelivery:
            case R.id.iv_fromDoorToDoor:
                // Maps the tapped icon to 0, 1 or 2 and repaints all three icons from that one
                // value, so only one shows as checked. merchantDistribution and
                // llMerchantDistribution are left alone here and change only after a load or a
                // successful save.
                distributionMode = v.getId() == R.id.iv_merchantDistribution ? 0 : v.getId() == R.id.iv_specialDelivery ? 1 : 2;
                ivMerchantDistribution.setImageResource(distributionMode == 0 ? R.mipmap.rbx_checked_icon : R.mipmap.icon_rest);
                ivSpecialDelivery.setImageResource(distributionMode == 1 ? R.mipmap.rbx_checked_icon : R.mipmap.icon_rest);
                ivFromDoorToDoor.setImageResource(distributionMode == 2 ? R.mipmap.rbx_checked_icon : R.mipmap.icon_rest);
                break;
            case R.id.iv_allow:
            case R.id.iv_notAllow:
                // Same single-value pattern: the allow icon gives 1, the other gives 0, and both
                // icons are repainted from allowOrder.
                allowOrder = v.getId() == R.id.iv_allow ? 1 : 0;
                ivAllow.setImageResource(allowOrder == 1 ? R.mipmap.rbx_checked_icon : R.mipmap.icon_rest);
                ivNotAllow.setImageResource(allowOrder == 0 ? R.mipmap.rbx_checked_icon : R.mipmap.icon_rest);
                break;
            case R.id.iv_fixedAmount:
                // Shows the panel with etPleaseInput1–3 and hides the distance panel; values in
                // the hidden panel stay in their fields but are not sent.
                distributionFee = 0;
                ivFixedAmount.setImageResource(R.mipmap.rbx_checked_icon);
                ivChargeByDistance.setImageResource(R.mipmap.icon_rest);
                llFixedAmount.setVisibility(View.VISIBLE);
                llChargeByDistance.setVisibility(View.GONE);
                break;
            case R.id.iv_chargeByDistance:
                distributionFee = 1;
                ivFixedAmount.setImageResource(R.mipmap.icon_rest);
                ivChargeByDistance.setImageResource(R.mipmap.rbx_checked_icon);
                llFixedAmount.setVisibility(View.GONE);
                llChargeByDistance.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_deliveryTimePeriod: // 配送时间段
                // Toggles the header's selection and shows lvData only while selected; handler
                // also forces it selected after a merchant-delivery load.
                ivCheck.setSelected(!ivCheck.isSelected());
                if (ivCheck.isSelected()) {
                    lvData.setVisibility(View.VISIBLE);
                } else {
                    lvData.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen overwrites unsaved edits with the
        // server's values.
        getStoresetdeliverySetting(); // 查询外卖设置参数
    }

    @Override
    public void initView(View view) {
        // The list starts hidden until the period header is tapped or a merchant-delivery load
        // opens it.
        lvData.setVisibility(View.GONE);
        // Also requested from onResume; each reply goes through handler and overwrites the views,
        // so the later reply decides what is shown.
        getStoresetdeliverySetting(); // 查询外卖设置参数
        adapter = new TimeAdapter(getMContext(), list);
        lvData.setAdapter(adapter);
        // The watcher calls adapter.notifyDataSetChanged, so it relies on the adapter assigned
        // just above.
        KeywordSelection(); // 营业时间输入框改变
        // Every price and distance input gets the same input type and a DecimalInputTextWatcher
        // with argument 2; the eleven pairs differ only in the field.
        etPleaseInput1.setInputType(8194);
        etPleaseInput1.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput1, 2));
        etPleaseInput2.setInputType(8194);
        etPleaseInput2.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput2, 2));
        etPleaseInput3.setInputType(8194);
        etPleaseInput3.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput3, 2));
        etPleaseInput4.setInputType(8194);
        etPleaseInput4.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput4, 2));
        etPleaseInput5.setInputType(8194);
        etPleaseInput5.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput5, 2));
        etPleaseInput6.setInputType(8194);
        etPleaseInput6.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput6, 2));
        etPleaseInput7.setInputType(8194);
        etPleaseInput7.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput7, 2));
        etPleaseInput8.setInputType(8194);
        etPleaseInput8.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput8, 2));
        etPleaseInput9.setInputType(8194);
        etPleaseInput9.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput9, 2));
        etPleaseInput10.setInputType(8194);
        etPleaseInput10.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput10, 2));
        etPleaseInput11.setInputType(8194);
        etPleaseInput11.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput11, 2));

    }

    @Override
    public void setListener() {
        // Registers this fragment for the clicks handled in widgetClick; an id handled there gets
        // no click unless its view is registered here.
        ivSpecialDelivery.setOnClickListener(this);
        ivFromDoorToDoor.setOnClickListener(this);
        ivMerchantDistribution.setOnClickListener(this);
        ivFixedAmount.setOnClickListener(this);
        ivChargeByDistance.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        btnSubmission.setOnClickListener(this);
        llDeliveryTimePeriod.setOnClickListener(this);
        ivAllow.setOnClickListener(this);
        ivNotAllow.setOnClickListener(this);
    }

    /**
     * Time points from TimeUitl for the chosen interval; reassigned on each change and used only
     * to build the rows in list.
     */
    List<String> List = new ArrayList<>();

    /**
     * 营业时间输入框改变
     */
    public void KeywordSelection() {
        this.etStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field keeps the previous rows; any other
                // text must parse as an integer.
                if (s.length() > 0) {
                    List.clear();
                    list.clear();
                    // Asks TimeUitl for points from 00:00 to 24:00 spaced by the entered number.
                    List = TimeUitl.getIntervalTimeList("00:00", "24:00", Integer.valueOf(etStartDate.getText().toString().trim()));
                    // Pairs neighbouring points into rows, so n points give n − 1 rows: points
                    // 00:00, 00:30, 01:00 give 00:00–00:30 and 00:30–01:00.
                    for (int i = 0; i < List.size() - 1; i++) {
                        TimeData data = new TimeData();
                        data.setStartDate(List.get(i));
                        data.setEndDate(List.get(i + 1));
                        list.add(data);
                    }
                    System.out.println("----------------" + new Gson().toJson(List));
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 外卖设置提交
     */
    public void setDeliverySetting() {
        // Builds the general settings form; only packing charges is scaled, and the other values
        // go as typed text.
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("canAdvanceDay", etAdvanceTakeaway.getText().toString());
        // Empty packing charges are sent as "0". Otherwise the shown value is multiplied by 100,
        // the inverse of the 0.01 scaling handler applies on load, so 2.5 is sent as 2.5 × 100 =
        // 250.
        if (tvPackingCharges.getText().toString().equals("")) {
            map.put("packetPrice", "0");

        } else {
            map.put("packetPrice", BigDecimalUtils.multiply(tvPackingCharges.getText().toString(), "100"));
        }
        map.put("estimateDeliverTime", tvExpectedDeliveryTime.getText().toString());
        map.put("readyGoodsTime", etMealTime.getText().toString());
        map.put("serviceRadius", tvServiceRadius.getText().toString());
        map.put("deliveryArea", tvArea.getText().toString());
        // Sent as "0" or "1", from the loaded status or the allow / not-allow icons.
        map.put("radiusOutOrderStatus", allowOrder + "");
        // deliveryType carries distributionMode; a successful reply below turns it into the
        // merchantDistribution gate.
        map.put("deliveryType", distributionMode + "");
        System.out.println("-------------------" + map);
        L.e(TAG, "map\uff1a" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetdelivery.do"
                , map, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        // Only the status from getMsg is read from the parsed model.
                        GoodsTypesModel model = JSON.parseObject(result, GoodsTypesModel.class);
                        switch (model.getMsg()) {
                            case 1: // 成功
                                T.showShort(getMContext(), "\u8bbe\u7f6e\u6210\u529f");
                                // Only a successful save moves merchantDistribution here: mode 0
                                // unlocks the fee and time-slot save, modes 1 and 2 lock it.
                                if (distributionMode == 0) {
                                    merchantDistribution = 1;
                                }
                                if (distributionMode == 1 || distributionMode == 2) {
                                    merchantDistribution = 0;
                                }
                                break;
                            case 0:
                                break;
                            case -1: // 参数错误
                                T.showShort(getMContext(), "\u65b0\u589e\u6216\u7f16\u8f91\u5916\u5356\u8bbe\u7f6e\u53c2\u6570\u9519\u8bef");
                                break;
                            case -3: // 登陆超时或未登录
                                // A lost session clears the stored token and opens
                                // SigninCodeActivity, the same handling the other two replies use.
                                SPUtils.setToken("", getMContext());
                                getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                                T.showShort(getMContext(), "\u65b0\u589e\u6216\u7f16\u8f91\u5916\u5356\u8bbe\u7f6e\u672a\u767b\u5f55\u6216\u8d85\u65f6");
                                break;
                            case -5:
                                break;
                            case -6: // 存在未完成的订单,暂不可更改配送方式
                                T.showShort(getMContext(), "\u5b58\u5728\u672a\u5b8c\u6210\u7684\u8ba2\u5355,\u6682\u4e0d\u53ef\u66f4\u6539\u914d\u9001\u65b9\u5f0f");
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // Failures are only logged; the user sees no toast.
                        L.e(TAG, e.toString());
                    }
                });

    }

    /**
     * 查询外卖设置参数
     */
    public void getStoresetdeliverySetting() {
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetdeliveryByStoreId.do"
                , map, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        // The raw reply is handed to handler as what 0 instead of being parsed
                        // here; handler is where the loaded values reach the views.
                        Message message = new Message();
                        message.obj = result;
                        message.what = 0;
                        handler.sendMessage(message);

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // Failures are only logged, so the screen keeps whatever it showed before.
                        L.e(TAG, e.toString());
                    }
                });

    }

    /**
     * 编辑配送费或新增送货时间段设置
     */
    public void setGoodsTypesInfo() {
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // deliveryCostType picks which panel is sent. Money inputs are multiplied by 100, while
        // inKm and overKm go as typed.
        map.put("deliveryCostType", distributionFee + "");
        if (distributionFee == 0) { // 固定金额
            // Fixed amount sends etPleaseInput1–3 under the same three keys that the distance
            // branch fills from etPleaseInput4–6.
            map.put("deliverySend", BigDecimalUtils.multiply(etPleaseInput1.getText().toString().trim(), "100"));
            map.put("deliveryFullFree", BigDecimalUtils.multiply(etPleaseInput2.getText().toString().trim(), "100"));
            map.put("deliveryCost", BigDecimalUtils.multiply(etPleaseInput3.getText().toString().trim(), "100"));
        } else if (distributionFee == 1) { //按距离收费
            map.put("deliverySend", BigDecimalUtils.multiply(etPleaseInput4.getText().toString().trim(), "100"));
            map.put("deliveryFullFree", BigDecimalUtils.multiply(etPleaseInput5.getText().toString().trim(), "100"));
            map.put("deliveryCost", BigDecimalUtils.multiply(etPleaseInput6.getText().toString().trim(), "100"));
            map.put("inKm", etPleaseInput7.getText().toString().trim());
            map.put("inKmCost", BigDecimalUtils.multiply(etPleaseInput8.getText().toString().trim(), "100"));
            map.put("overKm", etPleaseInput9.getText().toString().trim());
            map.put("overKmCost", BigDecimalUtils.multiply(etPleaseInput10.getText().toString().trim(), "100"));
            map.put("highestCost", BigDecimalUtils.multiply(etPleaseInput11.getText().toString().trim(), "100"));
        }
        // Flattens the rows back into time points: the first row gives its start and end, each
        // middle row its end, and the last row nothing. Rows 08:00–08:30, 08:30–09:00, 09:00–00:00
        // give [08:00, 08:30, 09:00], the array handler turns back into those rows. A single row
        // takes the first branch and gives both points; no rows give [].
        List<String> timeTime = new ArrayList<>(); // 送货时间段的各个时间点
        timeTime.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) { // 当第一条数据
                timeTime.add(list.get(i).getStartDate());
                timeTime.add(list.get(i).getEndDate());
            } else if (i == list.size() - 1) {
            } else {
                timeTime.add(list.get(i).getEndDate());
            }
        }
        // Sent as a JSON array string built with Gson.
        map.put("deliveryTimes", new Gson().toJson(timeTime));
        L.e(TAG, map + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/updOrAddsysSetdelivery.do"
                , map, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        GoodsTypesModel model = JSON.parseObject(result, GoodsTypesModel.class);
                        // Same status handling as setDeliverySetting, except that -6 does nothing
                        // here and success leaves merchantDistribution unchanged.
                        switch (model.getMsg()) {
                            case 1: // 成功
                                T.showShort(getMContext(), "\u8bbe\u7f6e\u6210\u529f");
                                break;
                            case 0:
                                break;
                            case -1: // 参数错误
                                T.showShort(getMContext(), "\u65b0\u589e\u6216\u7f16\u8f91\u5916\u5356\u8bbe\u7f6e\u53c2\u6570\u9519\u8bef");
                                break;
                            case -3: // 登陆超时或未登录
                                SPUtils.setToken("", getMContext());
                                getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                                T.showShort(getMContext(), "\u65b0\u589e\u6216\u7f16\u8f91\u5916\u5356\u8bbe\u7f6e\u672a\u767b\u5f55\u6216\u8d85\u65f6");
                                break;
                            case -5:
                                break;
                            case -6:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });

    }

    /**
     * Built with the no-argument constructor, so handleMessage runs on the Looper of the thread
     * that creates the fragment. It takes what 0 from getStoresetdeliverySetting, parses the reply
     * into TakeawaySetupModel and, on status 1, copies each value into the views and the int
     * flags.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                TakeawaySetupModel model = JSON.parseObject(msg.obj.toString(), TakeawaySetupModel.class);
                switch (model.getMsg()) {
                    case 1: // 成功
                        etAdvanceTakeaway.setText(model.getJsonObject().getCanAdvanceDay() + "");
                        // Prices arrive scaled by 100 against what is shown; 0.01 reverses the
                        // ×100 used when saving, so 250 shows as 2.5.
                        tvPackingCharges.setText(BigDecimalUtils.multiply(model.getJsonObject().getPacketPrice(), "0.01"));
                        tvExpectedDeliveryTime.setText(model.getJsonObject().getEstimateDeliverTime() + "");
                        etMealTime.setText(model.getJsonObject().getReadyGoodsTime() + "");
                        tvServiceRadius.setText(model.getJsonObject().getServiceRadius() + "");
                        // Only statuses 0 and 1 are handled; any other value leaves allowOrder and
                        // both icons as they were.
                        if (model.getJsonObject().getRadiusOutOrderStatus() == 0) {
                            allowOrder = 0; // 超出范围不允许下单
                            ivNotAllow.setImageResource(R.mipmap.rbx_checked_icon);
                            ivAllow.setImageResource(R.mipmap.icon_rest);
                        } else if (model.getJsonObject().getRadiusOutOrderStatus() == 1) {
                            allowOrder = 1; // 超出范围允许下单
                            ivNotAllow.setImageResource(R.mipmap.icon_rest);
                            ivAllow.setImageResource(R.mipmap.rbx_checked_icon);
                        }
                        tvArea.setText(model.getJsonObject().getDeliveryArea()); //配送区域
                        // The delivery type sets both distributionMode and the
                        // merchantDistribution gate. An unlisted type leaves both unchanged.
                        // llMerchantDistribution shows only for merchant delivery.
                        switch (model.getJsonObject().getDeliveryType()) {
                            case 0: // 商家配送
                                merchantDistribution = 1;
                                distributionMode = 0;
                                ivMerchantDistribution.setImageResource(R.mipmap.rbx_checked_icon);
                                ivSpecialDelivery.setImageResource(R.mipmap.icon_rest);
                                ivFromDoorToDoor.setImageResource(R.mipmap.icon_rest);
                                llMerchantDistribution.setVisibility(View.VISIBLE);
                                break;
                            case 1: // 专人配送
                                merchantDistribution = 0;
                                distributionMode = 1;
                                ivMerchantDistribution.setImageResource(R.mipmap.icon_rest);
                                ivSpecialDelivery.setImageResource(R.mipmap.rbx_checked_icon);
                                ivFromDoorToDoor.setImageResource(R.mipmap.icon_rest);
                                llMerchantDistribution.setVisibility(View.GONE);
                                break;
                            case 2: // 送货到门
                                merchantDistribution = 0;
                                distributionMode = 2;
                                ivMerchantDistribution.setImageResource(R.mipmap.icon_rest);
                                ivSpecialDelivery.setImageResource(R.mipmap.icon_rest);
                                ivFromDoorToDoor.setImageResource(R.mipmap.rbx_checked_icon);
                                llMerchantDistribution.setVisibility(View.GONE);
                                break;
                        }
                        // Fees and time slots are loaded only for merchant delivery; for other
                        // types the fee panels, the rows and the list's visibility keep their
                        // previous state.
                        if (model.getJsonObject().getDeliveryType() == 0) {
                            // A cost type other than 0 or 1 leaves distributionFee and both panels
                            // unchanged.
                            switch (model.getJsonObject().getDeliveryCostType()) { // 配送费
                                case 0: // 固定金额
                                    distributionFee = 0;
                                    ivFixedAmount.setImageResource(R.mipmap.rbx_checked_icon);
                                    ivChargeByDistance.setImageResource(R.mipmap.icon_rest);
                                    llFixedAmount.setVisibility(View.VISIBLE);
                                    llChargeByDistance.setVisibility(View.GONE);
                                    etPleaseInput1.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliverySend(), "0.01"));
                                    etPleaseInput2.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliveryFullFree(), "0.01"));
                                    etPleaseInput3.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliveryCost(), "0.01"));

                                    break;
                                case 1: // 按距离收费
                                    distributionFee = 1;
                                    ivFixedAmount.setImageResource(R.mipmap.icon_rest);
                                    ivChargeByDistance.setImageResource(R.mipmap.rbx_checked_icon);
                                    llFixedAmount.setVisibility(View.GONE);
                                    llChargeByDistance.setVisibility(View.VISIBLE);
                                    etPleaseInput4.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliverySend(), "0.01"));
                                    etPleaseInput5.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliveryFullFree(), "0.01"));
                                    etPleaseInput6.setText(BigDecimalUtils.multiply(model.getJsonObject().getDeliveryCost(), "0.01"));
                                    etPleaseInput7.setText(model.getJsonObject().getInKm() + "");
                                    etPleaseInput8.setText(BigDecimalUtils.multiply(model.getJsonObject().getInKmCost(), "0.01"));
                                    etPleaseInput9.setText(model.getJsonObject().getOverKm() + "");
                                    etPleaseInput10.setText(BigDecimalUtils.multiply(model.getJsonObject().getOverKmCost(), "0.01"));
                                    etPleaseInput11.setText(BigDecimalUtils.multiply(model.getJsonObject().getHighestCost(), "0.01"));
                                    break;
                            }
                            // A NullPointerException inside this block is swallowed and skips its
                            // remaining steps; ivCheck is still selected afterwards.
                            try {
                                // If the times array comes back null, list is cleared, no rows
                                // are added, and the adapter is still replaced. ivCheck is still
                                // selected below.
                                JSONArray array = JSONArray.parseArray(model.getJsonObject().getDeliveryTimes());
                                L.e(TAG, "array\uff1a" + array);
                                list.clear();
                                // Each point starts a row that ends at the next point, and the
                                // last point ends at 00:00: 08:00, 08:30, 09:00 give 08:00–08:30,
                                // 08:30–09:00 and 09:00–00:00.
                                for (int i = 0; array != null && i < array.size(); i++) {
                                    Map map = new HashMap();
                                    if (i == (array.size() - 1)) {
                                        map.put("startDate", String.valueOf(array.get(i)));
                                        map.put("endDate", "00:00");
                                    } else {
                                        map.put("startDate", String.valueOf(array.get(i)));
                                        map.put("endDate", String.valueOf(array.get(i + 1)));
                                    }

                                    L.e(TAG, "map\uff1a" + map);
                                    // Each row goes map → JSON text → TimeData, so the keys
                                    // startDate and endDate must match the TimeData properties
                                    // fastjson fills.
                                    String jsonString = JSON.toJSONString(map);
                                    L.e(TAG, "jsonString\uff1a" + jsonString);
                                    TimeData bean = JSONObject.parseObject(jsonString, TimeData.class);
                                    L.e(TAG, "jsonString\uff1a" + new Gson().toJson(bean));
                                    list.add(bean);
                                }
                                L.e(TAG, "timeTime\uff1a" + new Gson().toJson(list));
                                // A fresh adapter is set over the rebuilt list, and the adapter
                                // field now points to it.
                                adapter = new TimeAdapter(getMContext(), list);
                                lvData.setAdapter(adapter);
                            } catch (NullPointerException e) {

                            }

                            // After a merchant-delivery load the period section is forced open,
                            // whatever state the user left it in.
                            ivCheck.setSelected(true);
                            if (ivCheck.isSelected()) {
                                lvData.setVisibility(View.VISIBLE);
                            }
                        }


                        break;
                    case -3: // 登陆超时或未登录
                        // Same session handling as the save replies, with its own toast.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "\u67e5\u8be2\u5916\u5356\u8bbe\u7f6e\u672a\u767b\u5f55\u6216\u8d85\u65f6");
                        break;
                    case -1: // 参数错误
                        T.showShort(getMContext(), "\u67e5\u8be2\u5916\u5356\u8bbe\u7f6e\u53c2\u6570\u9519\u8bef");
                        break;
                    case 0:
                        break;
                }
            }
        }
    };
}
