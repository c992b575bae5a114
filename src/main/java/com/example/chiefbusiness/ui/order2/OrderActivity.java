/*
 * Shows a paged list of delivery orders fetched from the store server and lets the merchant act on
 * each row. List, rider and detail requests go out through NetRequest. Rider and list replies are
 * posted to the handler as messages (what 1 for rider info, what 2 for a list page with its page
 * number in arg1), and handleMessage parses them and updates ListData, the list the adapter draws.
 * onResume, a pull-down refresh and both EventBus subscribers reset page to 1 and reload.
 * Load-more steps page up to pageMax, which is taken from the last successful list reply.
 */
package com.example.chiefbusiness.ui.order2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.CompletedOrderListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.RriderInfoModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent2;
import com.example.chiefbusiness.bean.TimeMessageEvent2;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CheckApkExist;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a single-column RecyclerView inside a SmartRefreshLayout, inflated from the
 * completed-orders layout. Row actions dial numbers, open the map screen, print an order or fetch
 * order details for a spending breakdown popup.
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private CompletedOrderListAdapter completedOrderListAdapter;
    /**
     * Passed to the adapter's constructor and afterwards changed only in place (clear/addAll),
     * each time followed by notifyDataSetChanged, so the adapter and the handler work on the same
     * rows.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    /**
     * Holds the parsed page only in the handler's what 0 branch before it is copied into ListData.
     */
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    private OrderListModel orderListModel;
    /**
     * One Intent object reused for every map launch; each launch rewrites the same two extras and
     * the target class before startActivity.
     */
    private Intent intent;
    private CheckApkExist checkApkExist;
    /**
     * 页号 pageIndex
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful list reply, so a load-more gesture before then takes the
     * "no more data" branch.
     */
    private int pageMax;
    /**
     * Empty strings mean no date filter; getOrderList sends start and end only when both are
     * non-empty.
     */
    private String startDate = "",endDate = "";
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    /**
     * 该笔订单商家活动优惠支出总金额
     */
    private double actiExpenditureMoney = 0;

    protected final String TAG = "CompletedFragment";
    @Override
    public int bindLayout() {
        return R.layout.fragment_completed;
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
        // The Intent and the installed-app checker must exist before setAdapter, because the row
        // callbacks use both.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        dropDown();
        setAdapter();
    }
    @Override
    public void onResume() {
        super.onResume();
        //App回退至本界面重新刷新界面
        ListData.clear();
        // Page 1 replies clear ListData again in the handler, so a reload never stacks a second
        // copy of the first page.
        page = 1;
        getOrderList(page);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void setListener() {

    }

    /**
     * 该功能尚未开启弹窗
     */
    private void tips() {
        View view1 = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow popupWindow1 = PopWinUtils.popWin(getMContext(), view1);

        ImageView ivClose = view1.findViewById(R.id.iv_close);
        PopupWindow finalPopupWindow1 = popupWindow1;
        ivClose.setOnClickListener(view2 -> {
            finalPopupWindow1.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow1, srlRefresh, 0,0,0);
    }

    /**
     * 刷新
     */
    public void dropDown() {
        // Pull-down resets to page 1 and empties the list before requesting, so the reply rebuilds
        // the list from scratch.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            ListData.clear();
            page = 1;
            getOrderList(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: pageCount 3 from the server, so page goes 1 → 2 → 3 on successive
            // load-mores; at 3 the toast shows and the footer is closed without a request.
            if (page < pageMax) {
                page = page + 1;
                getOrderList(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to confirm the
     * call.
     */
    private void callThePhone(String phoneNum) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phoneNum));
        startActivity(intent);
    }

    public void setAdapter() {
        // The adapter receives eleven position callbacks in a fixed order; each looks up its row
        // in ListData by the position the adapter reports.
        completedOrderListAdapter = new CompletedOrderListAdapter(getMContext(), ListData, position -> {
            try {
                // Empty coordinates are caught by the equals checks, while a missing delivery
                // record or null coordinate throws NullPointerException, which the catch turns
                // into the same toast.
                if (!ListData.get(position).getUsertoorderdelivery().getUserLongitude().equals("") && !ListData.get(position).getUsertoorderdelivery().getUserLatitude().equals("")) {
                    intent.putExtra("userLongitude", ListData.get(position).getUsertoorderdelivery().getUserLongitude());
                    intent.putExtra("userLatitude", ListData.get(position).getUsertoorderdelivery().getUserLatitude());
                    intent.setClass(getMContext(), LocationAddressActivity.class);
                    startActivity(intent);
                } else {
                    T.showShort(getMContext(), "顾客地址不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "顾客地址不存在");
            }
        }, position -> {
            tips();
        }, position -> {
            try {
                // A null phone number reaches the catch and an empty one the else branch; both
                // show the same message.
                if (!ListData.get(position).getUserPhone().equals("")) {
                    callThePhone(ListData.get(position).getUserPhone());
                } else {
                    T.showShort(getMContext(), "用户手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "用户手机号码不存在");
            }
        }, position -> {
            //查询订单详细信息
            getOrderDetail(ListData.get(position).getId());
        }, position -> {
            T.showShort(getMContext(),"第"+position+"项平台服务费");
        }, position -> {
            //判断是否安装QQ
            if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                T.showLong(getMContext(), "本机未安装QQ应用");
            }
        }, position -> {
            T.showShort(getMContext(),"第"+position+"项打印");
            // Appending the id to "" turns the numeric id into the String that print expects.
            print(ListData.get(position).getId()+"");
        }, position -> {
            T.showShort(getMContext(),"第"+position+"项出餐完成");
        }, position -> {
            T.showShort(getMContext(),"第"+position+"项回复催单");
        }, position -> {
            try {
                // Passes the delivery record's getUserId value as riderId; a null delivery record
                // lands in the catch.
                getRriderInfo(ListData.get(position).getUsertoorderdelivery().getUserId());
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手地址不存在");
            }
        }, position -> {
            try {
                // Same null and empty handling as the customer phone, applied to the rider's phone
                // number.
                if (!ListData.get(position).getUsertoorderdelivery().getRiderPhone().equals("")) {
                    callThePhone(ListData.get(position).getUsertoorderdelivery().getRiderPhone());
                } else {
                    T.showShort(getMContext(), "骑手手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手手机号码不存在");
            }
        }, position -> {
            //暂不开放
            tips();
        });
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(completedOrderListAdapter);
        // Nested scrolling is turned off so the RecyclerView's scrolling does not take part in the
        // nested-scrolling exchange with its parent.
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 查询骑手信息
     * riderId 骑手id
     */
    public void getRriderInfo(long riderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("riderId", riderId + "");
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------" + logParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getRriderInfo.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = 1;
                        // Routing the result through the handler moves the UI work into
                        // handleMessage on the looper the handler was created on.
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });
    }

    /**
     * 打印订单
     */
    public void print(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("token", SPUtils.getToken(getMContext()));
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------" + logParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        // Codes 1, 0, -1 and -3 each map to a toast; any other code shows nothing.
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        int msg = codeModel.getMsg();
                        switch (msg) {
                            case 1:
                                T.showShort(getMContext(), "操作成功");
                                break;
                            case 0:
                                T.showShort(getMContext(), "空数据");
                                break;
                            case -1:
                                T.showShort(getMContext(), "参数错误");
                                break;
                            case -3:
                                T.showShort(getMContext(), "未登录或超时");
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });
    }

    /**
     * 查询外卖订单列表
     * pageIndex 页号
     * pageNum 每页记录数
     * start 开始时间，非必传参数
     * end 结束时间，非必传参数
     */
    public void getOrderList(int memu) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex", memu + "");
        params.put("pageNum", "10");
        params.put("status", "3,-3");
        params.put("source", "0");
        if (!startDate.equals("") && !endDate.equals("")) {
            params.put("start", startDate);
            params.put("end", endDate);
        }
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------" + logParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = 2;
                        // arg1 carries the requested page so the handler can tell a first page
                        // (clear, then add) from a later one (add only).
                        msg.arg1 = memu;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });
        // The refresh or load-more indicator is closed right after the request is queued, without
        // waiting for the reply; page 1 uses the refresh indicator, other pages the footer.
        if (memu == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * 查询外卖订单详细信息
     * id 外卖订单id
     */
    public void getOrderDetail(long orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", orderId + "");
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------" + logParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do",
                params, new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);
                        OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                        int msg = orderDetailsModel.getMsg();
                        switch (msg) {
                            case 1:
                                tips3("商家活动支出", "知道了", orderDetailsModel);
                                break;
                            case 0:
                                T.showShort(getMContext(), "查询外卖订单详细信息空数据");
                                break;
                            case -1:
                                T.showShort(getMContext(), "查询外卖订单详细信息参数错误");
                                break;
                            case -3:
                                // Code -3 clears the stored token and opens the sign-in screen, so
                                // later requests are not sent with the old token.
                                SPUtils.setToken("", getMContext());
                                startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            default:
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e) {
                        L.e(TAG, e.toString());
                    }
                });
    }

    /**
     * 商家支出明细弹窗
     */
    private void tips3(String titleTxt, String btnKnow, OrderDetailsModel orderDetailsModel) {
        View view1 = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow1 = PopWinUtils.popWin(getMContext(), view1);
        TextView tvTitle = view1.findViewById(R.id.tv_title);
        TextView tvMoney1 = view1.findViewById(R.id.tv_money1);
        TextView tvMoney2 = view1.findViewById(R.id.tv_money2);
        TextView tvMoney3 = view1.findViewById(R.id.tv_money3);
        TextView tvMoney4 = view1.findViewById(R.id.tv_money4);
        TextView tvMoney5 = view1.findViewById(R.id.tv_money5);
        TextView tvMoney6 = view1.findViewById(R.id.tv_money6);
        TextView tvMoney7 = view1.findViewById(R.id.tv_money7);
        TextView tvMoney8 = view1.findViewById(R.id.tv_money8);
        TextView tvMoney9 = view1.findViewById(R.id.tv_money9);
        TextView tvMoney10 = view1.findViewById(R.id.tv_money10);
        TextView tvMoney11 = view1.findViewById(R.id.tv_money11);
        TextView tvMoney12 = view1.findViewById(R.id.tv_money12);
        TextView tvMoney13 = view1.findViewById(R.id.tv_money13);
        TextView tvMoney14 = view1.findViewById(R.id.tv_money14);
        TextView tvTotalMoney1 = view1.findViewById(R.id.tv_totalMoney1);
        Button btnKnow2 = view1.findViewById(R.id.btn_know);

        tvTitle.setText(titleTxt);
        btnKnow2.setText(btnKnow);

        discountInfoBeans.clear();
        // After this line the field refers to the reply's own list; the loop below reads from it
        // by index.
        discountInfoBeans = orderDetailsModel.getDiscountInfo();

        actiExpenditureMoney = 0;

        // Types 0, 1, 3, 4 and 5 each have their own views, and any other type is skipped
        // entirely. If two entries share a type, the later one overwrites the text, but both are
        // added to the total.
        for (int i = 0; i < orderDetailsModel.getDiscountInfo().size(); i++) {
            if (discountInfoBeans.get(i).getType() == 0) {
                // Amounts arrive in hundredths and are multiplied by 0.01 for display; for example
                // an overPrice of 3000 shows as 30 and a deductPrice of 500 as 5.
                tvMoney1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney3.setText("¥" + BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 1) {
                tvMoney4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney6.setText("¥" + BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 3) {
                // Types 3 and 5 show only a deduction and the store's share, with no threshold
                // amount.
                tvMoney7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney8.setText("¥" + BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 4) {
                tvMoney9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney11.setText("¥" + BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 5) {
                tvMoney12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney13.setText("¥" + BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            }
        }

        // The store's delivery share is shown on its own line and also counted in the total.
        tvMoney14.setText("¥" + BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"));
        actiExpenditureMoney += orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();

        // Example: one type 0 entry with storePay 150 and storeDeliveryPay 200 give
        // actiExpenditureMoney 350.0, and 350.0 × 0.01 shows a total of 3.5.
        tvTotalMoney1.setText(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"));

        PopupWindow finalPopupWindow = popupWindow1;
        btnKnow2.setOnClickListener(view2 -> finalPopupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow1, rvEstoreRsecurities, 0,0,0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is what lets the two @Subscribe methods below receive events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering a subscriber the bus does not currently
        // hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui程序线程接收消息
    public void receiveTimeEvent2(TimeMessageEvent2 event) {
        // Only flag 1 applies a date range. The new dates are stored before getOrderList runs, so
        // this same request already carries start and end.
        if (event.getFlag() == 1) {
            startDate = event.getStartTime();
            endDate = event.getEndTime();
            ListData.clear();
            page = 1;
            getOrderList(page);
            L.e(TAG, startDate + "," + endDate);
        }
    }

    //App运行中切换界面进行刷新
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui程序线程接收消息
    public void SwitchFragment5(SwitchFragmentMessageEvent2 event) {
        // Flag 1 reloads from page 1 with whatever date range is currently stored.
        if (event.getFlag() == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
        }
    }
    /**
     * Created during field initialisation together with the activity, so handleMessage runs on
     * that thread's looper and may touch views and ListData.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Parses with Gson, replaces ListData with the page in reversed order and
                    // hides the list only when the reply is empty and page is 0.
                    orderListModel = new Gson().fromJson(msg.obj.toString(), OrderListModel.class);
                    ListData.clear();
                    listSize = orderListModel.getJsonObjectList();
                    if (orderListModel.getJsonObjectList() == null || orderListModel.getJsonObjectList().size() <= 0) {
                        if (page == 0) {
                            rvEstoreRsecurities.setVisibility(View.GONE);
                        }
                    } else {
                        rvEstoreRsecurities.setVisibility(View.VISIBLE);
                        ListData.addAll(listSize);
                        Collections.reverse(ListData);
                        System.out.println("----------------ListData-----" + ListData.size());
                        completedOrderListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    // A rider reply with code 1 opens the map screen with the rider's coordinates
                    // under the same extra keys used for the customer address.
                    RriderInfoModel rriderInfoModel = JSON.parseObject(msg.obj.toString(), RriderInfoModel.class);
                    int code1 = rriderInfoModel.getMsg();
                    switch (code1) {
                        case 1:
                            try {
                                if (!rriderInfoModel.getLongitude().equals("") && !rriderInfoModel.getLatitude().equals("")) {
                                    intent.putExtra("userLongitude", rriderInfoModel.getLongitude());
                                    intent.putExtra("userLatitude", rriderInfoModel.getLatitude());
                                    intent.setClass(getMContext(), LocationAddressActivity.class);
                                    startActivity(intent);
                                } else {
                                    T.showShort(getMContext(), "骑手地址不存在");
                                }
                            } catch (NullPointerException e) {
                                T.showShort(getMContext(), "骑手地址不存在");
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
                        default:
                            break;
                    }
                    break;
                case 2:
                    // This local variable shadows the orderListModel field, which this branch
                    // leaves unchanged.
                    OrderListModel orderListModel = JSON.parseObject(msg.obj.toString(), OrderListModel.class);
                    int code2 = orderListModel.getMsg();
                    switch (code2) {
                        case 1:
                            // pageMax is updated only on code 1, so failed replies keep the
                            // previous page limit for load-more.
                            pageMax = orderListModel.getPageCount();
                            // Appends rather than replaces, so page 2 lands after page 1; every
                            // page-1 reply clears ListData first so a refresh does not duplicate
                            // rows.
                            if (msg.arg1 == 1) {
                                ListData.clear();
                            }
                            ListData.addAll(orderListModel.getJsonObjectList());
                            completedOrderListAdapter.notifyDataSetChanged();
                            break;
                        case 0:
                            // On an empty reply the list is redrawn with whatever ListData already
                            // holds; the null check covers a reply that arrives before setAdapter
                            // has run.
                            if (completedOrderListAdapter != null) {
                                completedOrderListAdapter.notifyDataSetChanged();
                            }
                            break;
                        case -1:
                            T.showShort(getMContext(), "查询进行中订单参数错误");
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
}
