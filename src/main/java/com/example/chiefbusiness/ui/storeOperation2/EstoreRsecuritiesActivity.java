/*
 * Lets a store create a voucher campaign, or view an existing one, and submits it to the server.
 * The mode comes from the storeVoucherId extra read in initParms: -1 means create, and any other
 * value loads the campaign's details and makes the form read-only. Both network calls pass their
 * JSON reply to a shared main-thread Handler through Message.what (0 for details, 1 for save),
 * which parses it and then updates the form or closes the screen. One time picker fills either the
 * start or the end label, chosen by the type field that widgetClick sets just before showing it.
 * The OK button validates the form before addNewVoucher posts it.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreVoucherDetailsModel;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Request;

public class EstoreRsecuritiesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.et_favorablePrice)
    EditText etFavorablePrice;
    @BindView(R.id.et_availableFee)
    EditText etAvailableFee;
    @BindView(R.id.et_quantityIssued)
    EditText etQuantityIssued;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private String time;
    private TimePickerView pvTime;
    /**
     * Set by widgetClick before the shared picker opens, so onTimeSelect knows which label to
     * fill.
     */
    private int type = 1;//1开始时间  2结束时间
    private PromptDialog promptDialog;
    /**
     * -1 marks create mode; initParms replaces it with the passed id, and setListener, initView
     * and both request methods branch on it.
     */
    private int storeVoucherId = -1;
    protected final String TAG = "EstoreRsecuritiesActivity";
    /**
     * Created on the main thread at field initialization, so messages posted from the network
     * callbacks are handled there and may touch the views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://获取领劵活动详情
                    StoreVoucherDetailsModel storeVoucherDetailsModel = JSON.parseObject(msg.obj.toString(), StoreVoucherDetailsModel.class);
                    // Only code 1 fills the form; -3 also clears the stored token and opens the
                    // sign-in screen, while 0 and other codes leave the form as initialized.
                    switch (storeVoucherDetailsModel.getMsg()) {
                        case -3:
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            break;
                        case 1:
                            tvStartTime.setText(storeVoucherDetailsModel.getJsonObject().getGmtStart());
                            tvEndTime.setText(storeVoucherDetailsModel.getJsonObject().getGmtEnd());
                            // Amounts from the server go through BigDecimalUtils.multiply with
                            // factor 0.01, the inverse of the factor 100 applied on submit in
                            // addNewVoucher.
                            etFavorablePrice.setText(BigDecimalUtils.multiply(storeVoucherDetailsModel.getJsonObject().getPrice(), "0.01"));
                            etAvailableFee.setText(BigDecimalUtils.multiply(storeVoucherDetailsModel.getJsonObject().getUsePrice(), "0.01"));
                            etQuantityIssued.setText(storeVoucherDetailsModel.getJsonObject().getOpenNum() + "");
                            break;
                        default:
                            break;
                    }
                    break;
                case 1://新增或者编辑领劵活动
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    // Unlike the details reply, -3 here only shows a message, without clearing the
                    // token or opening sign-in.
                    switch (codeModel.getMsg()) {
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case 1:

                            // One request serves both modes, so the success text depends on
                            // whether an id was passed.
                            if (storeVoucherId != -1) {
                                T.showShort(getMContext(), "编辑领劵活动成功");
                            } else {
                                T.showShort(getMContext(), "创建领劵活动成功");
                            }

                            // Only success closes this screen; other codes keep it open with the
                            // entered values.
                            AppManager.finishActivity(EstoreRsecuritiesActivity.class);
                            break;
                        default:
                            break;
                    }
                    // Reached for every reply code, so the loading dialog shown by addNewVoucher
                    // is dismissed once a reply is handled.
                    promptDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * 设置监听器
     */
    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        // In view mode the time rows get no listener, so the picker cannot open, and initView
        // disables the other inputs. This relies on initParms having set storeVoucherId before
        // this runs.
        if (storeVoucherId == -1) {
            llStartTime.setOnClickListener(this);
            llEndTime.setOnClickListener(this);
        }
        btnOk.setOnClickListener(this);
    }

    /**
     * 获取传递的参数
     */
    @Override
    public void initParms(Bundle bundle) {
        // A missing extra falls back to -1, which selects create mode.
        storeVoucherId = bundle.getInt("storeVoucherId", -1);
    }

    /**
     * 绑定布局
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_estore_rsecurities;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(View savedInstanceState) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        // View mode loads the details, stops the amount fields from gaining focus by touch and
        // hides the OK button, so the existing campaign cannot be resubmitted from here.
        if (storeVoucherId != -1) {
            tvTitle.setText("查看领劵活动");
            getStoreVoucherDetails();
            etFavorablePrice.setFocusableInTouchMode(false);
            etAvailableFee.setFocusableInTouchMode(false);
            etQuantityIssued.setFocusableInTouchMode(false);

            btnOk.setVisibility(View.GONE);
        } else {
            tvTitle.setText("创建领劵活动");
        }
        // Runs in both modes because it also writes the current time into both labels; in view
        // mode the details reply arrives later and overwrites them.
        initTimePicker();
        promptDialog = getPromptDialog();
        etFavorablePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etFavorablePrice.addTextChangedListener(new DecimalInputTextWatcher(etFavorablePrice, 2));
        etAvailableFee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAvailableFee.addTextChangedListener(new DecimalInputTextWatcher(etAvailableFee, 2));
    }

    /**
     * 添加新劵
     */
    public void addNewVoucher() {

        // In this file it is called only from widgetClick after validation; the dialog is
        // dismissed by the handler when a reply arrives, or by requestFailure.
        promptDialog.showLoading("提交中…");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // The id is added only in edit mode; the create request omits it.
        if (storeVoucherId != -1) {
            map.put("id", storeVoucherId + "");
        }
        map.put("type", "0");
        map.put("name", "");
        // Entered amounts are sent through BigDecimalUtils.multiply with factor 100, mirroring the
        // 0.01 applied when details are loaded.
        map.put("price", BigDecimalUtils.multiply(etFavorablePrice.getText().toString().trim(), "100"));
        map.put("usePrice", BigDecimalUtils.multiply(etAvailableFee.getText().toString().trim(), "100"));
        map.put("gmtStart", tvStartTime.getText().toString().trim());
        map.put("gmtEnd", tvEndTime.getText().toString().trim());
        // The issued quantity is sent with the same value under both the openNum and ramainNum
        // keys.
        map.put("openNum", etQuantityIssued.getText().toString().trim());
        map.put("ramainNum", etQuantityIssued.getText().toString().trim());
        map.put("memo", tvStartTime.getText().toString());
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, logMap + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStorevoucher.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                // Handed to the handler with what = 1 so the reply is parsed and shown on the main
                // thread.
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(getMContext(), "网络异常，新增或编辑领劵活动失败");
                // A failed request hides the loading dialog and shows a message; the screen
                // stays open.
                promptDialog.dismiss();
            }


        });
    }


    /**
     * 获取领劵活动详情
     */
    public void getStoreVoucherDetails() {

        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Relies on storeVoucherId already being set; initView calls this only in view mode.
        map.put("id", storeVoucherId + "");
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStorevoucherById.do", map, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                // what = 0 routes the reply to the details branch that fills the form.
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure the error is only logged, and the form keeps the current-time values
                // set by initTimePicker.
                L.e(TAG, e.toString());
            }


        });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    //时间选择器
    private void initTimePicker() {

        // Both labels start at the current time in yyyy-MM-dd HH:mm:ss, the same pattern getTime
        // uses, so TimeUitl compares texts of one format later.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        time = format.format(new Date());
        tvStartTime.setText(time);
        tvEndTime.setText(time);
        // Built in dialog mode with all six setType flags on, giving columns from year down to
        // second to match the seconds in the label format; selection changes and cancels are only
        // logged.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // type was set by widgetClick before show(), so one picker serves both labels.
                if (type == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (type == 2) {

                    // An end time is accepted only when comparing it with the current start text
                    // returns 3; otherwise the label keeps its old value and a toast says the end
                    // must be later. The start time is stored without this check, and the OK
                    // button repeats it.
                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString(), getTime(date)) == 3) {
                        tvEndTime.setText(getTime(date));
                    } else {
                        Toast.makeText(EstoreRsecuritiesActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog and its window may be null, so the full-width bottom styling is applied only
        // when they exist; the picker then slides up from the bottom with a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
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


    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Must match the pattern in initTimePicker so that labels written by either path compare
        // alike.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_startTime://开始时间
                // Each time row records which label the shared picker should fill before showing
                // it.
                type = 1;
                pvTime.show(v);
                break;
            case R.id.ll_endTime://结束时间
                type = 2;
                pvTime.show(v);
                break;
            case R.id.iv_message:

                AppManager.finishActivity(EstoreRsecuritiesActivity.class);
                break;
            case R.id.btn_ok:
                // Checks run in order, and the first failure shows its message and leaves through
                // break. addNewVoucher therefore runs only when every check passes: both times
                // chosen, end later than start, both amounts non-empty and non-zero, discount not
                // above the spend threshold, and a quantity entered.
                if (!tvStartTime.getText().toString().equals("请选择") && !tvEndTime.getText().toString().equals("请选择")) {

                    if (TimeUitl.getTimeCompareSize4(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim()) != 3) {
                        T.showLong(getMContext(), "结束时间必须大于开始时间");
                        break;
                    }
                    if (etFavorablePrice.getText().toString().trim().length() <= 0) {
                        T.showShort(getMContext(), "优惠价格不能为空");
                        break;
                    }
                    if (etAvailableFee.getText().toString().trim().length() <= 0) {
                        T.showShort(getMContext(), "多少消费额可用不能为空");
                        break;
                    }
                    // Any spelling of zero ("0", "0.0", ".0") is refused.
                    if (etFavorablePrice.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                        T.showShort(getMContext(), "优惠价格不能为0");
                        break;
                    }
                    // Same pattern as for the price: for example "00", "0." and ".00" match, while
                    // "0.5" and "10" do not.
                    if (etAvailableFee.getText().toString().trim().matches("0+(\\.0*)?|\\.0+")) {
                        T.showShort(getMContext(), "多少消费额可用不能为0");
                        break;
                    }
                    // Both amounts are scaled by 100 and compared as doubles, and equal values
                    // pass: a price of 10 with a spend threshold of 5 is refused, while 5 with 5
                    // goes through.
                    if (Double.valueOf(BigDecimalUtils.multiply(etAvailableFee.getText().toString().trim(), "100")) < Double.valueOf(BigDecimalUtils.multiply(etFavorablePrice.getText().toString().trim(), "100"))) {
                        T.showShort(getMContext(), "优惠金额必须小于或等于消费金额");
                        break;
                    }
                    // The quantity is only checked for being non-empty; the trimmed text is sent
                    // as typed.
                    if (etQuantityIssued.getText().toString().trim().length() <= 0) {
                        T.showShort(getMContext(), "发放数量不能为空");
                        break;
                    }
                    addNewVoucher();

                } else {
                    T.showShort(getMContext(), "请选择开始时间或者结束时间");
                }
                break;
        }
    }

}
