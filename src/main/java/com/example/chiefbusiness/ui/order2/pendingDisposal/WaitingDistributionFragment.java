/*
 * Shows the store's pending-delivery orders in a paged, pull-to-refresh list and handles each
 * row's buttons. Loading and reloading go through getOrderList, which appends one page of server
 * results to the shared ListData list; every reload first clears that list and resets page to 1.
 * Row buttons either open popup dialogs (tips1 to tips4) or start server calls (finishMeal,
 * noticeReceiveOrder, modifyOrder, fulfillOrder, getOrderDetail). A successful call, or an
 * EventBus event carrying the matching flag, sends control back to the same clear-and-reload
 * sequence. EventBus registration spans onCreate to onDestroy.
 */
package com.example.chiefbusiness.ui.order2.pendingDisposal;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.WaitingDistributionListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.AdapterNotifyRefreshMessageEvent1;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.FinishMealMessageEvent;
import com.example.chiefbusiness.bean.JPushNotifyMessageEvent;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.OrderNumMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent1;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.Business2FragmentInterface;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.order2.LocationAddressActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CheckApkExist;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every server call below posts a form that carries the saved token and switches on the integer
 * msg code of the reply. Code 1 is treated as success, and -3 as a failed or expired login.
 */
public class WaitingDistributionFragment extends BaseFragment {


    /**
     * Supplied by the host through setOnButtonClick and called only after a successful edit in
     * modifyOrder; that call has no null check, so the host must set it before an edit can
     * succeed.
     */
    private Business2FragmentInterface business2FragmentInterface;

    private WaitingDistributionListAdapter waitingDistributionListAdapter;

    /**
     * Holds every page loaded so far and backs each adapter this fragment builds. Load-more
     * appends to it and reloads clear it, so an adapter rebuilt later still sees the same list
     * object.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();

    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;

    private Intent intent;

    /**
     * The page most recently requested. Reloads reset it to 1, and the load-more listener raises
     * it by one for each further page.
     */
    private int page = 1;

    private CheckApkExist checkApkExist;

    /**
     * Total page count from the last successful list reply. It stays 0 until one arrives, so
     * load-more before then always reports that no more data exists.
     */
    private int pageMax;

    /**
     * Holds the discount entries of the last order shown by tips3; it is replaced on each call.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();

    /**
     * Running sum, in the server's raw amount units, of the store-paid parts of the order shown in
     * tips3. It is reset to 0 at the start of each call and divided by 100 only when displayed.
     */
    private double actiExpenditureMoney = 0.00;

    protected final String TAG = "WaitingDistributionFragment";

    @Override
    public int bindLayout() {
        return R.layout.fragment_waiting_distribution;
    }

    @Override
    public void initView(View view) {
        // The same Intent object is reused for every map launch; its two coordinate extras are
        // simply overwritten on each click.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        // The adapter must exist before dropDown and onResume run, because both call
        // notifyDataSetChanged on it without a null check.
        setAdapter(ListData);
        dropDown();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears and refetches page 1 every time the fragment becomes visible, so returning from
        // another screen always shows fresh data rather than appending a duplicate first page.
        ListData.clear();
        waitingDistributionListAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList(page);

    }

