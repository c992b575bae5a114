/*
 * Lets the shop owner view and change whether the store is open or resting. Each time the screen
 * resumes it fetches the store record. That reply reaches the Handler as message 0, which fills
 * the opening-hours text, sets the two status icons and overwrites businessStatus. Tapping an icon
 * changes businessStatus only locally; the OK button posts it, and the reply comes back as message
 * 1 and is shown as a toast. Network callbacks never touch views directly: they wrap the raw JSON
 * string in a Message so the Handler does the parsing and UI work.
 */
package com.example.chiefbusiness.ui.my3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.BusinessTimeModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.my3.StoreManagement.ModifyBusinessTimeActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class BusinessStatusSettingActivity extends BaseActivity {
    private final String TAG = "BusinessStatusSettingActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_branches)
    RelativeLayout rlBranches;
    @BindView(R.id.tv_businessHours)
    TextView tvBusinessHours;
    @BindView(R.id.iv_inBusiness)
    ImageView ivInBusiness;
    @BindView(R.id.iv_rest)
    ImageView ivRest;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Shared between the icon taps, the save request and the store-info reply. Any unsaved tap is
     * replaced by the server value on the next resume.
     */
    private int businessStatus = 1;/*营业状态 0：休息中 1：营业中*/
    private Intent intent;

    @Override
    public int bindLayout() {
        return R.layout.activity_business_status_setting;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivInBusiness.setOnClickListener(this);
        ivRest.setOnClickListener(this);
        rlBranches.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means hours changed in ModifyBusinessTimeActivity show up on
        // return. It also returns the icons to the saved status.
        getStoreBasicMessage();
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("营业状态设置");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(BusinessStatusSettingActivity.class);
                break;
            case R.id.rl_branches:/**营业时间设置页面*/
                intent = new Intent(getMContext(), ModifyBusinessTimeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_inBusiness:/**营业中*/
                // The two icons exchange images instead of toggling a selected state: the chosen
                // option always carries icon_in_business and the other carries icon_rest.
                businessStatus = 1;
                ivInBusiness.setImageResource(R.mipmap.icon_in_business);
                ivRest.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.iv_rest:/**休息*/
                businessStatus = 0;
                ivInBusiness.setImageResource(R.mipmap.icon_rest);
                ivRest.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.btn_ok:/**确定*/
                setBusinessStatus();
                break;
        }
    }

    /**
     * Created without a Looper, so it handles messages on the thread that built the activity, the
     * main thread. Message 1 is the save reply and message 0 the store-info reply, both with the
     * JSON text in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    // Server codes are 1 success, 0 empty data, -1 bad parameters and -3 not
                    // signed in or timed out; any other code gives no feedback. The success toast
                    // reads businessStatus as it is when the reply arrives, not as it was when
                    // sent.
                    switch (codeModel.getMsg()) {
                        case 1:
                            if (businessStatus == 1) T.showShort(getMContext(), "店铺设置营业中");
                            else T.showShort(getMContext(), "店铺设置休息中");
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
                case 0:
                    StoreBasicMessage storeBasicMessage = JSON.parseObject(msg.obj.toString(), StoreBasicMessage.class);
                    switch (storeBasicMessage.getMsg()) {
                        case 1:
                            // A null anywhere in the parse chain below, such as a missing
                            // openTimes, is caught and shows the prompt to pick hours instead of
                            // ending the handler.
                            try {
                                List<BusinessTimeModel> list = new ArrayList<>();
                                // openTimes holds a JSON array as text. Each element is mapped to
                                // a BusinessTimeModel and only the first is shown; for example,
                                // stime 09:00 and etime 21:00 give 09:00-21:00.
                                JSONArray jsonArray = JSONArray.parseArray(storeBasicMessage.getJsonObject().getOpenTimes());
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    list.add(JSONObject.parseObject(jsonObject.toString(), BusinessTimeModel.class));
                                }
                                try {
                                    // An empty array lands in the IndexOutOfBoundsException branch
                                    // and shows the same prompt.
                                    tvBusinessHours.setText(list.get(0).getStime() + "-" + list.get(0).getEtime());
                                }catch (IndexOutOfBoundsException e){
                                    tvBusinessHours.setText("请选择营业时间");
                                }
                            }catch (NullPointerException e){
                                tvBusinessHours.setText("请选择营业时间");
                            }
                            // Only openStatus 0 means resting. Every other value, not just 1, is
                            // shown as open and stored as businessStatus 1.
                            if (storeBasicMessage.getJsonObject().getOpenStatus()==0) {
                                ivInBusiness.setImageResource(R.mipmap.icon_rest);
                                ivRest.setImageResource(R.mipmap.icon_in_business);
                                businessStatus = 0;
                            } else {
                                ivInBusiness.setImageResource(R.mipmap.icon_in_business);
                                ivRest.setImageResource(R.mipmap.icon_rest);
                                businessStatus = 1;
                            }
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Posts the token and businessStatus, as "0" or "1", to editStore.do. The reply goes to the
     * Handler as message 1, while a network failure is only logged, so the user sees no toast in
     * that case.
     */
    public void setBusinessStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("openStatus",businessStatus+"");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/editStore.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("----------------------->>>>>>>>" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Asks getStoreByStoreId.do for the signed-in store, identified only by the token. The reply
     * becomes message 0 for the Handler; a failure is only logged, leaving the hours and icons as
     * they were.
     */
    public void getStoreBasicMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreByStoreId.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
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
}
