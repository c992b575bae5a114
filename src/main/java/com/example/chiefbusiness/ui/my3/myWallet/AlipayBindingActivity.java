/*
 * Lets the store user view and save the withdrawal account for the card type sent as cardType. On
 * every resume it posts a form request that loads any saved account into the two input fields. The
 * confirm button, once both fields are non-blank, posts the trimmed account and name to save them.
 * Both network callbacks only wrap the response body in a Message and send it to the handler
 * field, whose what value (0 for the load, 1 for the save) picks the model to parse. The server's
 * msg code then picks the reaction, and a successful save closes the activity.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.internal.utils.L;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreWithdrawalAccountModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class AlipayBindingActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_alipayAccount)
    EditText etAlipayAccount;
    @BindView(R.id.et_alipayName)
    EditText etAlipayName;

    @Override
    public int bindLayout() {
        return R.layout.activity_alipay_binding;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Turns the header's left icon into a visible back arrow and sets the screen title; the views
     * are already bound when this runs.
     */
    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("支付宝账户绑定");

    }

    @Override
    public void setListener() {
        // The activity itself is the listener, so both clicks arrive in widgetClick and are told
        // apart by view id.
        ivMessage.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // The back arrow closes this screen without saving anything typed.
                AppManager.finishActivity(AlipayBindingActivity.class);
                break;
            case R.id.btn_ok:
                // Trimming first means input of only spaces counts as empty; the save request is
                // sent only when both checks pass, account first.
                if (etAlipayAccount.getText().toString().trim().equals("")) {
                    T.showShort(getMContext(), "请输入支付宝账号");
                } else if (etAlipayName.getText().toString().trim().equals("")) {
                    T.showShort(getMContext(), "请输入支付宝姓名");
                } else {
                    addOrEditStoresetwithdrawal();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning to this screen writes the server's saved
        // values into both fields again, replacing text typed before.
        getStoresetwithdrawalByType();
    }

    /**
     * 绑定支付宝界面显示
     */
    public void getStoresetwithdrawalByType() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "支付宝");   //  卡类型
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "map：" + logMap);
        String url = AppConstant.UURL + "storeSysUserGetInfo/getStoresetwithdrawalByType.do";
        NetRequest.postFormRequest(getMContext(), url, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                // The body is passed to the handler so that JSON parsing and the EditText updates
                // run on the thread that created the handler, the activity's main thread, not
                // inside the network callback.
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
     * 绑定支付宝账户接口
     */
    public void addOrEditStoresetwithdrawal() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "支付宝");   //  卡类型
        // The account is sent under bankNumber and the name under cardUserName, trimmed the same
        // way as in the check in widgetClick so the saved values match what passed validation.
        map.put("bankNumber", etAlipayAccount.getText().toString().trim());    // 银行卡号
        map.put("cardUserName", etAlipayName.getText().toString().trim());    // 银行用户名
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "map：" + logMap);
        String url = AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetwithdrawal.do";
        NetRequest.postFormRequest(getMContext(), url, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                // what = 1 tells the handler to parse this body as a save result rather than as an
                // account.
                message.what = 1;
                handler.sendMessage(message);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed save is only logged; the screen stays open so the button can be pressed
                // again.
                L.e(TAG, e.toString());
            }
        });
    }

    protected final String TAG = "AlipayBindingActivity";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Load result: msg 1 fills both fields from getJsonObject, 0 leaves them
                    // unchanged, -1 and -3 only report through T.showShort, and any other code
                    // does nothing.
                    StoreWithdrawalAccountModel storeWithdrawalAccountModel = JSON.parseObject(msg.obj.toString(), StoreWithdrawalAccountModel.class);
                    switch (storeWithdrawalAccountModel.getMsg()) {
                        case 1:
                            etAlipayAccount.setText(storeWithdrawalAccountModel.getJsonObject().getBankNumber());
                            etAlipayName.setText(storeWithdrawalAccountModel.getJsonObject().getCardUserName());
                            break;
                        case 0:
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    // Only msg 1 closes the activity; every other code leaves it open, and codes
                    // outside these four are ignored silently.
                    switch (codeModel.getMsg()) {
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case 1:
                            T.showShort(getMContext(), "支付宝账户绑定成功");
                            AppManager.finishActivity(AlipayBindingActivity.this);
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                    }
                    break;
            }
        }
    };
}
