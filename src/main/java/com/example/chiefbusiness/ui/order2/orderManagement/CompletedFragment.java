/*
 * Shows the merchant's completed orders in a refreshable RecyclerView and handles the row actions
 * that the list adapter reports back. getOrderList posts paged form requests and fills ListData,
 * the list shared with CompletedOrderListAdapter. Pull-to-refresh, onResume, the EventBus
 * date-range and switch events, finishMeal and articleOne all reset to page 1 and reload, while
 * load-more advances the page up to pageMax. Row callbacks receive an index into ListData and open
 * map, dialer, chat or popup views; the rider and activity-expenditure actions fetch more data
 * first, and the rider reply goes through the Handler before a map screen opens. Server amounts
 * are divided by 100 or multiplied by 0.01 for display.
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
import com.example.chiefbusiness.adapter.CompletedOrderListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.RriderInfoModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent2;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*商家完成列表*/
public class CompletedFragment extends BaseFragment {
    /**
     * Created in initView and read only by the online-support callback, which uses it to test
     * whether the chat app package is installed.
     */
    private CheckApkExist checkApkExist;
    /**
     * One Intent is reused by both map launches, customer location and rider location; each launch
     * overwrites the userLongitude and userLatitude extras and the target class before
     * startActivity, so earlier values are replaced.
     */
    private Intent intent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    private CompletedOrderListAdapter completedOrderListAdapter;
    /**
     * Backing list handed to the adapter by reference in setAdapter. It must be changed in place
     * with clear and addAll, each followed by notifyDataSetChanged, because reassigning the field
     * would leave the adapter showing the old list. Row indices passed to the callbacks index into
     * this list.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    /**
     * Holds the raw page list from the Handler's what-0 path before it is copied into ListData.
     */
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    private OrderListModel orderListModel;
    /**
     * Current page, counted from 1; every full reload resets it to 1 and load-more advances it.
     */
    private int page = 1;
    /**
     * Page count from the last successful list reply. It stays 0 until one arrives, so a load-more
     * before then reports that there is no more data.
     */
    private int pageMax;
    private String startDate = "";//选择的开始时间
    private String endDate = "";//选择的结束时间
    /**
     * Replaced in tips3 by the discount list of each detail reply.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    /**
     * Holds the sum in the server's unscaled units, before the 0.01 factor is applied, and tips3
     * resets it each time it opens.
     */
    private double actiExpenditureMoney = 0;//活动支出实际总计
    protected final String TAG = "CompletedFragment";

