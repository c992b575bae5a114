/*
 * Shows a merchant's withdrawal-account screen with an Alipay tab and a WeChat tab, and lets the
 * user pick one and bind or unbind the matching account. onResume sends two form POSTs that ask
 * the server whether each account is bound. Every network callback wraps its response in a Message
 * whose what code (0 to 4) selects a branch in handler, which parses the JSON and updates the
 * binding flags and button labels. The bind and unbind buttons read those flags to choose a
 * confirmation popup, and a successful bind or unbind re-runs the matching query so the flags
 * follow the server.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.example.chiefbusiness.utils.three.SignInUtil;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 提款账户
 */


public class WithdrawalsAccountActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_message)
    ImageView ivMessage;


    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;


    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;


    @BindView(R.id.rl_CashWithdrawalMethodWechat)
    RelativeLayout rlCashWithdrawalMethodWechat;


    @BindView(R.id.iv_withdrawalMethod)
    ImageView ivWithdrawalMethod;


    @BindView(R.id.tv_cashWithdrawalMethod)
    TextView tvCashWithdrawalMethod;


    @BindView(R.id.btn_clickBindingWechat)
    Button btnClickBindingWechat;


    @BindView(R.id.rl_CashWithdrawalMethodAlipay)
    RelativeLayout rlCashWithdrawalMethodAlipay;


    @BindView(R.id.btn_clickBindingAlipay)
    Button btnClickBindingAlipay;

    @BindView(R.id.btn_ok)
    Button btnOk;


    private Intent intent;
    /**
     * Created in initView and used only when the WeChat bind popup is confirmed, to start the
     * WeChat sign-in.
     */
    private SignInUtil signInUtil;


    /*支付方式
     0 ：支付宝
     1 ：微信
     */
    private int cashWithdrawalMethod = 1;

    /*绑定标识
    0：未绑定
    1：已绑定
    */
    private int alipayBindingFlag = 0;
    /**
     * Both flags start at 0 and only handler branches 0 and 3 change them, so until the onResume
     * queries answer, a click on a bind button treats the account as unbound and offers the bind
     * popup.
     */
    private int wechatBindingFlag = 0;

    /**
     * Filled from the Alipay lookup when the account is bound, and reset to empty strings when it
     * is not.
     */
    private String alipayNumber,alipayName;




    @Override
    public int bindLayout() {
        return R.layout.activity_withdrawals_account;
    }

    @Override
    public void widgetClick(View v) {
        // Clicks from the views registered in setListener arrive here and are told apart by view
        // id.
        switch (v.getId()){

            case R.id.iv_message://返回
                AppManager.finishActivity(WithdrawalsAccountActivity.class);
                break;


            case R.id.ll_wechat://设置微信提款

                // 1 marks WeChat as the selected method; the two icons swap so the selected tab
                // carries icon_in_business, and only the selected tab's account row stays visible.
                cashWithdrawalMethod = 1;
                ivWechat.setImageResource(R.mipmap.icon_in_business);
                ivAlipay.setImageResource(R.mipmap.icon_rest);

                rlCashWithdrawalMethodWechat.setVisibility(View.VISIBLE);
                rlCashWithdrawalMethodAlipay.setVisibility(View.GONE);
                break;


            case R.id.ll_alipay://设置支付宝提款

                cashWithdrawalMethod = 0;
                ivWechat.setImageResource(R.mipmap.icon_rest);
                ivAlipay.setImageResource(R.mipmap.icon_in_business);

                rlCashWithdrawalMethodWechat.setVisibility(View.GONE);
                rlCashWithdrawalMethodAlipay.setVisibility(View.VISIBLE);

                break;


            case R.id.btn_clickBindingWechat://点击绑定微信

                // Each bind button checks both the selected method and that method's flag: WeChat
                // with flag 0 opens tip2 with action 1 (start sign-in), and flag 1 opens it with
                // action 2 (unbind); any other combination does nothing.
                if (cashWithdrawalMethod == 1 && wechatBindingFlag == 0){
                    tip2("温馨提示","您是否要绑定微信账户？","绑定微信账户后可以进行提现",1);
                }
                else if (cashWithdrawalMethod == 1 && wechatBindingFlag == 1){//解绑
                    tip2("温馨提示", "您是否要解除绑定？", "解除后将不能使用该账户为提现账户",2);
                }
                break;


            case R.id.btn_clickBindingAlipay://点击绑定支付宝

                // An unbound Alipay account opens the account-entry popup tip1, while a bound one
                // goes to the confirmation popup with action 0 (delete).
                if (cashWithdrawalMethod == 0 && alipayBindingFlag == 0){//绑定

                    tip1("提现账户");

                }
                else if (cashWithdrawalMethod == 0 && alipayBindingFlag == 1){//解绑

                    tip2("温馨提示", "您是否要解除绑定？", "解除后将不能使用该账户为提现账户",0);

                }
                break;


            case R.id.btn_ok://确定
                break;
        }
    }

    @Override
    public void setListener() {
        // The activity itself is the listener for these six views, which routes their clicks to
        // widgetClick.
        ivMessage.setOnClickListener(this);

        llWechat.setOnClickListener(this);
        llAlipay.setOnClickListener(this);

        btnClickBindingWechat.setOnClickListener(this);
        btnClickBindingAlipay.setOnClickListener(this);

        btnOk.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Querying in onResume rather than once at creation refreshes both flags each time the
        // screen returns to the foreground.
        super.onResume();
        /*获取微信，支付宝账户信息*/
        getStoresetwithdrawalByType();
        // The two lookups are independent and may answer in either order, because each reply lands
        // in its own handler branch (0 for Alipay, 3 for WeChat).
        getStoresetwithdrawalByTypeWechat();
    }

    @Override
    public void initView(View view) {

        // The title bar's iv_message icon is reused as a back button; when it is tapped,
        // widgetClick finishes this activity through AppManager.
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("提现账户");

        signInUtil = new SignInUtil();

    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }



    /**
     * 商户后台用户登录:根据商户账号获取提款账号
     */
    public void getStoresetwithdrawalByType() {

        // The store-side lookup is keyed by the saved login token plus cardType, which carries the
        // account type's display name rather than a numeric code; this call asks about Alipay.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "支付宝");//支付宝：支付宝，微信：微信
        L.e(TAG, "map：" + map);
        System.out.println("-------------------map：" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetwithdrawalByType.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                L.e(TAG, result);
                System.out.println("-------------------alipay：" + result);

                // The reply goes to handler rather than being used here, so parsing and view
                // updates run on the thread that created handler, the one that constructed the
                // activity; what 0 selects the Alipay lookup branch.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure only a log line is written, so the flags and button text keep their
                // previous values.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 商户后台用户登录:根据商户账号获取提款账号
     */
    public void getStoresetwithdrawalByTypeWechat() {

        // Same endpoint as the Alipay lookup; only cardType differs, and the reply is posted as
        // what 3 so the WeChat branch handles it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "微信");//支付宝：支付宝，微信：微信
        L.e(TAG, "map：" + map);
        System.out.println("-------------------map：" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetwithdrawalByType.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                L.e(TAG, result);
                System.out.println("-------------------wechat：" + result);

                Message msg = new Message();
                msg.obj = result;
                msg.what = 3;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * 商户后台用户登录:添加提款账号信息
     * @param bankNumber
     * @param cardUserName
     */
    public void addOrEditStoresetwithdrawal(String bankNumber,String cardUserName) {

        // Posts the Alipay account number and holder name collected by tip1; cardType is fixed to
        // Alipay, so this method cannot bind WeChat.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "支付宝");
        map.put("bankNumber", bankNumber);//账号
        map.put("cardUserName", cardUserName);//姓名
        L.e(TAG, "map：" + map);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditStoresetwithdrawal.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                L.e(TAG, result);

                Message msg = new Message();
                msg.obj = result;
                // what 1 routes the reply to the branch that re-queries Alipay on success, so the
                // button switches to its unbind label.
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Unlike the other requests, a failed bind is reported to the user, and the report
                // is posted through handler so it runs on handler's thread.
                handler.post(() -> T.showShort(getMContext(), "网络异常，支付宝账户绑定失败"));
            }
        });
    }

    /**
     * 商户后台用户登录:根据支付表示删除提款账户信息
     */
    public void delStoresetwithdrawalCardType() {

        // Deletion sends only the token and the Alipay cardType, with no account number; the reply
        // comes back as what 2.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("cardType", "支付宝");//支付宝：支付宝，微信：微信
        L.e(TAG, "map：" + map);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/delStoresetwithdrawalCardType.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * C用户后台登录:商家端解除绑定微信
     */
    public void removeBindingWechat() {

        // WeChat unbinding uses a different base, AppConstant.URL instead of UURL, and a different
        // service path, and it sends only the token; its reply comes back as what 4.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        L.e(TAG, "map：" + map);

        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "userGetInfo/removeBangdingWechat.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {

                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 4;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }



    protected final String TAG = "WithdrawalsAccountActivity";
    /**
     * Dispatches every network reply by what: 0 and 3 are the Alipay and WeChat lookups, 1 is the
     * Alipay bind, 2 the Alipay delete and 4 the WeChat unbind. Each branch parses msg.obj as JSON
     * and switches on its numeric msg field: 1 is success, 0 means unbound or empty, -1 and -3 are
     * reported through T.showShort, and any other value leaves state unchanged.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0://商户后台用户登录:支付宝——根据商户账号获取提款账号
                    StoreWithdrawalAccountModel storeWithdrawalAccountModel0 = JSON.parseObject(msg.obj.toString(),StoreWithdrawalAccountModel.class);
                    switch (storeWithdrawalAccountModel0.getMsg()){
                        case 1://已绑定
                            alipayBindingFlag = 1;
                            // Only the bound case reads the nested account object, copying its
                            // number and holder name into the fields.
                            alipayNumber = storeWithdrawalAccountModel0.getJsonObject().getBankNumber();
                            alipayName = storeWithdrawalAccountModel0.getJsonObject().getCardUserName();
                            btnClickBindingAlipay.setText("解除绑定");
                            break;
                        case 0://未绑定
                            // Example: a reply with msg 0 sets the flag back to 0 and the label to
                            // the bind text, so the next click on the Alipay button opens tip1
                            // instead of the unbind confirmation.
                            alipayBindingFlag = 0;
                            alipayNumber = "";
                            alipayName = "";
                            btnClickBindingAlipay.setText("点击绑定");
                            break;
                        case -1://参数错误
                            // The -1 and -3 cases report only, so the flag and label keep whatever
                            // the previous lookup set.
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3://未登录或超时
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
                case 1://商户后台用户登录:添加或修改提款账号信息
                    CodeModel isOk1 = JSON.parseObject(msg.obj.toString(),CodeModel.class);
                    switch (isOk1.getMsg()){
                        case 1://绑定成功
                            T.showShort(getMContext(), "支付宝账户绑定成功");
                            // Success does not set the flag directly; it re-runs the lookup, and
                            // the flag changes only when that reply arrives as what 0.
                            getStoresetwithdrawalByType();
                            break;
                        case 0://空数据
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3://未登录或超时
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
                case 2://商户后台用户登录:根据支付表示删除提款账户信息
                    CodeModel isOk2 = JSON.parseObject(msg.obj.toString(),CodeModel.class);
                    switch (isOk2.getMsg()){
                        case 1://解绑成功
                            T.showShort(getMContext(), "支付宝账户解绑成功");
                            // As with binding, the flag returns to 0 only when the follow-up
                            // lookup answers with msg 0.
                            getStoresetwithdrawalByType();
                            break;
                        case 0://空数据
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3://未登录或超时
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
                case 3://商户后台用户登录:微信——根据商户账号获取提款账号
                    StoreWithdrawalAccountModel storeWithdrawalAccountModel3 = JSON.parseObject(msg.obj.toString(),StoreWithdrawalAccountModel.class);
                    switch (storeWithdrawalAccountModel3.getMsg()){
                        case 1://已绑定
                            // The WeChat lookup keeps no account details, only the flag and the
                            // button label.
                            wechatBindingFlag = 1;
                            btnClickBindingWechat.setText("解除绑定");
                            break;
                        case 0://未绑定
                            wechatBindingFlag = 0;
                            btnClickBindingWechat.setText("点击绑定");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3://未登录或超时
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
                case 4://C用户后台登录:商家端解除绑定微信
                    CodeModel isOk4 = JSON.parseObject(msg.obj.toString(),CodeModel.class);
                    switch (isOk4.getMsg()){
                        case 1://解绑成功
                            T.showShort(getMContext(), "微信账户解绑成功");
                            // The WeChat flag is refreshed the same way, through a new lookup that
                            // answers as what 3.
                            getStoresetwithdrawalByTypeWechat();
                            break;
                        case 0://空数据
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3://未登录或超时
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * 添加提款账户弹框
     * @param title 标题
     */
    private void tip1(String title) {

        // Each call inflates a fresh view and popup, so the account and name fields start empty
        // every time.
        View popWindowView1 = LayoutInflater.from(getMContext()).inflate(R.layout.view_alipay_binding,null);

        PopupWindow popWin = PopWinUtils.popWin(getMContext(),popWindowView1);

        TextView tvTitle = (TextView) popWindowView1.findViewById(R.id.tv_title);

        EditText etAlipayAccount = (EditText) popWindowView1.findViewById(R.id.et_alipayAccount);
        EditText etAlipayName = (EditText) popWindowView1.findViewById(R.id.et_alipayName);

        TextView tvLeft = (TextView) popWindowView1.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) popWindowView1.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvLeft.setText("取消");
        tvRight.setText("确定");

        tvLeft.setOnClickListener(v -> {
            popWin.dismiss();
        });
        // Confirm passes the trimmed inputs to addOrEditStoresetwithdrawal and closes the popup at
        // once without waiting for the reply; handler branch 1 reports the outcome later.
        tvRight.setOnClickListener(v -> {

            //绑定
            addOrEditStoresetwithdrawal(etAlipayAccount.getText().toString().trim(),etAlipayName.getText().toString().trim());

            popWin.dismiss();
        });

        // This second PopWinUtils call comes after both listeners are attached and takes ivWechat
        // as its view argument, whichever tab is selected.
        PopWinUtils.popWin(getMContext(), popWin, ivWechat, 0, 0, 0);
    }

    /**
     * 确认弹框
     * @param title 标题
     * @param content1 内容1
     * @param content2 内容2
     * @param i 0：支付宝解除绑定，1：微信绑定，2：微信解除绑定
     */
    private void tip2(String title,String content1,String content2,int i) {

        // Shared by three actions; the caller supplies the texts and the action code i.
        View popWindowView1 = LayoutInflater.from(getMContext()).inflate(R.layout.view_unbind_alipay,null);

        PopupWindow popWin = PopWinUtils.popWin(getMContext(),popWindowView1);

        TextView tvTitle = (TextView) popWindowView1.findViewById(R.id.tv_title);
        TextView tvContent1 = (TextView) popWindowView1.findViewById(R.id.tv_content1);
        TextView tvContent2 = (TextView) popWindowView1.findViewById(R.id.tv_content2);
        TextView tvLeft = (TextView) popWindowView1.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) popWindowView1.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent1.setText(content1);
        tvContent2.setText(content2);
        tvLeft.setText("取消");
        tvRight.setText("确定");

        tvLeft.setOnClickListener(v -> {
            popWin.dismiss();
        });
        // The confirm action is chosen by i: 0 deletes the Alipay account, 1 starts WeChat sign-in
        // through signInUtil, 2 unbinds WeChat, and any other value only closes the popup. For
        // example, a bound WeChat account clicked in widgetClick passes 2, so confirm calls
        // removeBindingWechat.
        tvRight.setOnClickListener(v -> {

            if (i == 0){//支付宝解除绑定
                delStoresetwithdrawalCardType();
            }else if (i == 1){//微信点击绑定
                signInUtil.weChatSignIn(getMContext());
            }else if (i == 2){//微信解除绑定
                removeBindingWechat();
            }

            // The popup closes after the request is started, whatever i was.
            popWin.dismiss();
        });

        PopWinUtils.popWin(getMContext(), popWin, ivWechat, 0, 0, 0);
    }
}
