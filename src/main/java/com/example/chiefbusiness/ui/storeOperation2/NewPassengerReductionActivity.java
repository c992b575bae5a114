/*
 * Creates or edits a store's new-customer instant-discount activity. initView sets up the inputs
 * and the time picker, then fetches any existing activity of type "1". The fetch response reaches
 * the handler as message 0; when the server reports an activity, the handler fills the times,
 * amounts and status and switches to edit mode. The confirm button validates the form and calls
 * addActivityInfo, which posts the amount in cents plus the times and status. That save result
 * comes back as message 1 and closes the screen on success. The fields type, activityState,
 * newBuild and activityInfoModel carry state between clicks, callbacks and the handler.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.ActivityInfoModel;
import com.example.chiefbusiness.bean.BusinessMoneyModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.time.TimeUitl;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.DecimalInputTextWatcher;
import com.google.gson.Gson;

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

/**
 * @description:门店新用户减钱类型界面
 */
public class NewPassengerReductionActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.et_pleaseInput1)
    EditText etPleaseInput1;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.et_pleaseInput2)
    EditText etPleaseInput2;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Built once in initTimePicker and shared by both time rows; type tells its callback which
     * label to fill.
     */
    private TimePickerView pvTime;
    /**
     * 1 sends the picked time to the start label, 2 sends it to the end label; it is set just
     * before the picker is shown.
     */
    private int type = 1;
    /**
     * Replaced by the parsed fetch response; in edit mode its getJsonObject().getId() is sent as
     * the activity id.
     */
    private ActivityInfoModel activityInfoModel = new ActivityInfoModel();
    /**
     * Shows the loading state during a save; the handler dismisses it on a save response and the
     * failure callback dismisses it on a network error.
     */
    private PromptDialog promptDialog;
    private int activityState = 0;//0进行中，1暂停中
    private int newBuild = 0;//0新建，1编辑
    private String time;

    @Override
    public int bindLayout() {
        return R.layout.activity_new_passenger_reduction;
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
                AppManager.finishActivity(NewPassengerReductionActivity.class);
                break;
            case R.id.ll_startTime://开始时间
                type = 1;
                pvTime.show(v);
                break;
            case R.id.ll_endTime://结束时间
                type = 2;
                pvTime.show(v);
                break;
            case R.id.rl_delete:
                // Resets the discount amount to "0" and puts the cursor after it, so typing
                // continues from the end.
                etPleaseInput1.setText("0");
                Selection.setSelection(etPleaseInput1.getText(), etPleaseInput1.getText().toString().length());
                break;
            case R.id.iv_open:
                // Only records the choice and swaps the two icons; the value is sent later as the
                // status parameter.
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
                // Compares both labels with the placeholder text. Any label still showing it
                // blocks the save.
                if (tvStartTime.getText().toString().trim().equals("请选择") || tvEndTime.getText().toString().trim().equals("请选择")) {
                    T.showShort(getMContext(), "请选择开始时间或者结束时间");
                    return;
                }
                if (etPleaseInput1.getText().toString().length() <= 0) {
                    T.showShort(getMContext(), "门店新客立减不能为空");
                    return;
                }
                // Rejects any all-zero amount: "0", "00", "0.", "0.00" and ".0" all match. "0.5"
                // does not match, because after the dot the pattern allows only zeros.
                if (etPleaseInput1.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                    T.showShort(getMContext(), "门店新客立减不能为0");
                    return;
                }
                // Any result other than 3 from getTimeCompareSize4 blocks the save with the
                // end-after-start message. The picker callback applies the same test.
                if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) != 3) {
                    T.showLong(getMContext(),"结束时间必须大于开始时间");
                    return;
                }
                addActivityInfo();
                break;
        }
    }
    @Override
    public void setListener() {
        // Each of these views has a case in widgetClick.
        ivMessage.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }
    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("门店新用户");
        etPleaseInput1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPleaseInput1.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput1, 2));//2限制小数点
        // The platform share field is display-only; the fetch response fills it.
        etPleaseInput2.setFocusable(false);//不可编辑状态
        promptDialog = getPromptDialog();
        // Sets both time labels to the current time before the fetch. A found activity later
        // overwrites them with its stored times.
        initTimePicker();
        getActivityInfo_2();
    }
    /**
     * Posts the token and type "1". On success the raw response string goes to the handler as
     * message 0, so parsing and view updates run on the handler's looper thread and not in the
     * network callback.
     */
    public void getActivityInfo_2() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("type", "1");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysactivityById.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed fetch is only logged; the form keeps its default values.
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
            }
        });
    }
    protected final String TAG = "NewPassengerReductionActivity";
    /**
     * Created with the no-argument constructor in a field initializer, so it handles messages on
     * the thread that builds the activity. Message 0 carries the fetch result and message 1 the
     * save result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activityInfoModel = JSON.parseObject(msg.obj.toString(), ActivityInfoModel.class);
                    // Code 1 means an activity exists and switches to edit mode. Code 0 leaves the
                    // new-activity defaults. Code -1 shows a parameter error. Code -3 clears the
                    // stored token and opens the sign-in screen.
                    switch (activityInfoModel.getMsg()) {
                        case 1:
                            // Makes addActivityInfo send the existing id and picks the "edit"
                            // success message.
                            newBuild=1;
                            tvStartTime.setText(activityInfoModel.getJsonObject().getGmtStart());
                            tvEndTime.setText(activityInfoModel.getJsonObject().getGmtEnd());
                            List<BusinessMoneyModel> list = new ArrayList<>();
                            // details is a JSON array string; each element becomes a
                            // BusinessMoneyModel, but only the first one is shown.
                            JSONArray jsonArray = JSONArray.parseArray(activityInfoModel.getJsonObject().getDetails());
                            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                                BusinessMoneyModel businessMoneyModel = JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusinessMoneyModel.class);
                                list.add(businessMoneyModel);
                            }
                            try {
                                // Stored amounts are in cents; multiplying by 0.01 turns a stored
                                // 500 into 5. A NullPointerException is swallowed and the field
                                // keeps its current text.
                                etPleaseInput1.setText(BigDecimalUtils.multiply(list.get(0).getDeductPrice(), "0.01"));
                            } catch (NullPointerException e) {

                            }
                            // Moves the cursor to the end of the filled-in amount.
                            Selection.setSelection(etPleaseInput1.getText(), etPleaseInput1.getText().toString().length());

                            try {
                                // Shows the platform's share with a ¥ prefix, converted from cents
                                // the same way. On a NullPointerException it shows "¥ 0".
                                etPleaseInput2.setText("¥ " + BigDecimalUtils.multiply(list.get(0).getPlatformPay(), "0.01"));
                            } catch (NullPointerException e) {
                                etPleaseInput2.setText("¥ 0");
                            }

                            // Status 0 lights the open icon and sets activityState 0, just like
                            // tapping iv_open; any other status matches tapping iv_close.
                            if (activityInfoModel.getJsonObject().getStatus() == 0) {
                                ivOpen.setImageResource(R.mipmap.icon_in_business);
                                ivClose.setImageResource(R.mipmap.icon_rest);
                                activityState = 0;
                            } else {
                                ivOpen.setImageResource(R.mipmap.icon_rest);
                                ivClose.setImageResource(R.mipmap.icon_in_business);
                                activityState = 1;
                            }

                            break;
                        case 0:
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            // The cleared token forces a fresh login. The sign-in screen opens on
                            // top, and this activity is not finished.
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;

                    }
                    break;
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (codeModel.getMsg()) {
                        case 1:
                            // newBuild still reflects the fetch, so the message says "created"
                            // when no activity was found and "edited" otherwise.
                            if (newBuild == 0) {
                                T.showShort(getMContext(), "新建门店新用户活动成功");
                            } else {
                                T.showShort(getMContext(), "编辑门店新用户活动成功");
                            }
                            AppManager.finishActivity(NewPassengerReductionActivity.class);
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -9:
                            T.showShort(getMContext(), "无权限操作");
                            break;

                    }
                    // Runs after the switch for every code, including codes with no case, so the
                    // loading dialog never stays up after a save response.
                    promptDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Reused on each submission; the clear below keeps it to a single entry.
     */
    List<BusinessMoneyModel> businessMoneyModels = new ArrayList<>();
    /**
     * Builds the form from the current state: status from activityState, times from the labels,
     * and the id only in edit mode.
     */
    public void addActivityInfo() {
        promptDialog.showLoading("提交中…");
        BusinessMoneyModel model;
        model = new BusinessMoneyModel();
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        if (newBuild == 1) {
            params.put("id", activityInfoModel.getJsonObject().getId()+"");
        }
        params.put("type", "1");
        params.put("status", activityState + "");
        params.put("gmtStart", tvStartTime.getText().toString().trim());
        params.put("gmtEnd", tvEndTime.getText().toString().trim());

        // Converts the typed amount to cents: "12.5" times 100 gives 1250. The other three amounts
        // are always sent as "0".
        model.setDeductPrice(BigDecimalUtils.multiply(etPleaseInput1.getText().toString().trim(), "100"));
        model.setOverPrice("0");
        model.setPlatformPay("0");
        model.setStorePay("0");
        // only the current entry is submitted, even after a failed attempt
        businessMoneyModels.clear();
        businessMoneyModels.add(model);
        // Serialized as a one-element JSON array, the same shape the handler parses from the fetch
        // response's details.
        params.put("details", new Gson().toJson(businessMoneyModels));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditSysactivity.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // The handler gets no message 1 on a network failure, so the toast and the dismiss
                // happen here.
                T.showShort(getMContext(), "网络异常，新增或编辑门店新用户活动失败");
                promptDialog.dismiss();
            }
        });
    }
    private void initTimePicker() {
        // Uses the same yyyy-MM-dd HH:mm:ss pattern as getTime, so the initial labels and picked
        // times compare in the same format.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        tvStartTime.setText(time);
        tvEndTime.setText(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Start times are written without any check against the current end time.
                if (type == 1) {//开始时间
                    tvStartTime.setText(getTime(date));
                } else if (type == 2) {//结束时间
                    // A picked end time is kept only if the comparison with the current start
                    // label returns 3. Otherwise the end label keeps its old value and a toast
                    // explains why.
                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString(), getTime(date)) == 3) {
                        tvEndTime.setText(getTime(date));
                    } else {
                        Toast.makeText(NewPassengerReductionActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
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
        // Both the dialog and its window are null-checked. When present, the picker container
        // spans the full width at the bottom, slides in, and dims the screen behind it to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰色值
            }
        }
    }
    /**
     * Formats with the default locale but the same pattern as the initial labels; the log line
     * only records the picked time in milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