    /*what为0：订单列表数据；what为1：骑手信息*/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The no-argument Handler constructor binds to the Looper of the thread that builds
            // the fragment, so this code runs there and can touch views; network callbacks pass
            // their result here as a message.obj string.
            switch (message.what) {
                case 0:
                    // Case 0 parses with Gson, replaces the whole list and reverses its order, so
                    // a reply of [A, B, C] is shown as [C, B, A].
                    orderListModel = new Gson().fromJson(message.obj.toString(), OrderListModel.class);
                    ListData.clear();
                    listSize = orderListModel.getJsonObjectList();
                    if (orderListModel.getJsonObjectList() != null && orderListModel.getJsonObjectList().size() > 0) {
                        rvEstoreRsecurities.setVisibility(View.VISIBLE);
                        ListData.addAll(listSize);
                        Collections.reverse(ListData);
                        System.out.println("----------------ListData-----" + ListData.size());
                        completedOrderListAdapter.notifyDataSetChanged();
                    } else if (page == 0) {
                        rvEstoreRsecurities.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // The msg code picks the outcome: 1 opens the map with the rider's
                    // coordinates, while 0, -1 and -3 show a toast. Any other code does nothing.
                    RriderInfoModel rriderInfoModel = JSON.parseObject(message.obj.toString(), RriderInfoModel.class);
                    switch (rriderInfoModel.getMsg()) {
                        case 1:
                            try {
                                // A null longitude or latitude makes equals throw, and the catch
                                // shows the same toast as an empty string.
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
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {

        return R.layout.fragment_completed;
    }

    @Override
    public void onResume() {
        // Each resume discards the loaded pages and reloads page 1. The null check covers the case
        // where the adapter does not exist yet.
        super.onResume();
        ListData.clear();
        if (completedOrderListAdapter != null) {
            completedOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getOrderList(page);
    }

    @Override
    public void initView(View view) {
        // The intent and the checker must exist before any row callback fires. dropDown only
        // registers listeners, which read completedOrderListAdapter when they run, so it works
        // before setAdapter.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        dropDown();
        setAdapter();
    }

    @Override
    public void fetchData() {

    }

    private void tips() {
        // Shows the in-development popup anchored to the refresh layout; the close icon dismisses
        // it.
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popView);
        ImageView iv_close = popView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    @Override
    public void setListener() {

    }

    /*下拉刷新*/
    public void dropDown() {
        // Pull-to-refresh clears and redraws first so stale rows vanish at once, then requests
        // page 1 and builds a fresh adapter over the same ListData.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            ListData.clear();
            completedOrderListAdapter.notifyDataSetChanged();
            page = 1;
            getOrderList(page);
            setAdapter();
        });

        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // With pageMax 3, load-more requests pages 2 and 3. Once page is 3 the toast shows and
            // the footer closes right away without a request.
            if (this.page < pageMax) {
                this.page = this.page + 1;
                getOrderList(this.page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }

        });
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phoneNum 电话号码
     */
    private void callPhone(String phoneNum) {
        // ACTION_CALL starts the call at once and needs the CALL_PHONE runtime permission; the row
        // callbacks here use callThePhone instead.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 对应电话号码
     */
    private void callThePhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /*设置已完成列表适配器*/
    public void setAdapter() {
        // Builds a new adapter on each call. The twelve callbacks are positional, so their order
        // must match the adapter constructor, and each one receives the tapped row's index into
        // ListData.
        completedOrderListAdapter = new CompletedOrderListAdapter(getMContext(), ListData, (int number) -> {
            /*顾客定位*/
            try {
                // Both customer coordinates must be non-empty. A null delivery record or
                // coordinate throws, and the catch shows the same toast.
                if (!ListData.get(number).getUsertoorderdelivery().getUserLongitude().equals("") && !ListData.get(number).getUsertoorderdelivery().getUserLatitude().equals("")) {
                    intent.putExtra("userLongitude", ListData.get(number).getUsertoorderdelivery().getUserLongitude());
                    intent.putExtra("userLatitude", ListData.get(number).getUsertoorderdelivery().getUserLatitude());
                    intent.setClass(getMContext(), LocationAddressActivity.class);
                    startActivity(intent);
                } else {
                    T.showShort(getMContext(), "顾客地址不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "顾客地址不存在");
            }
        }, (int number) -> {
            // This slot and the last one only show the in-development popup.
            tips();
        }, (int number) -> {
            /*顾客电话*/
            try {
                // A null phone number throws from equals and is reported as a missing number.
                if (!ListData.get(number).getUserPhone().equals("")) {
                    callThePhone(ListData.get(number).getUserPhone());
                } else {
                    T.showShort(getMContext(), "用户手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "用户手机号码不存在");
            }
        }, (int number) -> {
            /*商家活动支出明细*/
            getOrderDetail(ListData.get(number).getId());
        }, (int number) -> {
            /*平台服务费*/
            tips4("平台服务费", "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元", "知道了", number);
        }, (int number) -> {
            /*与平台客服在线联系*/
            if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                // Reached only after the package check succeeds; it opens the chat app through its
                // custom URI with ACTION_VIEW.
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
                intent2.setData(Uri.parse(url));
                startActivity(intent2);
            } else {
                T.showLong(getMContext(), "本机未安装QQ应用");
            }
        }, (int number) -> {

        }, (int number) -> {

        }, (int number) -> {

        }, (int number) -> {
            /*查看骑手定位*/
            try {
                // Sends the delivery record's getUserId value as the rider id. A null delivery
                // record throws before any request is made.
                getRriderInfo(ListData.get(number).getUsertoorderdelivery().getUserId());
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手地址不存在");
            }
        }, (int number) -> {
            /*骑手电话*/
            try {
                // Has the same empty and null handling as the customer phone, but uses the
                // delivery record's rider phone.
                if (!ListData.get(number).getUsertoorderdelivery().getRiderPhone().equals("")) {
                    callThePhone(ListData.get(number).getUsertoorderdelivery().getRiderPhone());
                } else {
                    T.showShort(getMContext(), "骑手手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手手机号码不存在");
            }
        }, (int number) -> {
            tips();
        });
        // A one-column grid lays the rows out as a single vertical column.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(completedOrderListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    public void getRriderInfo(long riderId) {
        // The reply is not parsed here. It is forwarded as a what-1 Message, so the map launch and
        // toasts happen in handleMessage; a network failure is only logged.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SPUtils.getToken(getContext()));
        mapParams.put("riderId", riderId + "");
        System.out.println("-------------------" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getRriderInfo.do", mapParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    public void print(String orderId) {
        // Asks the server to print the order on the store's bound printer. A msg of 0 means none
        // is bound, and the toast is the only report of the outcome.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        mapParams.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL +"storeSysUserGetInfo/printOrderInfo.do", mapParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                int msg = codeModel.getMsg();
                switch (msg) {
                    case 1:
                        T.showShort(getMContext(), "已完成订单打印订单成功");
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
                L.e(TAG, e.toString());
            }
        });
    }

    public void getPrintContent(String orderId) {
        // Fetches printable text for the order and, on msg 1, prints it locally through
        // PrintUtil.printText with the argument 1 as passed here; the other codes only toast.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SPUtils.getToken(getContext()));
        mapParams.put("orderId", orderId);
        System.out.println("-------------------" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", mapParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                int msg = printContentsModel.getMsg();
                switch (msg) {
                    case 1:
                        T.showShort(getMContext(), "已完成订单获取打印内容成功");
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


    /*查询商家已完成列表*/
    public void getOrderList(int page) {
        Map<String, String> mapParams = new HashMap<>();
        // Requests 10 orders per page with the status and source values shown. The date range is
        // added only when both ends are set, so an empty start or end drops the filter completely.
        mapParams.put("token", SPUtils.getToken(getContext()));
        mapParams.put("pageIndex", page + "");
        mapParams.put("pageNum", "10");
        mapParams.put("status", "3,-3");
        mapParams.put("source", "0");
        if (!startDate.equals("") && !endDate.equals("")) {
            mapParams.put("start", startDate);
            mapParams.put("end", endDate);
        }
        System.out.println("-------------------" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", mapParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // Inside this callback, page is the method parameter, meaning the page this
                // request asked for, not the field, which may have moved on since.
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                int msg = orderListModel.getMsg();
                switch (msg) {
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // Later pages are appended; a page 1 reply replaces the list, so
                        // overlapping page 1 reloads do not repeat rows.
                        pageMax = orderListModel.getPageCount();
                        if (page == 1) {
                            ListData.clear();
                        }
                        ListData.addAll(orderListModel.getJsonObjectList());
                        completedOrderListAdapter.notifyDataSetChanged();
                        break;
                    case 0:
                        // Shows the empty-state view even for a later page. ListData itself is
                        // left untouched here.
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        if (completedOrderListAdapter != null) {
                            completedOrderListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    // A -3 reply is ignored here, unlike in getOrderDetail, which clears the token
                    // and opens sign-in.
                    case -3:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Rolls back a failed load-more. If page 3 fails while the field is still 3, the
                // field becomes 2, so the next load-more asks for page 3 again. A failure for an
                // older page leaves the field alone, and a page 1 failure changes nothing.
                if (page > 1 && CompletedFragment.this.page == page) {
                    CompletedFragment.this.page = page - 1;
                }
            }
        });
        // The indicators are finished as soon as the request is posted, without waiting for the
        // reply.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /*查询外卖订单详细信息*/
    public void getOrderDetail(long orderId) {
        // Fetches one order's details, used only to build the activity-expenditure popup. A -3
        // reply clears the stored token and opens the sign-in screen.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SPUtils.getToken(getMContext()));
        mapParams.put("id", orderId + "");
        System.out.println("-------------------" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", mapParams, new NetRequest.DataCallBack() {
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

    }

    /**
     * 确认提示弹窗
     */
    private void tips2(String title, String content, int number, int status) {
        // Confirm dialog: the confirm button acts only when status is 2 (finish meal), and it
        // dismisses the popup in every case.
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popView);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_content = popView.findViewById(R.id.tv_content);
        TextView tv_left = popView.findViewById(R.id.tv_left);
        TextView tv_right = popView.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        tv_right.setText("确定");
        tv_right.setOnClickListener(view -> {
            /*完成出餐*/
            if (status == 2) {
                // number indexes ListData as it stands when the button is pressed.
                finishMeal(ListData.get(number).getId(), number);
            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /*完成出餐*/
    public void finishMeal(int orderId, int number) {
        // On success the whole list reloads from page 1 with a fresh adapter. A -3 reply clears
        // the token, opens sign-in and shows a toast.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", SPUtils.getToken(getMContext()));
        mapParams.put("id", orderId + "");
        L.e(TAG, "" + mapParams.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/toReadyGoods.do", mapParams, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                int msg = codeModel.getMsg();
                switch (msg) {
                    case 1:
                        T.showShort(getMContext(), "出餐完成成功");
                        ListData.clear();
                        completedOrderListAdapter.notifyDataSetChanged();
                        page = 1;
                        getOrderList(page);
                        setAdapter();
                        break;
                    case 0:
                        T.showShort(getMContext(), "订单已经不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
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
     * @param title   标题
     * @param knowStr 知道了
     */
    private void tips3(String title, String knowStr, OrderDetailsModel orderDetailsModel) {
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popView);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_money1 = popView.findViewById(R.id.tv_money1);
        TextView tv_money2 = popView.findViewById(R.id.tv_money2);
        TextView tv_money3 = popView.findViewById(R.id.tv_money3);
        TextView tv_money4 = popView.findViewById(R.id.tv_money4);
        TextView tv_money5 = popView.findViewById(R.id.tv_money5);
        TextView tv_money6 = popView.findViewById(R.id.tv_money6);
        TextView tv_money7 = popView.findViewById(R.id.tv_money7);
        TextView tv_money8 = popView.findViewById(R.id.tv_money8);
        TextView tv_money9 = popView.findViewById(R.id.tv_money9);
        TextView tv_money10 = popView.findViewById(R.id.tv_money10);
        TextView tv_money11 = popView.findViewById(R.id.tv_money11);
        TextView tv_money12 = popView.findViewById(R.id.tv_money12);
        TextView tv_money13 = popView.findViewById(R.id.tv_money13);
        TextView tv_money14 = popView.findViewById(R.id.tv_money14);
        TextView tv_totalMoney1 = popView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = popView.findViewById(R.id.btn_know);
        tv_title.setText(title);
        btn_know.setText(knowStr);
        // Empties the list held from the previous detail reply before the field is pointed at the
        // new one.
        discountInfoBeans.clear();
        discountInfoBeans = orderDetailsModel.getDiscountInfo();
        // Reset here so the total from an earlier popup does not carry over.
        actiExpenditureMoney = 0;
        // Each discount type fills its own group of fields, and types other than 0, 1, 3, 4 and 5
        // are skipped for both display and total. A later entry of the same type overwrites the
        // text, but both entries add to the total. For example, storePay 1250 displays as
        // "-¥12.50".
        for (int i = 0; i < orderDetailsModel.getDiscountInfo().size(); i++) {
            switch (discountInfoBeans.get(i).getType()) {
                case 0:
                    tv_money1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                    tv_money2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                    tv_money3.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                    actiExpenditureMoney = actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
                    break;
                case 1:
                    tv_money4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                    tv_money5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                    tv_money6.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                    actiExpenditureMoney = actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
                    break;
                case 3:
                    // Types 3 and 5 have no over-price field, so only the deduction and the
                    // store's share are shown.
                    tv_money7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                    tv_money8.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                    actiExpenditureMoney = actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
                    break;
                case 4:
                    tv_money9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                    tv_money10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                    tv_money11.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                    actiExpenditureMoney = actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
                    break;
                case 5:
                    tv_money12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                    tv_money13.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                    actiExpenditureMoney = actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
                    break;
            }
        }
        // The store's share of delivery is always added, even when there are no discount entries.
        tv_money14.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"))));
        actiExpenditureMoney = actiExpenditureMoney + orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();
        // The sum stays unscaled until this point: storePay 1250 plus delivery 300 gives 1550.0,
        // which is shown as "-15.50".
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"))));
        btn_know.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * @param title   标题
     * @param rule    规则
     * @param knowStr 知道了
     */
    private void tips4(String title, String rule, String knowStr, int number) {
        // Shows the platform service fee popup. The rule text comes from the row's commission
        // JSON, and the amount comes from the row's servicePrice.
        View popView = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), popView);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        TextView tv_rule = popView.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure = popView.findViewById(R.id.tv_activityExpenditure);
        TextView tv_money = popView.findViewById(R.id.tv_money);
        TextView tv_totalMoney1 = popView.findViewById(R.id.tv_totalMoney1);
        Button btn_know = popView.findViewById(R.id.btn_know);
        String ruleString = "";
        try {
            L.e(TAG, "ServiceCommissionJson：" + ListData.get(number).getServiceCommissionJson());
            Map<String, Double> map = new HashMap<>();
            Gson gson = new Gson();
            // Gson reads untyped JSON numbers as Double, so every value here is a Double. If the
            // JSON is null, or a needed key such as comMethod or comRate is absent, unboxing
            // throws NullPointerException. The catch below then shows the no-fee text, unless a
            // rule text is already built.
            map = gson.fromJson(ListData.get(number).getServiceCommissionJson(), map.getClass());
            L.e(TAG,"map："+map);
            L.e(TAG, "comAmount：" + map.get("comAmount"));
            L.e(TAG, "comRate：" + map.get("comRate"));
            L.e(TAG, "comMethod：" + map.get("comMethod"));
            L.e(TAG, "comBoxesPrice：" + map.get("comBoxesPrice"));
            L.e(TAG, "comGoodsPrice：" + map.get("comGoodsPrice"));
            L.e(TAG, "comDeliveryPrice：" + map.get("comDeliveryPrice"));
            L.e(TAG, "lowestAmount：" + map.get("lowestAmount"));
            L.e(TAG, "comPackPrice：" + map.get("comPackPrice"));
            L.e(TAG, "comDiscountPrice：" + map.get("comDiscountPrice"));
            // comMethod 0 is a percentage rule, so comRate 5.0 and lowestAmount 300 give
            // "…*5%，最低3.00元". comMethod 1 is a fixed fee, so comAmount 250 gives "每单固定2.50元". Any
            // other value keeps the passed-in rule text. The Double is unboxed and compared as a
            // number.
            if (map.get("comMethod") == 0) {
                /*抽成*/
                ruleString = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" + new Double(map.get("comRate")).intValue() + "%，最低" +
                        String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double(map.get("lowestAmount")).intValue(), "0.01"))) + "元";
            } else if (map.get("comMethod") == 1) {
                /*固定*/
                ruleString = "抽成规则：每单固定" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double(map.get("comAmount")).intValue(), "0.01"))) + "元";
            } else {
                ruleString = rule;
            }
            // totalMon is used here only for logging. For example, goods 2000 + boxes 100 + pack
            // 50 - discount 150 = 2000, and 2000 times rate 5 gives 10000, which times 0.0001
            // gives 1.00. Each value is cut to an int first, so any fraction is dropped.
            String totalMon = BigDecimalUtils.multiply(((new Double(map.get("comGoodsPrice")).intValue() + new Double(map.get("comBoxesPrice")).intValue() + new Double(map.get("comPackPrice")).intValue() -
                    new Double(map.get("comDiscountPrice")).intValue()) * new Double(map.get("comRate")).intValue()), "0.0001");
            L.e(TAG, "comGoodsPrice：" + new Double(map.get("comGoodsPrice")).intValue());
            L.e(TAG, "comBoxesPrice：" + new Double(map.get("comBoxesPrice")).intValue());
            L.e(TAG, "comPackPrice：" + new Double(map.get("comPackPrice")).intValue());
            L.e(TAG, "comDiscountPrice：" + new Double(map.get("comDiscountPrice")).intValue());
            L.e(TAG, "comRate：" + map.get("comRate"));
            L.e(TAG, "四个数计算和" + (new Double(map.get("comGoodsPrice")).intValue() + new Double(map.get("comBoxesPrice")).intValue() + new Double(map.get("comPackPrice")).intValue() -
                    new Double(map.get("comDiscountPrice")).intValue()));
            L.e(TAG, "四个数计算和乘以抽成比例(%)" + ((new Double(map.get("comGoodsPrice")).intValue() + new Double(map.get("comBoxesPrice")).intValue() + new Double(map.get("comPackPrice")).intValue() -
                    new Double(map.get("comDiscountPrice")).intValue()) * new Double(map.get("comRate")).intValue()));
            L.e(TAG, "totalMon：" + totalMon);
        } catch (NullPointerException e) {
            if (ruleString.isEmpty()) {
                ruleString = "该订单没有平台服务费";
            }
        }
        tv_title.setText(title);
        tv_rule.setText(ruleString);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // The displayed fee comes from the row's servicePrice, not from the map. Plain double
        // division gives no fixed decimals, so 150 is shown as "-¥1.5".
        tv_totalMoney1.setText("-"+ListData.get(number).getServicePrice()/100.0);
        tv_money.setText("-¥"+ListData.get(number).getServicePrice()/100.0);
        btn_know.setText(knowStr);
        btn_know.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * 注册EventBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts from onCreate to onDestroy, not only while the fragment is visible,
        // so date and switch events reload the list even when it is off screen.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when the fragment is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimeEvent2(TimeMessageEvent2 messageEvent) {
        // Only flag 1 applies a new range. The dates stay in fields, so later reloads and
        // load-more pages keep the same filter.
        int flag = messageEvent.getFlag();
        if (flag == 1) {
            startDate = messageEvent.getStartTime();
            endDate = messageEvent.getEndTime();
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter();
            L.e(TAG, startDate + "," + endDate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchFragment5(SwitchFragmentMessageEvent2 event) {
        // Flag 1 forces a page-1 reload with a fresh adapter; other flags are ignored.
        int flag = event.getFlag();
        if (flag == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter();
        }
    }

    /**
     * 重新加载数据
     */
    public void articleOne() {
        // Performs the same reset as the event handlers. ListData is cleared without a notify, and
        // setAdapter then installs a new adapter over the empty list while the request is still
        // pending.
        ListData.clear();
        page = 1;
        getOrderList(page);
        setAdapter();
    }

}
