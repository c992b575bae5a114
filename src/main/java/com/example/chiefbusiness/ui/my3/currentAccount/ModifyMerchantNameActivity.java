/*
 * Lets the merchant rename the store. On opening, it fetches the current store record with the
 * stored token and fills the name field with it. The confirm button posts the trimmed field text
 * back to the server. Both replies reach one handler as Messages, with what 0 for the fetch and
 * what 1 for the save. A successful save closes the screen, while other listed status values only
 * show a message. Network failures are only logged.
 */
package com.example.chiefbusiness.ui.my3.currentAccount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 修改商家名称
 */
public class ModifyMerchantNameActivity extends BaseActivity {

    private final String TAG = "BusinessStatusSettingActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.et_merchantName)
    EditText etMerchantName;
    @BindView(R.id.btn_determine)
    Button btnDetermine;

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_merchant_name;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        // The back icon closes this screen without saving, and the confirm button sends whatever
        // the field holds at that moment.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(ModifyMerchantNameActivity.class);
                break;
            case R.id.btn_determine:
                // The name is not checked before sending, so an empty field is sent as an empty
                // name.
                setMerchantName();
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("修改商家名称");

        // The fetch starts as soon as the views are set up. The field keeps its layout content
        // until a reply with status 1 arrives, and keeps it if the request fails.
        getStoreBasicMessage();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 设置商家名称
     */
    public void setMerchantName() {
        Map<String, String> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(getMContext()));
        // Trimmed, so leading and trailing spaces typed around the name are not saved.
        parms.put("name", etMerchantName.getText().toString().trim());

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/editStore.do", parms, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                // The save reply goes to handler with what 1 rather than being parsed here.
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed save is only logged: the screen stays open with the typed name, and no
                // message is shown.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 获取商家信息
     */
    public void getStoreBasicMessage() {
        Map<String, String> parms = new HashMap<>();
        parms.put("token", SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreByStoreId.do", parms, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                // The fetch reply goes to handler with what 0.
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
     * Created during construction of the activity, so this no-argument Handler belongs to that
     * thread's looper. Both replies are parsed and applied here, and an unlisted status value
     * falls through without effect.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Parsed as StoreBasicMessage, whose nested object carries the store name.
                    // Only status 1 touches the field.
                    StoreBasicMessage basicMessage = JSON.parseObject(msg.obj.toString(), StoreBasicMessage.class);
                    switch (basicMessage.getMsg()) {
                        case 1:
                            etMerchantName.setText(basicMessage.getJsonObject().getName());
                            // Puts the cursor after the loaded name, so typing continues from its
                            // end.
                            Selection.setSelection(etMerchantName.getText(),etMerchantName.getText().toString().length());
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        // Here -3 only shows a message; no token is cleared and no sign-in screen
                        // opens.
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
                case 1:
                    // A save reply is read only for its status, so it is parsed as CodeModel.
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);

                    switch (codeModel.getMsg()) {
                        case 1:
                            T.showShort(getMContext(), "修改商家名称成功");
                            // The screen closes only on status 1, so for any other status the
                            // typed name stays on screen and can be sent again.
                            AppManager.finishActivity(ModifyMerchantNameActivity.class);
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
}
