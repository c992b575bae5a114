/*
 * Lets the user enter a phone number and posts it to the server to add that account to the store,
 * either as a clerk or as a delivery rider, depending on the integer "type" extra the activity is
 * started with. initView reads that extra into the type field and sets the title and hint texts.
 * widgetClick validates the number and calls addClerk, which sends a form request and passes the
 * raw response text to the handler. The handler parses the response code, shows a message and, on
 * success, finishes this activity.
 */
package com.example.chiefbusiness.ui.storeOperation2.clerk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/*
 * @类描述：添加店员或配送员界面
 */
public class AddClerkActivity extends BaseActivity {
    //返回键
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    //页面标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //手机号提示语
    @BindView(R.id.tv_mobilePhone)
    TextView tvMobilePhone;
    //手机号输入框
    @BindView(R.id.et_mobile)
    EditText etMobile;
    //添加说明
    @BindView(R.id.tv_explain_addClerk)
    TextView tvExplainAddClerk;
    //完成
    @BindView(R.id.btn_ok)
    Button btnOk;
    //1为添加店员页面的，2为添加配送员页面的，默认为-1
    private int type;

    protected final String TAG = "AddClerkActivity";

    /**
     * 控件统一响应事件
     *
     * @param view 响应控件
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.iv_message:
                AppManager.finishActivity(AddClerkActivity.class);
                break;
            case R.id.btn_ok:
                // The number is trimmed before both checks, so input made only of spaces counts as
                // empty and gets the first prompt rather than the format error.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    T.showShort(getMContext(), "请输入手机号！");
                    return;
                }
                // Only a number accepted by Constants.checkPhoneNumber starts the request;
                // addClerk reads the same trimmed text again from the field.
                if (Constants.checkPhoneNumber(etMobile.getText().toString().trim())) {
                    addClerk();
                } else {
                    T.showShort(getMContext(), "请输入正确手机号！");
                }
                break;
        }
    }

    /**
     * 需要监听事件控件
     */
    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * 基本组件初始化，不需要在其他地方手动调用
     *
     * @param savedInstanceState
     */
    @Override
    public void initParms(Bundle savedInstanceState) {
    }

    /**
     * 界面显示方式提炼成独立的方法
     *
     * @param v
     */
    @Override
    public void initView(View v) {
        // If the extra is missing, type stays at -1 and neither case below runs, so the title,
        // label and explanation keep whatever the layout defines. ClerkListActivity opens this
        // screen with type 1.
        type = getIntent().getIntExtra("type", -1);
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        switch (type) {
            case 1:
                tvTitle.setText("添加店员");
                tvMobilePhone.setText("手机号码");
                tvExplainAddClerk.setText("添加店员之前，该店员手机号需在蓝鲸到家用户端注册成为用户，然后可通过搜索‘手机号’把他添加进来");
                break;
            case 2:
                tvTitle.setText("添加配送员");
                tvMobilePhone.setText("配送员手机号");
                tvExplainAddClerk.setText("添加的此手机号须是平台申请且审核通过的配送员手机号，添加后此配送员只能接本店的外卖订单。");
                break;
        }
    }

    /**
     * 业务操作
     *
     * @param mContext
     */
    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 调用的设置布局
     *
     * @return
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_add_clerk;
    }

    /**
     * 绑定用到的视图
     *
     * @return
     */
    @Override
    public View bindView() {
        return null;
    }

    /**
     * Builds the form from the stored token and the trimmed phone text, and adds riderStatus only
     * on the rider page (type 2). The callback does not touch any views itself: it wraps the
     * response string in a Message with what 0 and hands it to handler.
     */
    public void addClerk() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("phone", etMobile.getText().toString().trim());
        map.put("type", "2");
        if (type == 2) {
            map.put("riderStatus", "1");
        }
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditUser.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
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
     * This is created with the no-argument constructor while the activity object is constructed,
     * so handleMessage runs on the main thread. That lets it show toasts and finish the activity
     * no matter which thread delivers the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //解析接口返回的结果
                CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                // Response codes: -3, -1 and 0 only show a message and keep the page open; 1
                // reports success for the current type and closes the page; -4 says the account
                // already belongs to another store; any other code shows the server's info text.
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
                        if (type ==1) {
                            T.showShort(getMContext(), "新增店员成功");
                        } else if (type ==2) {
                            T.showShort(getMContext(), "新增配送员成功");
                        }
                        // When this page was opened from ClerkListActivity, closing it makes that
                        // activity's onResume reload its first page, so the new clerk shows up
                        // there.
                        AppManager.finishActivity(AddClerkActivity.class);
                        break;
                    case -4:
                        if (type ==1) {
                            T.showShort(getMContext(), "该账户已是其他店铺的店员");
                        } else if (type ==2) {
                            T.showShort(getMContext(), "该账户已是其他店铺的配送员");
                        }

                        break;
                    default:
                        T.showShort(getMContext(), codeModel.getInfo());
                        break;
                }
            }
        }
    };
}
