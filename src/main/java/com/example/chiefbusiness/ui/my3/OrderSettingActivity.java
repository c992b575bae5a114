/*
 * Lets a store choose between two order-taking modes, 0 for taking orders and 1 for not taking
 * them, and saves the choice to the server. initView starts getAutoAcceptMode. Each network
 * callback wraps the raw reply in a Message, with what 0 for a load, 1 for a save and 2 for a
 * failed load, and hands it to handler. handler parses the reply with fastjson and updates the
 * icons, receiveOrderMode and the OK button. Tapping an icon sets receiveOrderMode and enables OK;
 * OK posts that value with the token, and a reply code of 1 closes the screen.
 */
package com.example.chiefbusiness.ui.my3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreSetOtherInfoModel;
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
 * 设置模式接口，实现自动接单功能
 */
public class OrderSettingActivity extends BaseActivity{

    protected final String TAG = "OrderSettingActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_receivingMode)
    ImageView ivReceivingMode;
    @BindView(R.id.iv_not_receivingMode)
    ImageView ivNotReceivingMode;
    @BindView(R.id.tv_ok)
    Button tvOk;
    /**
     * Starts at 1 and is replaced by the server's value after a successful load; setAutoAcceptMode
     * sends whatever it holds when OK is tapped.
     */
    private int receiveOrderMode = 1; // 0 代表营业状态（正常接单），1代表休息中（不接单）


    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_setting;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("自动接单设置");

        // Until the reply arrives, the icons keep the layout's own images and receiveOrderMode
        // stays 1.
        getAutoAcceptMode();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_message:
                AppManager.finishActivity(OrderSettingActivity.class);
                break;
            case R.id.iv_not_receivingMode:
                // The tapped icon gets icon_in_business and the other gets icon_rest, the same
                // pairing handleMessage applies to a loaded value. Enabling OK here undoes the
                // disabling done after a failed load.
                tvOk.setEnabled(true);
                receiveOrderMode = 1;
                ivReceivingMode.setImageResource(R.mipmap.icon_rest);
                ivNotReceivingMode.setImageResource(R.mipmap.icon_in_business);
                break;
            case R.id.iv_receivingMode:
                tvOk.setEnabled(true);
                receiveOrderMode = 0;
                ivReceivingMode.setImageResource(R.mipmap.icon_in_business);
                ivNotReceivingMode.setImageResource(R.mipmap.icon_rest);
                break;
            case R.id.tv_ok:
                setAutoAcceptMode();
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivReceivingMode.setOnClickListener(this);
        ivNotReceivingMode.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }


    /**
     * 获取自动接单模式
     */
    public void getAutoAcceptMode(){
        Map<String ,String > map = new HashMap<>();
        // The stored token is the only parameter and is not checked here; a server reply of -3 is
        // shown as the not-logged-in toast.
        map.put("token", SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);

                // The reply is passed to handler so that parsing and view changes happen on the
                // handler's thread, not in this callback; what=0 selects the load branch.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Only the message type is sent, so case 2 needs no payload.
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * 设置自动接单模式
     */
    public void setAutoAcceptMode(){
        Map<String ,String > map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Concatenation with an empty string turns the int into "0" or "1".
        map.put("autoAccept", receiveOrderMode+"");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetother.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);

                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed save is only logged: nothing is posted to handler, so no toast appears
                // and the screen stays open.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Built with the no-argument constructor, it is tied to the looper of the thread that creates
     * the activity. All view changes after a network reply are made inside handleMessage.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // msg holds the status code; codes other than -1, -3 and 1 fall through with
                    // no toast or view change.
                    StoreSetOtherInfoModel setOtherModel = JSON.parseObject(msg.obj.toString(),StoreSetOtherInfoModel.class);
                    int code = setOtherModel.getMsg();
                    switch (code){
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                        case 1:
                            // Any autoAccept other than 0, for example 1 or 2, takes the else
                            // branch and sets mode 1.
                            if (setOtherModel.getJsonObject().getAutoAccept() == 0){ // 代表营业状态（正常接单）
                                ivReceivingMode.setImageResource(R.mipmap.icon_in_business);
                                ivNotReceivingMode.setImageResource(R.mipmap.icon_rest);
                                receiveOrderMode = 0;
                            }else{
                                ivReceivingMode.setImageResource(R.mipmap.icon_rest);
                                ivNotReceivingMode.setImageResource(R.mipmap.icon_in_business);
                                receiveOrderMode = 1;
                            }
                            break;
                    }
                    break;
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(),CodeModel.class);
                    // Only code 1 closes the screen; -3, -1 and 0 show a toast and leave it open,
                    // and other codes do nothing.
                    int resultCode = codeModel.getMsg();
                    switch (resultCode){
                        case -3:
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case 0:
                            T.showShort(getMContext(),"空数据");
                            break;
                        case 1:
                            T.showShort(getMContext(),"自动接单模式设置成功");
                            AppManager.finishActivity(OrderSettingActivity.class);
                            break;
                    }
                    break;
                case 2:
                    // The saved mode could not be read; saving stays off until a mode is picked.
                    T.showShort(getMContext(),"获取接单模式失败");
                    tvOk.setEnabled(false);
                    break;
            }
        }
    };

}
