/*
 * Shows a paged list of in-progress orders (statuses 0, 1 and 2) and lets the store act on each
 * row through popups that post form requests to the order service. Pages of ten rows are appended
 * to ListData, which is the one list behind the row adapter, while getAllOrderList fetches every
 * matching order at once to fill the count-and-total header. Each shown reload clears ListData,
 * sets page to 1 and calls getOrderList; accept, cancel, refund, complete, ready-meal and edit all
 * do this on success. The listGeneration counter lets getOrderList ignore replies that belong to a
 * page-1 sequence a newer reload has replaced. Reloads also come from onResume, pull-to-refresh
 * and three EventBus events, for which the fragment is registered from onCreate until onDestroy.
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
import com.example.chiefbusiness.adapter.CancelOrderListAdapter;
import com.example.chiefbusiness.adapter.HaveInHandOrderListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.AdapterNotifyRefreshMessageEvent1;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.RriderInfoModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent2;
import com.example.chiefbusiness.bean.TimeMessageEvent2;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.Business5FragmentInterface;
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

/**
 * Amounts from the server are whole numbers scaled by 0.01 through BigDecimalUtils.multiply, whose
 * string result is parsed and printed with two decimals, so 1999 is shown as 19.99 followed by the
 * yuan unit.
 */
public class HaveInHandFragment extends BaseFragment {