    /**
     * Builds a new adapter over the field this.ListData, not over the parameter that shadows it,
     * and attaches it to the RecyclerView. The lambdas are passed by position, so which button
     * each one serves depends on the order of the adapter constructor's parameters.
     */
    public void setAdapter(List<OrderListModel.JsonObjectListBean> ListData) {
        waitingDistributionListAdapter = new WaitingDistributionListAdapter(getMContext(), this.ListData,
                position -> {
                    // Opens the map screen with the customer's coordinates. A missing delivery
                    // object or coordinate raises a NullPointerException, which shows the same
                    // missing-address toast as an empty coordinate does.
                    OrderListModel.JsonObjectListBean model = this.ListData.get(position);
                    try {
                        // Both longitude and latitude must be non-empty. If either one is empty,
                        // no screen is opened.
                        if (!model.getUsertoorderdelivery().getUserLongitude().equals("") && !model.getUsertoorderdelivery().getUserLatitude().equals("")) {
                            intent.putExtra("userLongitude", model.getUsertoorderdelivery().getUserLongitude());
                            intent.putExtra("userLatitude", model.getUsertoorderdelivery().getUserLatitude());
                            intent.setClass(getMContext(), LocationAddressActivity.class);
                            startActivity(intent);
                        } else {
                            com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "顾客地址不存在");
                        }
                    } catch (NullPointerException e) {
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "顾客地址不存在");
                    }
                },
                position -> {
                    tips();
                },
                position -> {
                    // Opens the dialer for the customer's phone. A null phone is caught and gets
                    // the same toast as an empty one.
                    String phone;
                    try {
                        if (!this.ListData.get(position).getUserPhone().equals("")) {
                            phone = this.ListData.get(position).getUserPhone();
                            callThePhone(phone);
                        } else {
                            com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "用户手机号码不存在");
                        }
                    } catch (NullPointerException e) {
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "用户手机号码不存在");
                    }
                },
                position -> {

                    // Fetches the full order first, because tips3 needs the discount list and the
                    // delivery share that the list row does not carry.
                    getOrderDetail(this.ListData.get(position).getId());

                },
                position -> tips4("平台服务费",
                        "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元",
                        "知道了", position),
                position -> {
                    // The chat link is opened only if the QQ package is installed on the device;
                    // otherwise a long toast is shown.
                    if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1"));// uin是发送过去的qq号码
                        startActivity(intent);
                    } else
                        com.example.chiefbusiness.utils.feedback.T.showLong(getMContext(), "本机未安装QQ应用");
                },
                position -> {

                },
                position -> tips1("温馨提示", "确定出餐完成吗？", position, 2),
                position -> {

                },
                position -> tips1("温馨提示", "确定通知抢单吗？", position, 3),
                position -> tips2("修改订单", position),
                position -> {
                    // Unlike the other confirm buttons, this one passes the order id at click
                    // time, so it goes to the five-argument tips1, whose confirm handles only sign
                    // 4.
                    tips1("温馨提示", "确定完成订单吗？", this.ListData.get(position).getId(), position, 4);
                }
        );
        // A one-column grid, which lays out like a vertical list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(waitingDistributionListAdapter);
        // Nested scrolling is switched off so the list's scrolling does not nest into the refresh
        // layout's own scrolling.
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Shows a fixed informational popup, anchored on the refresh layout, that only has a close
     * icon.
     */
    private void tips() {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * Confirmation popup with cancel and confirm buttons, anchored on the RecyclerView. Only sign
     * 4 does anything here, completing order id at position; any other sign just closes the popup.
     */
    private void tips1(String title, String content, int id, int position, int sign) {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_left = dialogView.findViewById(R.id.tv_left);
        TextView tv_right = dialogView.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(view -> popupWindow.dismiss());
        tv_right.setText("确定");
        // The popup is dismissed after the request is sent, whatever the sign, so the confirm
        // button never leaves it open.
        tv_right.setOnClickListener(view -> {
            switch (sign) {
                case 4:
                    fulfillOrder(id, position);
                    break;
            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Edit dialog pre-filled with the row's name, address, phone and remark. Confirm sends all
     * four trimmed fields to modifyOrder, including any the user left blank, and closes the
     * dialog.
     */
    private void tips2(String title, int position) {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_modify_order, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        EditText et_userName = dialogView.findViewById(R.id.et_userName);
        EditText et_receivingAddress = dialogView.findViewById(R.id.et_receivingAddress);
        EditText et_mobileNum = dialogView.findViewById(R.id.et_mobileNum);
        EditText et_orderRemark = dialogView.findViewById(R.id.et_orderRemark);
        TextView tv_left = dialogView.findViewById(R.id.tv_left);
        TextView tv_right = dialogView.findViewById(R.id.tv_right);
        // Each field sits in its own try block, so a null value in one field leaves that box empty
        // without stopping the others from filling.
        try {
            if (!this.ListData.get(position).getUserName().equals("")) {
                et_userName.setText(this.ListData.get(position).getUserName());
            }
        } catch (NullPointerException e) {
        }
        try {
            if (!this.ListData.get(position).getUserAddress().equals("")) {
                et_receivingAddress.setText(this.ListData.get(position).getUserAddress());
            }
        } catch (NullPointerException e) {
        }
        try {
            if (!this.ListData.get(position).getUserPhone().equals("")) {
                et_mobileNum.setText(this.ListData.get(position).getUserPhone());
            }
        } catch (NullPointerException e) {
        }
        try {
            if (!this.ListData.get(position).getMemo().equals("")) {
                et_orderRemark.setText(this.ListData.get(position).getMemo());
            }
        } catch (NullPointerException e) {
        }
        tv_title.setText(title);
        tv_left.setText("取消");
        tv_right.setText("确定");
        tv_left.setOnClickListener(view -> popupWindow.dismiss());
        tv_right.setOnClickListener(view -> {
            modifyOrder(this.ListData.get(position).getId(), et_userName.getText().toString().trim(), et_receivingAddress.getText().toString().trim(), et_mobileNum.getText().toString().trim(), et_orderRemark.getText().toString().trim());
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * Requests one page of 10 orders filtered by status 1, source 0 and refundStatus 0, and on
     * success appends them to ListData. It does not clear the list, so callers that reload from
     * page 1 must clear it first.
     */
    public void getOrderList(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getContext()));
        params.put("pageIndex", page + "");
        // Page size is fixed at 10; pageMax from the reply is measured in pages of this size.
        params.put("pageNum", "10");
        params.put("status", "1");
        params.put("source", "0");
        params.put("refundStatus", "0");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                // Code -3 is ignored here, unlike the action calls, which clear the token and open
                // the sign-in screen.
                switch (orderListModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    case 0:
                        // An empty result still reports a count of 0 on the bus, so any listener
                        // of order counts is updated when the list becomes empty.
                        EventBus.getDefault().post(new OrderNumMessageEvent(2, 0));
                        if (waitingDistributionListAdapter != null) {
                            waitingDistributionListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case 1:
                        EventBus.getDefault().post(new OrderNumMessageEvent(2, orderListModel.getAllCount()));
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // For example, an allCount of 23 with 10 per page would be answered with a
                        // pageCount; load-more keeps going while page is below that value.
                        pageMax = orderListModel.getPageCount();
                        OrderListModel.JsonObjectListBean jsonObjectListBean;
                        for (int i = 0; i < orderListModel.getJsonObjectList().size(); i++) {
                            jsonObjectListBean = orderListModel.getJsonObjectList().get(i);
                            ListData.add(jsonObjectListBean);
                        }
                        waitingDistributionListAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
        // The refresh or load-more indicator is closed as soon as postFormRequest returns, without
        // waiting for either callback. Page 1 ends a pull-to-refresh, and any other page ends a
        // load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * Fetches the order's print text from the server and prints it on the device through PrintUtil
     * with mode 1. Codes -3, -1 and 0 only show a toast.
     */
    public void getPrintContent(final String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getContext()));
        params.put("orderId", orderId);
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (printContentsModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "订单不存在");
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "待配送订单获取打印内容成功");
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        PrintUtil.printText(printContentsModel.getPrintContent(), getMContext(), 1);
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
     * Asks the server to print the order itself. Code 0 is reported as no bound printer, and
     * nothing is printed on the device.
     */
    public void print(final String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未找到已绑定的打印机");
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "待配送订单打印订单成功");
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
     * Wires pull-to-refresh and load-more on the refresh layout; it is called once from initView.
     */
    public void dropDown() {
        // A pull clears the list, fetches page 1 and rebuilds the adapter over the same cleared
        // list.
        srlRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            ListData.clear();
            waitingDistributionListAdapter.notifyDataSetChanged();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        });
        // With pageMax 3: pages 2 and 3 load on two pulls, and the third pull finds page equal to
        // pageMax, shows the no-more-data toast and closes the indicator itself, since no request
        // will run.
        srlRefresh.setOnLoadmoreListener((RefreshLayout refreshLayout) -> {
            if (page < pageMax) {
                page++;
                getOrderList(page);
            } else {
                com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    /**
     * ACTION_CALL places the call directly, which Android allows only with the CALL_PHONE
     * permission.
     */
    private void callPhone(String mobile) {
        Intent userPhone = new Intent();
        userPhone.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + mobile);
        userPhone.setData(data);
        startActivity(userPhone);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private void callThePhone(String mobile) {
        Intent userPhone = new Intent();
        userPhone.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        userPhone.setData(data);
        startActivity(userPhone);
    }

    /**
     * Four-argument confirmation popup, anchored on the refresh layout. Sign 2 marks the meal
     * ready and sign 3 asks couriers to take the order; sign 1 and unknown signs only close the
     * popup.
     */
    private void tips1(String title, String content, int position, int sign) {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView tv_left = dialogView.findViewById(R.id.tv_left);
        TextView tv_right = dialogView.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(view -> popupWindow.dismiss());
        tv_right.setText("确定");
        // The order id is read from ListData when confirm is tapped, not when the popup opens, so
        // a reload in between could move that position to a different order.
        tv_right.setOnClickListener(view -> {
            switch (sign) {
                case 1:
                    break;
                case 2:
                    finishMeal(this.ListData.get(position).getId(), position);
                    break;
                case 3:
                    noticeReceiveOrder(this.ListData.get(position).getId());
                    break;
            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * Asks the server to notify couriers to grab order id. Only toasts follow, and the list is not
     * reloaded.
     */
    public void noticeReceiveOrder(final long id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/noticeGrapOrder.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        // On an expired login the saved token is overwritten with an empty string
                        // before the sign-in screen opens; finishMeal, fulfillOrder, modifyOrder
                        // and getOrderDetail follow the same pattern.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "通知配送员接单未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "通知配送员接单参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "通知配送员接单空数据");
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "通知配送员接单成功");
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
     * Sends the edited name, address, phone and memo for order id. On success it notifies the host
     * and reloads the list from page 1.
     */
    public void modifyOrder(final long id, String userName, String userAddress, String userPhone, String memo) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        params.put("userName", userName);
        params.put("userAddress", userAddress);
        params.put("userPhone", userPhone);
        params.put("memo", memo);
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditUsertoorder.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "修改订单未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "修改订单参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "修改订单空数据");
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "修改订单成功");
                        // The host callback runs before the local reload, so the host can refresh
                        // its own views alongside this list.
                        business2FragmentInterface.modifyOrder();
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        setAdapter(ListData);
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
     * Loads one order's details and, on success, opens the merchant activity expenditure popup
     * built from them.
     */
    public void getOrderDetail(final long id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                switch (orderDetailsModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "查询外卖订单详细信息空数据");
                        break;
                    case 1:
                        tips3("商家活动支出", "知道了", orderDetailsModel);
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
     * Marks order id as ready. On success it reloads the list and posts FinishMealMessageEvent
     * with flag 1; this fragment reloads only on flag 2, so its own post does not trigger a second
     * reload here.
     */
    public void finishMeal(final int id, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        L.e(TAG, params + "");
        System.out.println("-------------------map:" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/toReadyGoods.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    default:
                        break;
                    // -6 means the order is already in the ready state, and 0 shows the server's
                    // info text as it arrives.
                    case -6:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "当前已经是出餐完成状态");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), codeModel.getInfo());
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "出餐完成成功");
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        setAdapter(ListData);
                        EventBus.getDefault().post(new FinishMealMessageEvent(1));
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
     * Marks order id as complete and, on success, reloads the list from page 1 with a rebuilt
     * adapter; other codes only show a toast.
     */
    private void fulfillOrder(long id, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/updateUsertoorderToComplete.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    default:
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "完成订单未登录或超时");
                        break;
                    case -1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "完成订单参数错误");
                        break;
                    case 0:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "完成订单空数据");
                        break;
                    case 1:
                        com.example.chiefbusiness.utils.feedback.T.showShort(getMContext(), "完成订单成功");
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        setAdapter(ListData);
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
     * Fills the expenditure popup from the order's discount entries. Each type 0, 1, 3, 4 and 5
     * has its own row of boxes; types 3 and 5 show only a deduction and the store's share. Entries
     * of any other type are neither shown nor added to the total.
     */
    private void tips3(String title, String content, OrderDetailsModel orderDetailsModel) {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_money1 = dialogView.findViewById(R.id.tv_money1);
        TextView tv_money2 = dialogView.findViewById(R.id.tv_money2);
        TextView tv_money3 = dialogView.findViewById(R.id.tv_money3);
        TextView tv_money4 = dialogView.findViewById(R.id.tv_money4);
        TextView tv_money5 = dialogView.findViewById(R.id.tv_money5);
        TextView tv_money6 = dialogView.findViewById(R.id.tv_money6);
        TextView tv_money7 = dialogView.findViewById(R.id.tv_money7);
        TextView tv_money8 = dialogView.findViewById(R.id.tv_money8);
        TextView tv_money9 = dialogView.findViewById(R.id.tv_money9);
        TextView tv_money10 = dialogView.findViewById(R.id.tv_money10);
        TextView tv_money11 = dialogView.findViewById(R.id.tv_money11);
        TextView tv_money12 = dialogView.findViewById(R.id.tv_money12);
        TextView tv_money13 = dialogView.findViewById(R.id.tv_money13);
        TextView tv_money14 = dialogView.findViewById(R.id.tv_money14);
        TextView tv_totalMoney1 = dialogView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = dialogView.findViewById(R.id.btn_know);
        tv_title.setText(title);
        btn_know.setText(content);
        discountInfoBeans.clear();
        discountInfoBeans = orderDetailsModel.getDiscountInfo();
        actiExpenditureMoney = 0.00;
        // If two entries share a type, the later one overwrites that row's boxes, while both store
        // shares are still added to the total.
        for (int j = 0; j < orderDetailsModel.getDiscountInfo().size(); j++) {
            if (discountInfoBeans.get(j).getType() == 0) {
                // Amounts arrive in hundredths and are multiplied by 0.01 for display, so an
                // overPrice of 3000 shows as 30.
                tv_money1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getOverPrice(), "0.01"));
                tv_money2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getDeductPrice(), "0.01"));
                tv_money3.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(j).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(j).getStorePay();
            } else if (discountInfoBeans.get(j).getType() == 1) {
                tv_money4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getOverPrice(), "0.01"));
                tv_money5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getDeductPrice(), "0.01"));
                tv_money6.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(j).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(j).getStorePay();
            } else if (discountInfoBeans.get(j).getType() == 3) {
                tv_money7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getDeductPrice(), "0.01"));
                tv_money8.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(j).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(j).getStorePay();
            } else if (discountInfoBeans.get(j).getType() == 4) {
                tv_money9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getOverPrice(), "0.01"));
                tv_money10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getDeductPrice(), "0.01"));
                tv_money11.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(j).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(j).getStorePay();
            } else if (discountInfoBeans.get(j).getType() == 5) {
                tv_money12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(j).getDeductPrice(), "0.01"));
                tv_money13.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(j).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(j).getStorePay();
            }
        }
        // The store's share of delivery always takes part, even when there are no discount entries
        // at all.
        tv_money14.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"))));
        actiExpenditureMoney += orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();
        // Worked example: store shares 200 and 150 plus a delivery share of 300 give 650, shown as
        // -6.50.
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"))));
        btn_know.setOnClickListener(view -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Fills the platform service fee popup for the row at position. The rule text comes from the
     * row's commission JSON, and the fee shown is the row's servicePrice multiplied by 0.01.
     */
    private void tips4(String title, String rule, String content, int position) {
        final View dialogView = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), dialogView);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        TextView tv_rule = dialogView.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure = dialogView.findViewById(R.id.tv_activityExpenditure);
        TextView tv_money = dialogView.findViewById(R.id.tv_money);
        TextView tv_totalMoney1 = dialogView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = dialogView.findViewById(R.id.btn_know);
        String s = rule;
        try {
            L.e(TAG, "ServiceCommissionJson：" + ListData.get(position).getServiceCommissionJson());
            Map<String, Double> map = new HashMap<>();
            // Gson turns every JSON number in this map into a Double. A null or absent JSON gives
            // a null map, and the next line's lookup then throws the NullPointerException caught
            // below.
            map = new Gson().fromJson(ListData.get(position).getServiceCommissionJson(), map.getClass());
            // Comparing a Double from the map with 0 unboxes it, so a missing comMethod key also
            // throws the NullPointerException caught below.
            if (map.get("comMethod") == 0) {
                // Method 0 is a percentage with a minimum. For example, comRate 5 and lowestAmount
                // 300 give a rule ending in 5% and a minimum of 3.00 yuan.
                s = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" + new Double(map.get("comRate")).intValue() + "%，最低"
                        + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double(map.get("lowestAmount")).intValue(), "0.01")))
                        + "元";
            } else if (map.get("comMethod") == 1) {
                // Method 1 is a fixed fee per order; a comAmount of 250 shows as 2.50 yuan. A
                // comMethod other than 0 or 1 leaves the rule text passed in.
                s = "抽成规则：每单固定" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double(map.get("comAmount")).intValue(), "0.01"))) + "元";
            }
            // a missing fee field keeps any rule text already built above
            int payMoney = new Double(map.get("comGoodsPrice")).intValue() +
                    new Double(map.get("comBoxesPrice")).intValue() +
                    new Double(map.get("comPackPrice")).intValue() -
                    new Double(map.get("comDiscountPrice")).intValue();
            int p = new Double(map.get("comRate")).intValue();
            int feeMoney = payMoney * p;
            BigDecimalUtils.multiply(feeMoney, "0.0001");
        } catch (NullPointerException e) {
            // The no-fee text replaces the rule only when no rule was built before the exception,
            // which is checked by comparing s with the text passed in.
            if (s.equals(rule)) {
                s = "该订单没有平台服务费";
            }
        }
        tv_title.setText(title);
        tv_rule.setText(s);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // The fee lines are read from servicePrice on the row itself, so they show even when the
        // commission JSON could not be parsed.
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        tv_money.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        btn_know.setText(content);
        btn_know.setOnClickListener(view -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Registration happens in onCreate and removal in onDestroy, so the bus events below can still
     * reach the fragment while its view is gone; their handlers then touch views and the adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    /**
     * The isRegistered check avoids an error from unregistering a fragment that is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            //解除注册
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Flag 1 reloads page 1 while keeping the existing adapter and notifying it immediately, so
     * the old rows disappear before the new ones arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdapterNotifyRefresh(AdapterNotifyRefreshMessageEvent1 event) {
        if (event.getFlag() == 1) {
            ListData.clear();
            waitingDistributionListAdapter.notifyDataSetChanged();
            page = 1;
            getOrderList(page);
        }
    }

    /**
     * Flag 1 reloads page 1 and rebuilds the adapter over the same list object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchFragment1(SwitchFragmentMessageEvent1 event) {
        if (event.getFlag() == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    /**
     * Reloads only on flag 2; this fragment's own finishMeal posts flag 1, so other listeners
     * react to that one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishMessageEvent(FinishMealMessageEvent event) {
        if (event.getFlag() == 2) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    /**
     * Public entry for the host to force a reload from page 1 with a rebuilt adapter.
     */
    public void articleOne() {
        ListData.clear();
        page = 1;
        getOrderList(page);
        setAdapter(ListData);
    }

    /**
     * A push notification event with flag 2 triggers the same page 1 reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushNotifyRefreshMessageEvent2(JPushNotifyMessageEvent event) {
        if (event.getFlag() == 2) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    public Business2FragmentInterface getOnButtonClick() {
        return business2FragmentInterface;
    }

    /**
     * Stores the host callback that modifyOrder calls after a successful edit.
     */
    public void setOnButtonClick(Business2FragmentInterface business2FragmentInterface) {
        this.business2FragmentInterface = business2FragmentInterface;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;
        }
    };
}
