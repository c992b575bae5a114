/*
 * Edits one self-pickup discount ("自提优惠"): a start and end time, a money amount and a two-way
 * on/off choice. initView sets up the amount field and the time picker and then asks the server
 * for the current activity of type 3. That response reaches the handler as what 0; when it reports
 * an existing activity, the form is filled and newBuild becomes 1. Pressing OK validates the form
 * and calls addActivityInfo, whose response arrives as what 1 and closes the screen on success.
 * The fields newBuild, selfOffer, type, activityInfoModel and businessMoneyModels carry state
 * between these steps.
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
import android.view.ViewGroup;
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

public class ShopYourselfActivity extends BaseActivity {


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
    @BindView(R.id.ll_activityExplain)
    LinearLayout llActivityExplain;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private PromptDialog promptDialog;
    private TimePickerView pvTime;
    private String time;
    /**
     * Tells the shared time picker which field to fill: 1 for the start time, 2 for the end time;
     * set by the clicks on ll_startTime and ll_endTime.
     */
    private int type = 1;
    /**
     * Starts empty and is replaced by the load response; when editing, addActivityInfo reads the
     * activity id from it.
     */
    private ActivityInfoModel activityInfoModel = new ActivityInfoModel();
    /**
     * 0 while iv_yes shows the active icon, 1 while iv_no does; sent as "status" on submit.
     */
    private int selfOffer = 0;
    /**
     * Only a successful load (msg 1) sets this to 1, and nothing resets it afterwards.
     */
    private int newBuild = 0;//新建标志位，为0是新增，1是编辑
    protected final String TAG = "ShopYourselfActivity";

    /**
     * A Handler built without a looper is tied to the thread that creates it, which is the
     * activity's main thread, so the network results below touch views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // what 0 carries the load result; the parsed model replaces activityInfoModel
                    // even when the code is not 1.
                    activityInfoModel = JSON.parseObject(msg.obj.toString(), ActivityInfoModel.class);
                    switch (activityInfoModel.getMsg()) {
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            break;
                        //无token或者已过期返回-3
                        case -3:
                            // On -3 the saved token is cleared before the sign-in screen opens, so
                            // the next request starts without the old token.
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 1:
                            // Marks the form as editing, so a submit sends the loaded id and shows
                            // the edit toast.
                            newBuild = 1;
                            tvStartTime.setText(activityInfoModel.getJsonObject().getGmtStart());
                            tvEndTime.setText(activityInfoModel.getJsonObject().getGmtEnd());
                            List<BusinessMoneyModel> businessMoneyModels = new ArrayList<>();
                            // details is a JSON array string; each element becomes a
                            // BusinessMoneyModel, but only the first element fills the form.
                            JSONArray jsonArray = JSONArray.parseArray(activityInfoModel.getJsonObject().getDetails());
                            for (int i = 0; i < jsonArray.size(); i++) {
                                BusinessMoneyModel businessInfoModel = JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), BusinessMoneyModel.class);
                                businessMoneyModels.add(businessInfoModel);
                            }
                            // The amount is stored in cents and shown in yuan: a stored 250 is
                            // multiplied by 0.01 to give 2.5. A stored 0 leaves the field
                            // untouched.
                            if (Integer.valueOf(businessMoneyModels.get(0).getDeductPrice()) != 0) {
                                etPleaseInput1.setText("" + BigDecimalUtils.multiply(businessMoneyModels.get(0).getDeductPrice(), "0.01"));

                            }
                            // Moves the caret to the end of whatever text the field now holds.
                            Selection.setSelection(etPleaseInput1.getText(), etPleaseInput1.getText().toString().length());
                            // Hides the explanation block when the loaded platformPay is 0; it is
                            // never shown again by this code.
                            if (Integer.valueOf(businessMoneyModels.get(0).getPlatformPay()) == 0) {
                                llActivityExplain.setVisibility(View.GONE);
                            }
                            // Status 0 restores the iv_yes choice and any other status restores
                            // iv_no, matching the two click handlers so a resubmit keeps the
                            // loaded state.
                            if (activityInfoModel.getJsonObject().getStatus() == 0) {
                                ivYes.setImageResource(R.mipmap.icon_in_business);
                                ivNo.setImageResource(R.mipmap.icon_rest);
                                selfOffer = 0;
                            } else {
                                ivYes.setImageResource(R.mipmap.icon_rest);
                                ivNo.setImageResource(R.mipmap.icon_in_business);
                                selfOffer = 1;
                            }
                            break;
                    }
                    break;
                case 1:
                    // what 1 carries the submit result.
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (codeModel.getMsg()) {
                        //无权限时返回-9
                        case -9:
                            T.showShort(getMContext(), "无权限操作");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:
                            // newBuild only picks the success message; the request itself differed
                            // by whether an id was sent.
                            if (newBuild == 0) {
                                T.showShort(getMContext(), "新增自提优惠成功");
                            } else if (newBuild == 1) {
                                T.showShort(getMContext(), "编辑自提优惠成功");
                            }
                            AppManager.finishActivity(ShopYourselfActivity.class);
                            break;
                        //无token或者已过期返回-3
                        case -3:
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "设参数错误");
                            break;
                    }
                    // Dismisses the loading prompt from addActivityInfo whatever code came back,
                    // including codes not listed above.
                    promptDialog.dismiss();
                    break;
            }
        }

    };

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_yourself;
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
        // The iv_message slot serves as a back button here; its click finishes this activity.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("自提优惠");

        etPleaseInput1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置输入框只能输入数字
        etPleaseInput1.addTextChangedListener(new DecimalInputTextWatcher(etPleaseInput1, 2));//设置输入金额最多两位小数
        // promptDialog must exist before any submit, because addActivityInfo and both result paths
        // use it.
        promptDialog = getPromptDialog();
        // The picker first fills both time fields with the current time; when the load response
        // arrives later, its times replace those defaults.
        initTimePicker();
        getActivityInfo_2();
    }

    @Override
    public void setListener() {
        // This activity is the click listener for each view below, and widgetClick tells them
        // apart by id.
        ivMessage.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        ivYes.setOnClickListener(this);
        ivNo.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(ShopYourselfActivity.class);
                break;
            case R.id.ll_startTime:
                // Both time rows share one picker; setting type before showing it decides which
                // text view onTimeSelect writes.
                type = 1;
                pvTime.show(view);
                break;
            case R.id.ll_endTime:
                type = 2;
                pvTime.show(view);
                break;
            case R.id.rl_delete:
                // Setting "0" rather than empty text means a later submit is refused by the zero
                // check, not the empty check.
                etPleaseInput1.setText("0");
                Selection.setSelection(etPleaseInput1.getText(), etPleaseInput1.getText().toString().length());
                break;
            case R.id.iv_yes:
                selfOffer = 0;
                ivYes.setImageResource(R.mipmap.icon_in_business);
                ivNo.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_no:
                selfOffer = 1;
                ivYes.setImageResource(R.mipmap.icon_rest);
                ivNo.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.btn_ok:
                // Checks run in order: both times chosen, amount not empty, amount not zero, then
                // the time comparison; only the last check reaching the request branch submits.
                if (tvStartTime.getText().toString().equals("请选择") || tvEndTime.getText().toString().equals("请选择")) {
                    T.showShort(getMContext(), "请选择开始时间或者结束时间");
                } else {
                    if (etPleaseInput1.getText().toString().length() > 0) {
                        // A trimmed text made only of zeros, with or without decimals, is refused here.
                        if (etPleaseInput1.getText().toString().trim().matches("0+\\.?0*|\\.0+")) {
                            T.showShort(getMContext(), "自提优惠不能为0");
                        } else {
                            // Only a result of 3 from the comparison submits; any other result
                            // shows the end-time message and sends nothing.
                            if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) == 3) {
                                addActivityInfo();
                            } else {
                                T.showLong(getMContext(), "结束时间必须大于开始时间");
                            }

                        }
                    } else {
                        T.showShort(getMContext(), "自提优惠不能为空");
                    }
                }
                break;
        }
    }

    /**
     * 获取自提优惠活动信息
     */
    public void getActivityInfo_2() {
        // Asks for the activity of type "3", the same type value that addActivityInfo sends.
        Map<String, Object> parms = new HashMap();
        parms.put("token", SPUtils.getToken(getMContext()));
        parms.put("type", "3");
        System.out.println("-------------------" + parms);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysactivityById.do", parms, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The raw response string is passed on as what 0, so parsing and view updates
                // happen in the handler.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed load only logs; the form keeps its current-time defaults and newBuild
                // stays 0, so a submit creates a new activity.
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 新增或编辑活动
     */
    public void addActivityInfo() {
        // This prompt stays up until the handler's what 1 branch or the failure callback dismisses
        // it.
        promptDialog.showLoading("提交中…");
        BusinessMoneyModel businessMoneyModel = new BusinessMoneyModel();
        Map<String, Object> parms = new HashMap();
        parms.put("token", SPUtils.getToken(getMContext()));
        // The id is sent only when a loaded activity is being edited; without it the request adds
        // a new one.
        if (newBuild == 1) {
            parms.put("id", activityInfoModel.getJsonObject().getId() + "");
        }
        parms.put("type", 3 + "");
        parms.put("status", selfOffer + "");
        parms.put("gmtStart", tvStartTime.getText().toString().trim());
        parms.put("gmtEnd", tvEndTime.getText().toString().trim());
        // Converts yuan to cents, the inverse of the 0.01 scaling on load: an entered 2.5 becomes
        // 250.
        businessMoneyModel.setDeductPrice(BigDecimalUtils.multiply(etPleaseInput1.getText().toString().trim(), "100"));
        // Only the deduct amount comes from the form; the other three amounts are always sent as
        // "0".
        businessMoneyModel.setOverPrice("0");
        businessMoneyModel.setPlatformPay("0");
        businessMoneyModel.setStorePay("0");
        // Clearing first means every submit sends exactly one detail, even after an earlier failed
        // attempt.
        businessMoneyModels.clear();
        businessMoneyModels.add(businessMoneyModel);
        // details goes out as a JSON array string holding that single model.
        parms.put("details", new Gson().toJson(businessMoneyModels));
        System.out.println("-------------------" + parms);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditSysactivity.do", parms, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // On failure the user is told and the prompt is closed, so the form can be
                // submitted again.
                T.showShort(getMContext(), "网络异常，新增或编辑自提优惠失败");
                promptDialog.dismiss();
            }
        });
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The default text uses the same pattern as getTime, so the compare calls get one format
        // in every case.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        tvStartTime.setText(time);
        tvEndTime.setText(time);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (type == 2) {
                    // A new end time is kept only when the comparison with the current start
                    // returns 3; otherwise the old end time stays and a toast is shown. A new
                    // start time is not checked here, so the check before submit covers that case.
                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString(), getTime(date)) == 3) {
                        tvEndTime.setText(getTime(date));
                    } else {
                        Toast.makeText(ShopYourselfActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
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

        // The dialog is only looked up after build; the null checks skip the layout and window
        // tweaks when no dialog or window exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full width, wrapped height, pinned to the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
    }

    /**
     * Formats a picked date in the same pattern that the time fields and the compare calls use.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return timeformat.format(date);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    //提交的优惠明细
    List<BusinessMoneyModel> businessMoneyModels = new ArrayList<>();

}