    private OrderListModel orderListModel;
    /**
     * The list behind the row adapter. setAdapter hands this field itself to the adapter, so
     * clearing or appending here changes what the adapter shows after a notify. Every positional
     * callback indexes straight into it, so positions stay valid only while it matches what is on
     * screen.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    /**
     * One-based index of the last page requested. Load-more raises it before calling getOrderList,
     * and a failed later page lowers it again so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Page count from the last successful list reply. It stays 0 until the first reply, so a
     * load-more before then takes the no-more-data branch.
     */
    private int pageMax;
    /**
     * Raised on each page-1 request. Each getOrderList callback keeps the value from when its
     * request was sent and drops its reply if the counter has moved on. After two quick
     * pull-downs, for example, the reply for generation 3 is ignored once generation 4 has been
     * sent.
     */
    private int listGeneration;
    private HaveInHandOrderListAdapter haveInHandOrderListAdapter;
    private CancelOrderListAdapter cancelOrderListAdapter;
    private Business5FragmentInterface business5FragmentInterface;
    private CheckApkExist checkApkExist;
    /**
     * One Intent shared by every map-screen launch. The same two coordinate extras are overwritten
     * on each use, and setClass is applied again before each start.
     */
    private Intent intent;
    /**
     * Header order count, taken from getAllCount of the unpaged request.
     */
    private int allOrderNum = 0;
    /**
     * Date filter for getOrderList. Both values must be non-empty for start and end to be sent,
     * and empty strings mean no filter. Only receiveTimeEvent1 sets them.
     */
    private String startDate = "", endDate = "";
    private LogUtil logUtil = new LogUtil();
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    /**
     * Running sum, in hundredths, of the store-paid parts shown in the activity expenditure popup.
     * It is reset to 0 each time that popup is built.
     */
    private double actiExpenditureMoney = 0.0;
    private List<OrderListModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * Sum of getIncomeAmout over all in-progress orders, in hundredths. It is reset to 0 before
     * each sum.
     */
    private int allPrice;
    protected final String TAG = HaveInHandFragment.class.getSimpleName();

    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_have_in_hand;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        ListData.clear();
        if (haveInHandOrderListAdapter != null) {
            haveInHandOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getOrderList(page);
        getAllOrderList();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView(View mContentView) {
        // The shared Intent and the app-presence checker are created before dropDown wires the
        // listeners, because the row callbacks use both.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        dropDown();
    }


    /**
     * 敬请期待弹窗
     */
    private void tips() {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        // The two-argument popWin builds the window around the inflated view. The six-argument
        // form is given that window with srlRefresh as anchor. The close icon only dismisses it,
        // so this popup starts no request.
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }


    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission. The row
        // callbacks use callThePhone instead.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 跳转拨号界面
     */
    private void callThePhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The phone string is appended to tel: exactly as given.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    public void dropDown() {
        //下拉刷新
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            ListData.clear();
            page = 1;
            getOrderList(page);
            getAllOrderList();
            setAdapter(ListData);
        });
        //上拉加载
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // A next page is asked for only while page is below pageMax. With pageMax 3 and page 3
            // the no-more-data toast shows and the footer closes, and page is left unchanged.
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
     * 进行中订单列表适配器
     */
    public void setAdapter(List<OrderListModel.JsonObjectListBean> integralMallData) {
        // A new adapter is built on every call over the ListData field; the integralMallData
        // argument is not read. The listeners are passed by position, so their order must match
        // the adapter constructor. Each one gets the tapped row position and indexes ListData with
        // it.
        haveInHandOrderListAdapter = new HaveInHandOrderListAdapter(getMContext(),
                ListData,
                position -> {
                    try {
                        // An empty longitude or latitude shows the missing-address toast. A null
                        // delivery record or a null coordinate throws NullPointerException, which
                        // the catch turns into the same toast.
                        if (ListData.get(position).getUsertoorderdelivery().getUserLongitude().equals("") || ListData.get(position).getUsertoorderdelivery().getUserLatitude().equals("")) {
                            T.showShort(getMContext(), "顾客地址不存在");
                        } else {
                            intent.putExtra("userLongitude", ListData.get(position).getUsertoorderdelivery().getUserLongitude());
                            intent.putExtra("userLatitude", ListData.get(position).getUsertoorderdelivery().getUserLatitude());
                            intent.setClass(getMContext(), LocationAddressActivity.class);
                            startActivity(intent);
                        }
                    } catch (NullPointerException e) {
                        T.showShort(getMContext(), "顾客地址不存在");
                    }
                },
                position -> {
                    // This listener only opens the coming-soon popup and sends nothing.
                    tips();
                },
                position -> {
                    try {
                        // Null and empty user phone numbers both end in the missing-number toast;
                        // otherwise the dialer opens with the number.
                        if (ListData.get(position).getUserPhone().equals("")) {
                            T.showShort(getMContext(), "用户手机号码不存在");
                        } else {
                            callThePhone(ListData.get(position).getUserPhone());
                        }
                    } catch (NullPointerException e) {
                        T.showShort(getMContext(), "用户手机号码不存在");
                    }
                },
                position -> {
                    // The order detail is fetched first, and the expenditure popup is built only
                    // from a successful reply.
                    getOrderDetail(ListData.get(position).getId());
                },
                position -> {
                    // The rule text passed here is only a default. tips4 replaces it with the
                    // row's own rule when comMethod is 0 or 1, or with the no-fee text when
                    // parsing fails first. It can stay as passed only when comMethod has some
                    // other value and every fee key is present.
                    tips4("平台服务费", "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元", "知道了", position);
                },
                position -> {
                    // The chat URI opens only when the package named in the call is installed on
                    // the device; otherwise a long toast says the app is missing.
                    if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "10000" + "&version=1")));
                    } else {
                        T.showLong(getMContext(), "本机未安装QQ应用");
                    }
                },
                position -> {
                },
                position -> {
                    // tips1 gets an action code here: 2 accept, 1 cancel, 4 complete and 3 notify
                    // for pickup. tips1 maps the code to the matching request.
                    tips1("温馨提示", "确定接收该订单吗？", ListData.get(position).getId(), position, 2);
                },
                position -> {
                    // Cancel with refund goes through the reason picker in tips2 rather than the
                    // plain confirm box.
                    tips2("温馨提示", "请选择退款理由", ListData.get(position).getId(), position);
                    L.e(TAG, "id：" + ListData.get(position).getId() + "position：" + position);
                },
                position -> {
                    tips1("温馨提示", "确定取消该订单吗？", ListData.get(position).getId(), position, 1);
                },
                position -> {
                    tips1("温馨提示", "确定完成订单吗？", ListData.get(position).getId(), position, 4);
                },
                position -> {
                },
                position -> {
                    tips1("温馨提示", "确定通知抢单吗？", ListData.get(position).getId(), position, 3);
                },
                position -> {
                    // Opens the edit form prefilled from this row.
                    tip3("修改订单", position);
                },
                position -> {
                    try {
                        // The delivery record's getUserId value is sent as riderId. A null
                        // delivery record gives the missing-rider-address toast without sending a
                        // request.
                        getRriderInfo(ListData.get(position).getUsertoorderdelivery().getUserId());
                    } catch (NullPointerException e) {
                        T.showShort(getMContext(), "骑手地址不存在");
                    }
                },
                position -> {
                    try {
                        // Null and empty rider phone numbers both end in the missing-number toast.
                        if (ListData.get(position).getUsertoorderdelivery().getRiderPhone().equals("")) {
                            T.showShort(getMContext(), "骑手手机号码不存在");
                        } else {
                            callThePhone(ListData.get(position).getUsertoorderdelivery().getRiderPhone());
                        }
                    } catch (NullPointerException e) {
                        T.showShort(getMContext(), "骑手手机号码不存在");
                    }
                },
                position -> {
                    // Order code 2 is the only one the ready-meal confirm box acts on.
                    tips3("温馨提示", "确定出餐完成吗？", position, 2);
                });
        // A one-column grid lays the rows out as a single vertical column. Nested scrolling is
        // turned off on the list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(this.getMContext(), 1));
        rvEstoreRsecurities.setAdapter(haveInHandOrderListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }


    /**
     * 获取骑手信息
     */
    public void getRriderInfo(long riderId) {
        // Posts the token and rider id as form fields. On msg 1 the reply's own coordinates open
        // the same map screen used for customer addresses, through the shared intent.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("riderId", riderId + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getRriderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                RriderInfoModel rriderInfoModel = JSON.parseObject(result, RriderInfoModel.class);
                // Reply codes follow the pattern used across this class: 1 success, -1 bad
                // parameters, 0 empty, -3 not signed in or session expired. Any other code falls
                // through with no feedback.
                switch (rriderInfoModel.getMsg()) {
                    case 1:
                        try {
                            if (rriderInfoModel.getLongitude().equals("") || rriderInfoModel.getLatitude().equals("")) {
                                T.showShort(getMContext(), "骑手地址不存在");
                            } else {
                                intent.putExtra("userLongitude", rriderInfoModel.getLongitude());
                                intent.putExtra("userLatitude", rriderInfoModel.getLatitude());
                                intent.setClass(getMContext(), LocationAddressActivity.class);
                                startActivity(intent);
                            }
                        } catch (NullPointerException e) {
                            T.showShort(getMContext(), "骑手地址不存在");
                        }
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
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
     * 打印
     */
    public void print(String id) {
        // Asks the server to print the order on the store's bound printer. Here msg 0 means no
        // bound printer was found, and nothing is printed from this device.
        Map map = new HashMap<String, Object>();
        map.put("orderId", id);
        map.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel getRedPacketModel = JSON.parseObject(result, CodeModel.class);
                switch (getRedPacketModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "进行中订单打印订单成功");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "未找到已绑定的打印机");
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
     * 获取打印内容
     */
    public void getPrintContent(String id) {
        // Fetches the print text for the order. On msg 1 it hands the text to PrintUtil.printText
        // with mode 1 to print from this device; msg 0 means the order was not found.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId", id);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel getRedPacketModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (getRedPacketModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "进行中订单获取打印内容成功");
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        PrintUtil.printText(getRedPacketModel.getPrintContent(), getMContext(), 1);
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "订单不存在");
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
     * 获取进行中订单列表
     */
    public void getOrderList(int page) {
        // Requests one page of ten orders in statuses 0, 1 and 2 from source 0. The date range is
        // added only when both ends are set.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("pageIndex", page + "");
        map.put("pageNum", "10");
        map.put("status", "0,1,2");
        map.put("source", "0");
        if (!startDate.equals("") && !endDate.equals("")) {
            map.put("start", startDate);
            map.put("end", endDate);
        }
        // Only a page-1 request starts a new generation. Later pages of the same sequence keep its
        // value, so their replies are still accepted.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // A stale reply is dropped before any list or view change. It therefore cannot
                // append rows from an older sequence onto a list that a newer reload has cleared.
                if (generation != listGeneration) {
                    return;
                }
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                switch (orderListModel.getMsg()) {
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // pageMax is updated from every successful page, so the load-more limit
                        // follows the server's current count.
                        pageMax = orderListModel.getPageCount();
                        // Rows are appended, so ListData must be cleared before page 1 is
                        // requested, as every page-1 caller here does; otherwise page 1 would be
                        // added twice.
                        ListData.addAll(orderListModel.getJsonObjectList());
                        // Page 1 binds a new adapter; later pages only notify the bound one.
                        if (page > 1 && haveInHandOrderListAdapter != null) {
                            haveInHandOrderListAdapter.notifyDataSetChanged();
                        } else {
                            setAdapter(ListData);
                        }
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    case 0:
                        // msg 0 switches to the empty layout. The notify first lets an existing
                        // adapter redraw over the already-cleared list. For a later page the same
                        // code also hides the list.
                        if (haveInHandOrderListAdapter != null) {
                            haveInHandOrderListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    // -3 gets no handling here. In the onResume and pull-down paths, the parallel
                    // getAllOrderList call clears the token and opens sign-in on the same code.
                    case -3:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Inside the callback, page is the method argument and
                // HaveInHandFragment.this.page is the field. A failed later page rolls the field
                // back only if no reload has started and no other page was requested since. A
                // failed page 3 sets page back to 2, so the next load-more asks for 3 again.
                if (page > 1 && generation == listGeneration && HaveInHandFragment.this.page == page) {
                    HaveInHandFragment.this.page--;
                }
            }
        });
        // The refresh header or load-more footer closes as soon as the request is posted, not when
        // its reply arrives.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * 获取全部进行中订单
     */
    public void getAllOrderList() {
        // One unpaged request, page 1 of up to 1000000 rows, with the same statuses and source as
        // getOrderList but without the date range. Its result feeds only the header text.
        Map map = new HashMap<String, Object>();
        map.put("pageIndex", 1 + "");
        map.put("pageNum", "1000000");
        map.put("status", "0,1,2");
        map.put("source", "0");
        map.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + map);
        L.e(TAG, map + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                switch (orderListModel.getMsg()) {
                    case 1:
                        jsonObjectListBeans = orderListModel.getJsonObjectList();
                        allPrice = 0;
                        allOrderNum = orderListModel.getAllCount();
                        // Incomes are summed as ints in hundredths and scaled once for display.
                        // Incomes of 1250 and 830 give allPrice 2080, and the header shows 20.80.
                        for (int i = 0; i < jsonObjectListBeans.size(); i++) {
                            allPrice += jsonObjectListBeans.get(i).getIncomeAmout();
                        }
                        tvMore.setText("进行中" + allOrderNum + "单，总额为" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(allPrice, "0.01"))) + "元");
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    case 0:
                        // msg 0 leaves the header text as it was and only notifies the list
                        // adapter.
                        if (haveInHandOrderListAdapter != null) {
                            haveInHandOrderListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case -3:
                        // An expired session clears the stored token, then starts the sign-in
                        // screen from the fragment's context.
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
     * 取消订单
     */
    public void cancelOrder(int id, int position) {
        // Only the token and the order id are posted; position is accepted but not sent.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/cancelOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "取消订单成功");
                        // After a successful change the list is reloaded from page 1 and the header
                        // summary is requested again. setAdapter
                        // with the cleared list shows nothing until the page reply refills it.
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "取消订单参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "取消订单空数据");
                        break;
                    case -3:
                        T.showShort(getMContext(), "取消订单未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("抢单", e.toString());
            }
        });
    }

    /**
     * 确认接单
     */
    public void acceptOrder(int id, int position) {
        // On msg 1 the list reloads from page 1 without a success toast; the other codes only show
        // a toast.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        L.e(TAG, "map：" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/acceptOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                L.e(TAG, "result：" + result);
                switch (codeModel.getMsg()) {
                    case 1:
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "接受订单参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "接受订单空数据");
                        L.e(TAG, "msg == 0");
                        break;
                    case -3:
                        T.showShort(getMContext(), "接受订单未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("抢单", e.toString());
            }
        });
    }


    /**
     * 取消并退款
     */
    public void cancelAndRefundOrder(int id, int position, String refundReason) {
        // refundReason is the comma-joined text from tips2. On msg 1 the listener set through
        // setOnButtonClick is called first and the list reloads after. With no listener set, that
        // call throws NullPointerException before the reload. Code -2 reports that the refund
        // failed.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        map.put("refundReason", refundReason);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/cancelAndRefundOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "取消并退款成功");
                        business5FragmentInterface.cancellAnddRefundOrder();
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "取消并退款参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "取消并退款空数据");
                        break;
                    case -3:
                        T.showShort(getMContext(), "取消并退款未登录或超时");
                        break;
                    case -2:
                        T.showShort(getMContext(), "取消并退款失败");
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
     * 通知抢单
     */
    public void noticeReceiveOrder(long orderId) {
        // Asks the server to notify riders to take the order. Success only shows a toast and the
        // list is not reloaded. -3 clears the token and opens sign-in, as getAllOrderList does.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", orderId + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/noticeGrapOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel getRedPacketModel = JSON.parseObject(result, CodeModel.class);
                switch (getRedPacketModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "通知配送员接单成功");
                        break;
                    case -1:
                        T.showShort(getMContext(), "通知配送员接单参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "通知配送员接单空数据");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "通知配送员接单未登录或超时");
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
     * 完成订单
     *
     * @param id       订单id
     * @param position item的位置
     */
    private void fulfillOrder(long id, int position) {
        // On msg 1 the listener's completeOrder runs before the page-1 reload, so setOnButtonClick
        // must have been called first.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/updateUsertoorderToComplete.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel getRedPacketModel = JSON.parseObject(result, CodeModel.class);
                switch (getRedPacketModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "完成订单成功");
                        business5FragmentInterface.completeOrder();
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "完成订单参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "完成订单空数据");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "完成订单未登录或超时");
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
     * 是否确定接单/取消订单/通知接单/完成订单弹窗
     */
    private void tips1(String title, String content, int id, int position, int order) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        // Both buttons dismiss the popup. The right one first sends the request chosen by order,
        // and codes other than 1 to 4 send nothing. The reply comes back after the popup is gone.
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (order == 1) {
                cancelOrder(id, position);
                L.e(TAG, "id：" + id + "position：" + position);
            } else if (order == 2) {
                acceptOrder(id, position);
                L.e(TAG, "id：" + id + "position：" + position);
            } else if (order == 3) {
                // Code 3 reads the order id from ListData at position again instead of using the
                // id argument.
                noticeReceiveOrder(ListData.get(position).getId());
                L.e(TAG, "id：" + id + "position：" + position);
            } else if (order == 4) {
                fulfillOrder(id, position);
                L.e(TAG, "id：" + id + "position：" + position);
            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }


    /**
     * 取消订单弹窗
     */
    private void tips2(String title, String content, int id, int position) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_cancel_order, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        RecyclerView rlCancelOrder = view.findViewById(R.id.rl_cancelOrder);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvContent.setText(content);
        // A new CancelOrderListAdapter is built for each popup and stored in the field. Its item
        // listener only redraws the picker, and the confirm button reads the chosen reasons back
        // from it.
        cancelOrderListAdapter = new CancelOrderListAdapter(
                getMContext(),
                position1 -> {
                    cancelOrderListAdapter.notifyDataSetChanged();
                });
        rlCancelOrder.setLayoutManager(new GridLayoutManager(this.getMContext(), 1));
        rlCancelOrder.setAdapter(cancelOrderListAdapter);
        rlCancelOrder.setNestedScrollingEnabled(false);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            // The chosen reasons are joined with commas. a, b and c give a,b,c; one reason is sent
            // unchanged; an empty array gives an empty string, which is still posted.
            String[] reasons = cancelOrderListAdapter.getChooseCancelOrder();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < reasons.length; i++) {
                stringBuffer.append(reasons[i]);
                if (i < reasons.length - 1) {
                    stringBuffer.append(",");
                }
            }
            cancelAndRefundOrder(id, position, stringBuffer.toString());
            L.e(TAG, "id：" + id + "position：" + position);
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }


    /**
     * 修改订单信息弹窗
     */
    private void tip3(String title, int position) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_modify_order, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etUserName = view.findViewById(R.id.et_userName);
        EditText etReceivingAddress = view.findViewById(R.id.et_receivingAddress);
        EditText etPhone = view.findViewById(R.id.et_mobileNum);
        EditText etOrderRemark = view.findViewById(R.id.et_orderRemark);
        // Each field is prefilled only from a non-empty value. A null value throws
        // NullPointerException, which is caught, so that field stays blank and the others are
        // still filled.
        try {
            if (!ListData.get(position).getUserName().equals("")) {
                etUserName.setText(ListData.get(position).getUserName());
            }
        } catch (NullPointerException e) {
        }
        try {
            if (!ListData.get(position).getUserAddress().equals("")) {
                etReceivingAddress.setText(ListData.get(position).getUserAddress());
            }
        } catch (NullPointerException e) {
        }

        try {
            if (!ListData.get(position).getUserPhone().equals("")) {
                etPhone.setText(ListData.get(position).getUserPhone());
            }
        } catch (NullPointerException e) {
        }
        try {
            if (!ListData.get(position).getMemo().equals("")) {
                etOrderRemark.setText(ListData.get(position).getMemo());
            }
        } catch (NullPointerException e) {
        }

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            // The order id is read from ListData when confirm is pressed. All four fields are
            // trimmed and sent, including ones left empty.
            modifyOrder(ListData.get(position).getId(), etUserName.getText().toString().trim(), etReceivingAddress.getText().toString().trim(), etPhone.getText().toString().trim(), etOrderRemark.getText().toString().trim());
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * 修改订单
     */
    public void modifyOrder(long id, String userName, String userAddress, String userPhone, String memo) {
        // Sends every field as given to the add-or-edit endpoint. On msg 1 the list reloads from
        // page 1.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        map.put("userName", userName);
        map.put("userAddress", userAddress);
        map.put("userPhone", userPhone);
        map.put("memo", memo);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditUsertoorder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel getRedPacketModel = JSON.parseObject(result, CodeModel.class);
                switch (getRedPacketModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "修改订单成功");
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "修改订单参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "修改订单空数据");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "修改订单未登录或超时");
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
     * 查询外卖订单详细信息
     *
     * @param id 订单id
     */
    public void getOrderDetail(long id) {
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                switch (orderDetailsModel.getMsg()) {
                    case 1:
                        // The whole detail model goes to the expenditure overload of tips3;
                        // nothing from it is stored in a field.
                        tips3("商家活动支出", "知道了", orderDetailsModel);
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询外卖订单详细信息参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "查询外卖订单详细信息空数据");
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
     * 商家活动支出弹窗
     */
    private void tips3(String title, String content, OrderDetailsModel orderDetailsModel) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMoney1 = view.findViewById(R.id.tv_money1);
        TextView tvMoney2 = view.findViewById(R.id.tv_money2);
        TextView tvMoney3 = view.findViewById(R.id.tv_money3);
        TextView tvMoney4 = view.findViewById(R.id.tv_money4);
        TextView tvMoney5 = view.findViewById(R.id.tv_money5);
        TextView tvMoney6 = view.findViewById(R.id.tv_money6);
        TextView tvMoney7 = view.findViewById(R.id.tv_money7);
        TextView tvMoney8 = view.findViewById(R.id.tv_money8);
        TextView tvMoney9 = view.findViewById(R.id.tv_money9);
        TextView tvMoney10 = view.findViewById(R.id.tv_money10);
        TextView tvMoney11 = view.findViewById(R.id.tv_money11);
        TextView tvMoney12 = view.findViewById(R.id.tv_money12);
        TextView tvMoney13 = view.findViewById(R.id.tv_money13);
        TextView tvMoney14 = view.findViewById(R.id.tv_money14);
        TextView tvTotalMoney = view.findViewById(R.id.tv_totalMoney1);
        Button btnKnow = view.findViewById(R.id.btn_know);
        tvTitle.setText(title);
        btnKnow.setText(content);
        discountInfoBeans.clear();
        // The list cleared above is the one from the previous popup. The reference is then
        // replaced by this order's discount list.
        discountInfoBeans = orderDetailsModel.getDiscountInfo();
        actiExpenditureMoney = 0.0;
        // Each discount type writes into its own fixed slots: type 0 to money1-3, 1 to 4-6, 3 to
        // 7-8 with no threshold, 4 to 9-11, and 5 to 12-13 with no threshold. Other types are
        // skipped. If a type repeats, its slots show the last entry, but every entry's storePay is
        // added to the sum.
        for (int i = 0; i < orderDetailsModel.getDiscountInfo().size(); i++) {
            if (discountInfoBeans.get(i).getType() == 0) {
                tvMoney1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney3.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 1) {
                tvMoney4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney6.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 3) {
                tvMoney7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney8.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 4) {
                tvMoney9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tvMoney10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney11.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 5) {
                tvMoney12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tvMoney13.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney += discountInfoBeans.get(i).getStorePay();
            }
        }
        tvMoney14.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"))));
        // The store's delivery share is added after the discounts. The total is built from the
        // double sum's string: storePay 500 and 300 plus delivery 200 make 1000.0, shown as
        // -10.00.
        actiExpenditureMoney += orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();
        tvTotalMoney.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(actiExpenditureMoney + "", "0.01"))));
        btnKnow.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * 完成出餐弹窗
     */
    private void tips3(String title, String content, int position, int order) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        // This box anchors on srlRefresh and acts only on order 2. The order id is read from
        // ListData when confirm is pressed.
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (order == 2) {
                finishMeal(ListData.get(position).getId(), position);
            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * 出餐完成
     */
    public void finishMeal(int id, int position) {
        // Posts the order id to mark its meal as ready. msg 0 shows the server's info text instead
        // of a fixed message, and -6 means the order is already in that state. Success reloads
        // from page 1.
        Map map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        L.e(TAG, map + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/toReadyGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "出餐完成成功");
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        getAllOrderList();
                        setAdapter(ListData);
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), codeModel.getInfo());
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -6:
                        T.showShort(getMContext(), "当前已经是出餐完成状态");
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
     * 平台服务费支出弹窗
     */
    private void tips4(String title, String ruler, String content, int position) {
        //自定义弹窗
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvRule = view.findViewById(R.id.tv_rule);
        TextView tvActivityExpenditure = view.findViewById(R.id.tv_activityExpenditure);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvTotalMoney = view.findViewById(R.id.tv_totalMoney1);
        Button btnKnow = view.findViewById(R.id.btn_know);
        // showRule starts as the passed default so the catch can tell whether a rule was already
        // built when a NullPointerException is thrown.
        String showRule = ruler;
        try {
            L.e(TAG, "ServiceCommissionJson：" + ListData.get(position).getServiceCommissionJson());
            Map rulerMap = new HashMap<String, String>();
            Gson gson = new Gson();
            rulerMap = gson.fromJson(ListData.get(position).getServiceCommissionJson(), rulerMap.getClass());
            // Gson turns every JSON number in an untyped map into a Double, so each value is cast
            // to double. A missing key or a null JSON string makes the cast or the map lookup
            // throw NullPointerException, which the catch below turns into the no-fee text unless
            // a rule text is already built.
            if ((double) rulerMap.get("comMethod") == 0) {
                // For the rate-based rule, the rate prints as a whole percent and the minimum is
                // scaled by 0.01. comRate 5.0 and lowestAmount 300.0 read as 5% with a minimum of
                // 3.00.
                showRule = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" + new Double((double) rulerMap.get("comRate")).intValue() +
                        "%，最低" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((double) rulerMap.get("lowestAmount")).intValue(), "0.01"))) + "元";
            } else if ((double) rulerMap.get("comMethod") == 1) {
                // For the fixed rule, comAmount 150.0 reads as 1.50 per order.
                showRule = "抽成规则：每单固定" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((double) rulerMap.get("comAmount")).intValue(), "0.01"))) + "元";
            }
            // The fee base is goods plus boxes plus packing minus discount, each truncated to int,
            // then multiplied by the whole-number rate. For example, 2000+100+100-200 at rate 5
            // gives 10000, and scaling by 0.0001 gives 1.00. A missing key here throws after the
            // rule text is built, and the catch then keeps that text.
            int totalMoney = new Double((double) rulerMap.get("comGoodsPrice")).intValue() +
                    new Double((double) rulerMap.get("comBoxesPrice")).intValue() + new Double((double) rulerMap.get("comPackPrice")).intValue() -
                    new Double((double) rulerMap.get("comDiscountPrice")).intValue();
            totalMoney = totalMoney * new Double((double) rulerMap.get("comRate")).intValue();
            BigDecimalUtils.multiply(totalMoney, "0.0001");
        } catch (NullPointerException e) {
            if (showRule.equals(ruler)) {
                showRule = "该订单没有平台服务费";
            }
        }
        tvTitle.setText(title);
        tvRule.setText(showRule);
        tvActivityExpenditure.setText("菜品分成(预估)");
        // Both amounts shown come from the row's servicePrice scaled by 0.01, not from the rule
        // map.
        tvTotalMoney.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        tvMoney.setText("-¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        btnKnow.setText(content);
        btnKnow.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events reach the fragment
        // for its whole lifetime, including while it is not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from being called for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTimeEvent1(TimeMessageEvent2 msgEvent1) {
        // Only flag 0 applies here. The new range is stored before the reload so page 1 uses it.
        // The header totals are not fetched again, and getAllOrderList never sends a range anyway.
        if (msgEvent1.getFlag() == 0) {
            startDate = msgEvent1.getStartTime();
            endDate = msgEvent1.getEndTime();
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
            L.e(TAG, startDate + "," + endDate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdapterNotifyRefresh(AdapterNotifyRefreshMessageEvent1 msgEvent1) {
        // Flag 2 reloads only the list from page 1; the header totals stay as they are.
        if (msgEvent1.getFlag() == 2) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchFragment5(SwitchFragmentMessageEvent2 msgEvent1) {
        // Flag 1 does the same page-1 list reload as AdapterNotifyRefresh, with no header update.
        if (msgEvent1.getFlag() == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);

        }
    }

    public Business5FragmentInterface getOnButtonClick() {
        return business5FragmentInterface;
    }

    /**
     * Must be set before a refund or a completion succeeds, because those callbacks call this
     * listener without a null check.
     */
    public void setOnButtonClick(Business5FragmentInterface businessFragmentInterface) {
        this.business5FragmentInterface = businessFragmentInterface;
    }

    /**
     * Reloads the list from page 1 and rebinds the adapter, without fetching the header totals
     * again.
     */
    public void articleOne() {
        ListData.clear();
        page = 1;
        getOrderList(page);
        setAdapter(ListData);
    }


    public class LogUtil {
        /**
         * Splits long messages into pieces of 3072 characters for L.e, so 7000 characters log as
         * 3072, 3072 and 856. A null or empty tag or message logs nothing.
         */
        public void loge(String tag, String msg) { //信息太长,分段打印
            if (tag != null && tag.length() != 0 && msg != null && msg.length() != 0) {
                if (msg.length() <= 3072) {
                    L.e(tag, msg);
                } else {
                    // The loop stops once 3072 or fewer characters remain, so a message of exactly
                    // 6144 characters logs 3072 then 3072, with no empty tail.
                    while (msg.length() > 3072) {
                        String str1 = msg.substring(0, 3072);
                        msg = msg.substring(3072);
                        L.e(tag, str1);
                    }
                    //剩余部分
                    L.e(tag, msg);
                }
            }
        }

    }

}
