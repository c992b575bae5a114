/*
 * Shows a paged list of cancelled delivery orders and lets the merchant act on each row.
 * getOrderList posts a form request with the stored token and appends each successful page to
 * ListData, the one list that every adapter built here shares. onResume, pull-to-refresh,
 * articleOne and the date-filter event each clear that list and restart at page 1, while load-more
 * moves page forward until it reaches pageMax. Row callbacks receive a list position and open a
 * map, the dialer, a QQ chat or one of two cost popups; getOrderDetail supplies the data for the
 * activity-expense popup. The fragment subscribes to EventBus between onCreate and onDestroy.
 */
package com.example.chiefbusiness.ui.order2.orderManagement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.example.chiefbusiness.adapter.CancelledOrderListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.TimeMessageEvent2;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.order2.LocationAddressActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CheckApkExist;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelledFragment extends BaseFragment {


    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private CheckApkExist checkApkExist;
    private Intent intent;
    /**
     * Rows shown by the adapter, which is built over this same list object. Row callbacks look
     * rows up by position in it. Each page-1 load is preceded by clear(), so page 1 is never
     * appended after rows that are already shown.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    private CancelledOrderListAdapter cancelledOrderListAdapter;
    /**
     * Index of the last page requested. It starts at 1 and only load-more raises it.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before then takes the "no more data" branch, because 1 < 0 is false.
     */
    private int pageMax;
    /**
     * Generation counter for page-1 loads. A response is applied only while its captured value
     * still equals this field.
     */
    private int requestSeq = 0;
    private OrderListModel orderListModel;
    /**
     * Filter dates set by receiveTimeEvent2. The request includes them only when both are
     * non-empty.
     */
    private String startDate = "";
    private String endDate = "";
    protected final String TAG = "CancelledFragment";



    @Override
    public int bindLayout() {
        return R.layout.fragment_cancelled;
    }

    @Override
    public void initView(View view) {
        // One Intent is reused for every map launch; its coordinate extras are overwritten on each
        // tap.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        // Listeners must be attached before any refresh can fire; the refresh listener calls
        // notifyDataSetChanged on the adapter, which setAdapter creates on the next line.
        dropDown();
        setAdapter(ListData);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume. The list is cleared and the adapter told before the
        // request, so old rows are not left on screen while the reload is pending.
        this.ListData.clear();//清理数据
        if (cancelledOrderListAdapter != null) {
            cancelledOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getOrderList(page);//获得数据
    }
        /**
         * Shows a closable popup anchored to the refresh layout; the close icon dismisses it.
         */
        private void tips() {
        View contentView = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), contentView);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * 调用电话
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void callThePhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 下拉上拉
     */
    public void dropDown() {
        // Pull-to-refresh drops all rows, resets to page 1, requests it and rebuilds the adapter
        // over the same ListData.
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            ListData.clear();
            cancelledOrderListAdapter.notifyDataSetChanged();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        });
        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            // Example: with pageMax 3 and page 2, load-more requests page 3; the next pull then
            // shows the toast and closes the load-more indicator at once.
            if (page < pageMax) {
                page++;
                getOrderList(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }
    /**
     * 适配器
     */
    public void setAdapter(List<OrderListModel.JsonObjectListBean> orderListModels) {
        // Every callback gets an int position into ListData, not a view. The lambdas are passed in
        // this order: address map, popup, phone, activity-expense detail, service fee, QQ, and one
        // that does nothing.
        cancelledOrderListAdapter = new CancelledOrderListAdapter(getMContext(), ListData, (view) -> {//顾客地址
            try {
                // A missing delivery object or null coordinates throw NullPointerException and end
                // in the same toast as empty coordinates. Both values must be non-empty before the
                // map activity starts.
                if (!ListData.get(view).getUsertoorderdelivery().getUserLongitude().equals("") && !ListData.get(view).getUsertoorderdelivery().getUserLatitude().equals("")) {
                    intent.putExtra("userLongitude", ListData.get(view).getUsertoorderdelivery().getUserLongitude());
                    intent.putExtra("userLatitude", ListData.get(view).getUsertoorderdelivery().getUserLatitude());
                    intent.setClass(getMContext(), LocationAddressActivity.class);
                    startActivity(intent);
                } else {
                    T.showShort(getMContext(), "顾客地址不存在");
                }
            } catch (NullPointerException e2) {
                T.showShort(getMContext(), "顾客地址不存在");
            }
        }, (view) -> tips(), (view) -> {//打电话给顾客
            try{
               // A null phone number throws NullPointerException, which is caught and shows the
               // same toast as an empty number.
               if(!ListData.get(view).getUserPhone().equals("")){
                  callThePhone(ListData.get(view).getUserPhone());
               }else {
                   T.showShort(getMContext(), "用户手机号码不存在");
               }
           }catch (NullPointerException e) {
               T.showShort(getMContext(), "用户手机号码不存在");
           }
        }, (view) -> getOrderDetail(ListData.get(view).getId()), (view) -> tips4("平台服务费", "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元", "知道了", view), (view) -> {//qq
            // The QQ chat intent starts only when the QQ package is installed; otherwise a long
            // toast is shown.
            if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                 startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                         "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));//打开QQ在线客服的链接
            } else {
                T.showLong(getMContext(), "本机未安装QQ应用");
            }
        }, (view) -> {
        });
        // A one-column grid lays rows out as a vertical list. Nested scrolling is turned off so
        // the list scrolls with the layout around it.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(cancelledOrderListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }
    /**
     * 打印
     */
    public void print(String orderId){
        // Asks the server to print the order on a printer bound to the account; nothing is printed
        // locally.
        Map<String, String> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel model = JSON.parseObject(result, CodeModel.class);
                // The server's msg code picks the toast: 1 success, 0 no bound printer, -1 bad
                // parameters, -3 not logged in or timed out. Any other code shows nothing.
                switch (model.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "已取消订单打印订单成功");
                        break;
                    case 0:
                        T.showShort(getMContext(), "未找到已绑定的打印机");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures are only logged; the user sees no message.
                L.e(TAG, e.toString());
            }
        });
    }
    /**
     * getPrintContent获取已取消订单打印打印内容
     * */
    public void getPrintContent(String orderId){
        // Unlike print, this fetches the print text and prints it on this device through
        // PrintUtil.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId", orderId);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                // Only code 1 prints; 0, -1 and -3 each show a toast and print nothing.
                switch (printContentsModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "已取消订单获取打印内容成功");
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        PrintUtil.printText(printContentsModel.getPrintContent(), getMContext(), 1);
                        break;
                    case 0:
                        T.showShort(getMContext(), "订单不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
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
     * getOrderList查询外卖已取消订单列表请求
     * 时间可传可不传
     */
    public void getOrderList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("pageIndex", page + "");
        // A page-1 request starts a new generation; later pages reuse the current one. Example:
        // two refreshes raise requestSeq to 1 and then 2, so a late response for generation 1 is
        // ignored and cannot add stale rows after the newer clear.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        // Ten rows per page. The status and source values are fixed filters sent with every list
        // request.
        map.put("pageNum", "10");
        map.put("status", "-2");
        map.put("source", "0");
        if (!startDate.equals("") && !endDate.equals("")) {
            map.put("start", startDate);
            map.put("end", endDate);
        }
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The stale-response check runs before parsing, so ignored responses never touch
                // the list or the views.
                if (seq != requestSeq) {
                    return;
                }
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                switch (orderListModel.getMsg()) {
                    // Success shows the list area, stores the page count for load-more and appends
                    // this page's rows.
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        pageMax = orderListModel.getPageCount();
                        ListData.addAll(orderListModel.getJsonObjectList());
                        cancelledOrderListAdapter.notifyDataSetChanged();
                        break;
                    // Empty result: the adapter is refreshed so cleared rows vanish, and the
                    // empty-state layout replaces the list.
                    case 0:
                        if (cancelledOrderListAdapter != null) {
                            cancelledOrderListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    // An expired session clears the stored token and opens SigninCodeActivity.
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
        // The refresh or load-more indicator is closed right after the request is posted, chosen
        // by page number, not by the response.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * 外卖已取消订单详细信息查询请求
     * {id: 订单ID}
     */
    public void getOrderDetail(long id) {
        // Loads one order's details by id; a successful reply opens the activity-expense popup
        // built from them.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                // Code 1 opens the popup, 0 and -1 show toasts, and -3 clears the token, opens
                // sign-in and shows a toast.
                switch (orderDetailsModel.getMsg()) {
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
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询外卖订单详细信息未登录或超时");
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
     * Discount entries of the order last shown by tips3. The field is reassigned on each call.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    /**
     * Running sum of raw store-paid amounts in the smallest money unit. It is reset on each tips3
     * call and turned into yuan only when shown.
     */
    private double actiExpenditureMoney = 0;
    /**
     * 商家活动支出
     */
    private void tips3(String boll, String e1, OrderDetailsModel orderById) {
        View contentView = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), contentView);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_money1 = (TextView) contentView.findViewById(R.id.tv_money1);
        TextView tv_money2 = (TextView) contentView.findViewById(R.id.tv_money2);
        TextView tv_money3 = (TextView) contentView.findViewById(R.id.tv_money3);
        TextView tv_money4 = (TextView) contentView.findViewById(R.id.tv_money4);
        TextView tv_money5 = (TextView) contentView.findViewById(R.id.tv_money5);
        TextView tv_money6 = (TextView) contentView.findViewById(R.id.tv_money6);
        TextView tv_money7 = (TextView) contentView.findViewById(R.id.tv_money7);
        TextView tv_money8 = (TextView) contentView.findViewById(R.id.tv_money8);
        TextView tv_money9 = (TextView) contentView.findViewById(R.id.tv_money9);
        TextView tv_money10 = (TextView) contentView.findViewById(R.id.tv_money10);
        TextView tv_money11 = (TextView) contentView.findViewById(R.id.tv_money11);
        TextView tv_money12 = (TextView) contentView.findViewById(R.id.tv_money12);
        TextView tv_money13 = (TextView) contentView.findViewById(R.id.tv_money13);
        TextView tv_money14 = (TextView) contentView.findViewById(R.id.tv_money14);
        TextView tv_totalMoney1 = (TextView) contentView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = (Button) contentView.findViewById(R.id.btn_know);
        tv_title.setText(boll);
        btn_know.setText(e1);
        // The list read on the next line replaces this one; clear() only empties the list left
        // from the last call.
        discountInfoBeans.clear();
        discountInfoBeans = orderById.getDiscountInfo();
        actiExpenditureMoney = 0;
        // Amounts arrive as integers and are multiplied by 0.01 for display. Example: storePay 350
        // shows "-¥3.50". When two entries share a type, the later one overwrites that row's text,
        // but both still count toward the total.
        for (int i = 0; i < orderById.getDiscountInfo().size(); i++) {
            if (discountInfoBeans.get(i).getType() == 0) {
                tv_money1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money3.setText( "-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 1) {
                tv_money4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money6.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 3) {
                tv_money7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money8.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 4) {
                tv_money9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money11.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 5) {
                tv_money12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money13.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            }
        }
        //商家外卖配送支出
            tv_money14.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(orderById.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"))));
            // Example: storePay 300 and 200 plus delivery 500 give 1000, so the total line reads
            // "-10.00".
            actiExpenditureMoney += orderById.getUsertoorderInfo().getStoreDeliveryPay();
        tv_totalMoney1.setText("-" +String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"))));
        btn_know.setOnClickListener(view -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Builds the platform-fee popup for the row at position view. The rule text comes from that
     * row's commission JSON, and the amounts come from its service price.
     */
    private void tips4(String boll, String ase, String e1, int view) {
        View contentView = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), contentView);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_rule = (TextView) contentView.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure = contentView.findViewById(R.id.tv_activityExpenditure);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_totalMoney1 = (TextView) contentView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = (Button) contentView.findViewById(R.id.btn_know);
        // Default rule text. It stays when the JSON cannot be read.
        String s = "该订单没有平台服务费";
        // Gson reads the JSON into a raw map, so every number comes back as a Double. A null
        // string or any missing key read for the rule text throws
        // NullPointerException and leaves the "no platform fee" text.
        try {
            L.e(TAG, "ServiceCommissionJson：" + ListData.get(view).getServiceCommissionJson());
            Gson gson = new Gson();
            Map<String, Double> map = new HashMap<String, Double>();
            map= gson.fromJson(ListData.get(view).getServiceCommissionJson(), map.getClass());
            // comMethod 0 is a percentage rule. Example: comRate 5.0 and lowestAmount 200.0 give
            // "…*5%，最低2.00元". comMethod 1 is a fixed amount per order, and any other value shows
            // the caller's text.
            if (map.get("comMethod") == 0) {
                s = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*"+new Double((Double) map.get("comRate")).intValue()+"%，最低"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((Double) map.get("lowestAmount")).intValue(), "0.01")))+"元";
            } else if (map.get("comMethod") == 1) {
                s = "抽成规则：每单固定"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((Double) map.get("comAmount")).intValue(), "0.01")))+"元";
            } else {
                s = ase;
            }
            //平台服务费分成
            try {
                int total = new Double((Double) map.get("comGoodsPrice")).intValue()+new Double((Double) map.get("comBoxesPrice")).intValue()+new Double((Double) map.get("comPackPrice")).intValue();
                int totalPrice = total-new Double((Double) map.get("comDiscountPrice")).intValue();
                int money = totalPrice*new Double((Double) map.get("comRate")).intValue();
                BigDecimalUtils.multiply(money, "0.0001");
            } catch (NullPointerException e3) {
                L.e(TAG, e3.toString());
            }
        } catch (NullPointerException e2) {
            s = "该订单没有平台服务费";
        }

        //带title
        tv_title.setText(boll);
        tv_rule.setText(s);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // The service price is multiplied by 0.01 for display. Example: 125 shows "-1.25" in the
        // total and "-¥1.25" in the amount line.
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(view).getServicePrice(), "0.01"))));
        tv_money.setText("-¥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(view).getServicePrice(), "0.01"))));
        btn_know.setText(e1);
        btn_know.setOnClickListener((view1) -> popupWindow.dismiss());
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so receiveTimeEvent2 gets date-filter events while the fragment exists;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 监听是否点击了筛选时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimeEvent2(TimeMessageEvent2 getTime2) {
        // Only events with flag 2 are handled. The dates are stored, so later refreshes and
        // load-more pages keep the same filter until a new event arrives.
        if (getTime2.getFlag() == 2) {
            startDate = getTime2.getStartTime();
            endDate = getTime2.getEndTime();
            ListData.clear();//清理数据
            page = 1;
            getOrderList(page);//获得数据
            // The adapter is rebuilt over the same cleared ListData, and the new page is appended
            // when the response arrives.
            setAdapter(ListData);
            L.e(TAG, startDate + "," + endDate);
        }
    }
    /**
     * Reloads page 1 without rebuilding the adapter. The list updates when the response calls
     * notifyDataSetChanged.
     */
    public void articleOne() {
        ListData.clear();//清理数据
        page = 1;
        getOrderList(page);
    }

    private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
};
}
