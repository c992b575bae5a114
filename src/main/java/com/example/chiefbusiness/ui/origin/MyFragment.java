/*
 * Builds the merchant's "my" page: a header with the store logo, name and open status, a four-icon
 * shortcut grid, and rows that each start a settings or info activity. initView calls init1 to
 * fill the parallel icon and label lists before handing them to the grid adapter. The adapter
 * callback maps each clicked position back to a destination in that same order. setListener
 * registers the fragment on the bound rows, and widgetClick switches on the clicked view's id.
 * Each onResume posts the saved token to the store-info endpoint and repaints the header from the
 * reply, or sends the user to sign-in when the session is reported as expired.
 */
package com.example.chiefbusiness.ui.origin;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.MyClassListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.StoreBasicMessage;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.ShopOpeningProcessActivity;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.my3.BusinessStatusSettingActivity;
import com.example.chiefbusiness.ui.my3.OpinionAndFeedbackActivity;
import com.example.chiefbusiness.ui.my3.OrderSettingActivity;
import com.example.chiefbusiness.ui.my3.StoreManagement.StoreManagementActivity;
import com.example.chiefbusiness.ui.my3.currentAccount.AccountInformationActivity;
import com.example.chiefbusiness.ui.my3.myWallet.MyWalletActivity;
import com.example.chiefbusiness.ui.my3.print.PrintSetupActivity;
import com.example.chiefbusiness.utils.image.GlideUtil;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.system.AppUtils;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.CheckApkExist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.ll_businessStatus)
    LinearLayout llBusinessStatus;
    @BindView(R.id.tv_businessStatus)
    TextView tvBusinessStatus;
    @BindView(R.id.rv_origin4_one)
    RecyclerView rvOrigin4One;
    @BindView(R.id.rl_myWallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_feedBack)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_currentAccount)
    RelativeLayout rlCurrentAccount;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    @BindView(R.id.rl_currentversion)
    RelativeLayout rlCurrentversion;


    /**
     * Shared by the click branches; it only holds the most recent intent being started.
     */
    private Intent intent;
    private CheckApkExist checkApkExist;
    private MyClassListAdapter myClassListAdapter;
    /**
     * Icon resource ids for the grid. Index i pairs with the label at index i in strList, and both
     * lists must stay in the order the adapter callback switches on.
     */
    private List<Integer> intList;
    private List<String> strList;
    private GlideUtil glideUtil;
    @BindView(R.id.tv_serviceAgreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tv_privacyPolicy)
    TextView tvPrivacyPolicy;

    public MyFragment() {
    }

    /**
     * Tag for the log line written when the store-info request fails.
     */
    private final String TAG = "MyFragment";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };
    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_businessStatus://营业状态
                startActivity(new Intent(getMContext(), BusinessStatusSettingActivity.class));
                break;
            case R.id.rl_myWallet://我的钱包
                intent=new Intent(getMContext(), MyWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feedBack://意见反馈
                intent = new Intent(getMContext(), OpinionAndFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_currentAccount://账户信息
                intent = new Intent(getMContext(), AccountInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_serviceAgreement://服务协议
                // Both agreement labels open the same activity, and the "type" extra (1 here, 2
                // for the privacy policy) is the only thing that tells the two launches apart.
                intent = new Intent(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_privacyPolicy://隐私协议
                intent = new Intent(getMContext(), ShopOpeningProcessActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getStoreBasicMessage();

    }

    @Override
    public void initView(View rootView) {
        // Underlines the two agreement labels, whose clicks open the agreement screen in
        // widgetClick.
        tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        checkApkExist=new CheckApkExist();
        glideUtil=new GlideUtil();
        tvNumber3.setText(SPUtils.getTel(getMContext()));
        String versionName = AppUtils.getVersionName(getMContext());
        // Prefixes the version name, so a version name of 1.2.0 is shown as V1.2.0.
        tvNumber4.setText("V" + versionName);
        // Must run before the adapter is built, because intList and strList are passed to it on
        // the next line.
        init1();
        // The position follows the order in which init1 added entries: 0 is store management, 1 is
        // order settings, 2 is print setup and 3 is customer service. Any other position does
        // nothing.
        myClassListAdapter=new MyClassListAdapter(getMContext(), intList, strList, (position, item) -> {
            switch (position) {
                case 0://门店管理
                    intent = new Intent(getMContext(), StoreManagementActivity.class);
                    startActivity(intent);
                    break;
                case 1://点单设置
                    intent = new Intent(getMContext(), OrderSettingActivity.class);
                    startActivity(intent);
                    break;
                case 2://打印设置
                    intent = new Intent(getMContext(), PrintSetupActivity.class);
                    startActivity(intent);
                    break;
                case 3://客服中心
                    // Opens the chat link only when checkApkExist finds that package installed.
                    // Otherwise a long toast says the app is not installed on this device.
                    if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                    } else {
                        T.showLong(getMContext(), "本机未安装QQ应用");
                    }
                    break;
            }
        });
        // Four columns, so the four entries from init1 fill exactly one row.
        rvOrigin4One.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        rvOrigin4One.setAdapter(myClassListAdapter);
        // Keeps the list out of nested scrolling with its parent.
        rvOrigin4One.setNestedScrollingEnabled(false);

    }

    @Override
    public void setListener() {
        // Every row registers this fragment as its listener, so all clicks are handled by the id
        // switch in widgetClick.
        llBusinessStatus.setOnClickListener(this);
        rlMyWallet.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
        rlCurrentAccount.setOnClickListener(this);
        rlCurrentversion.setOnClickListener(this);
        tvServiceAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * Fills the icon and label lists in matching order and replaces any earlier lists. The
     * callback's position numbers depend on this order.
     */
    public void init1(){
        intList=new ArrayList<>();
        strList=new ArrayList<>();
        intList.add(R.mipmap.icon_store_management);
        intList.add(R.mipmap.icon_order_setting);
        intList.add(R.mipmap.icon_print_setup);
        intList.add(R.mipmap.icon_customer_service_centre);

        strList.add(getResources().getString(R.string.store_management));
        strList.add(getResources().getString(R.string.order_setting));
        strList.add(getResources().getString(R.string.print_setup));
        strList.add(getResources().getString(R.string.customer_service_center));

    }

    //获取商家信息数据的方法
    public void getStoreBasicMessage() {
        // The request body carries only the saved token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo" +
                        "/getStoreByStoreId.do",
                map, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        // The reply's msg code picks the branch: 1 fills the header, 0 does
                        // nothing, -1 shows a parameter-error toast, -3 ends the session, and any
                        // other code is ignored.
                        final StoreBasicMessage storeBasicMessage = JSON.parseObject(result, StoreBasicMessage.class);
                        switch (storeBasicMessage.getMsg()) {
                            case 0:// 获取失败
                                break;
                            case 1:// 获取成功
                                // getLogo() is appended to the file host (AppConstant.FILE), so it is
                                // expected to be a relative file name, not a full URL.
                                glideUtil.circleImage(getMContext(),AppConstant.FILE + storeBasicMessage.getJsonObject().getLogo(),ivHead);
                                tvStoreName.setText(storeBasicMessage.getJsonObject().getName());//商家名字
                                // An open status of 1 shows the "open" label; any other value,
                                // including 0, shows the "resting" label.
                                if (storeBasicMessage.getJsonObject().getOpenStatus() == 1) {
                                    tvBusinessStatus.setText("营业中");
                                } else {
                                    tvBusinessStatus.setText("休息中");
                                }
                                break;
                            case -1:// 参数错误
                                T.showShort(getMContext(), "参数错误");
                                break;
                            case -3:// 未登录或超时
                                // On an expired session this clears the saved token to an empty
                                // string, starts the sign-in screen, then closes OriginActivity
                                // through AppManager.
                                T.showShort(getMContext(), "未登录或超时");
                                SPUtils.setToken("",getMContext());
                                getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                                AppManager.finishActivity(OriginActivity.class);
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        // Network failures are only logged under TAG, and the header keeps
                        // whatever it showed before.
                        L.e(TAG, e.toString());
                    }
                });

    }


}
