/*
 * Shows the store's orders that have a pending refund request, fetched page by page from the
 * server, and lets the merchant refuse or accept each refund, open customer or rider locations on
 * a map, dial phone numbers and read fee breakdowns in pop-ups. getOrderList is the single loader:
 * onResume, pull-to-refresh, articleOne and the success branches of refuseRefund and
 * cancelAndRefundOrder reset page to 1 and reload, while load-more appends later pages into the
 * shared ListData. A CountDownTimer started in initView and cancelled in onDestroyView checks
 * ListData every five seconds and plays an alert sound while it is non-empty. Refund outcomes go
 * to a Business4FragmentInterface given through setOnButtonClick, and the total count is posted on
 * EventBus.
 */
package com.example.chiefbusiness.ui.order2.pendingDisposal;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.chiefbusiness.adapter.CancelOrderListAdapter;
import com.example.chiefbusiness.adapter.RefundListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.OrderNumMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.RriderInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.Business4FragmentInterface;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.order2.LocationAddressActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CheckApkExist;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款订单
 */
public class RefundFragment extends BaseFragment {
    /**
     * llHaveData and llNoData are switched as a pair in getOrderList: a msg 1 reply shows this
     * list container and hides the placeholder, a msg 0 reply does the reverse.
     */
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;

/**
 * Single-column list of refund orders, and also the anchor view for the pop-ups opened by tips1
 * through tips4.
 */
@BindView(R.id.rv_estoreRsecurities)
    RecyclerView  rvEstoreRsecurities;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    /**
     * Hosts both pull-to-refresh and load-more; getOrderList enables the matching indicator and
     * finishLoading closes it when the reply or failure arrives.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * The one list behind refundListAdapter, which is constructed with this list object; it is
     * only changed in place (clear, addAll) and then notifyDataSetChanged is called. The alert
     * timer reads its size to decide whether to play a sound.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    private RefundListAdapter refundListAdapter;
    private CancelOrderListAdapter cancelOrderListAdapter;
    private OrderListModel orderListModel;
    /**
     * Last page requested, counted from 1. Load-more advances it only while it is below pageMax,
     * and a failed later page rolls it back by one.
     */
    private int page = 1;
    /**
     * Set from pageCount on every successful list reply. It starts at 0, so load-more before any
     * successful reply finds 1 < 0 false and only shows the no-more-data toast.
     */
    private int pageMax;
    private CheckApkExist checkApkExist;
    /**
     * One Intent reused for every map launch; each launch overwrites the userLongitude and
     * userLatitude extras, so customer and rider locations reach LocationAddressActivity under the
     * same keys.
     */
    private Intent intent;
    private LogUtil logUtil = new LogUtil();
    /**
     * Discount rows of the order last shown by tips3; it is reassigned to that model's list each
     * time the dialog opens.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    /**
     * Running total for the tips3 dialog, in hundredths of the displayed unit, since every display
     * multiplies it by 0.01; reset to 0 at the start of each dialog.
     */
    private double actiExpenditureMoney = 0.0;
    /**
     * Host callback told when a refund is refused or accepted; set through setOnButtonClick and
     * called without a null check, so it has to be set before either request can succeed.
     */
    private Business4FragmentInterface business4FragmentInterface;
    /**
     * 日志输出标志
     **/
    protected final String TAG = "RefundFragment";

    @Override
    public int bindLayout() {
        return R.layout.fragment_refund;
    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    @Override
    public void fetchData() {
    }

    /**
     * Reloads page 1 each time the fragment resumes, so the list matches the server;
     * refundListAdapter must already exist, which setAdapter in initView provides.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing and redrawing before the request keeps stale rows off screen while the reply is
        // pending.
        ListData.clear();
        refundListAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList(page);
    }

    @Override
    public void initView(View view) {
        // The shared Intent and the package checker are created before setAdapter because the
        // adapter's click callbacks use both; setAdapter runs before dropDown because the refresh
        // listener notifies the adapter.
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        setAdapter(ListData);
        dropDown();
        // The timer field is initialized at construction, so it exists here. Its onFinish restarts
        // it every 12 hours, so ticking stops only when onDestroyView cancels it.
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so no further ticks create a MediaPlayer against the
        // fragment's context.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void setListener() {
    }

    // 12 hours, ticking every 5 seconds; restarts itself when finished
    CountDownTimer countDownTimer = new CountDownTimer(12 * 60 * 60 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole minutes since lastNoticeTime; integer division truncates, so 2 minutes 59
            // seconds counts as 2 and the pause is not yet over.
            int minuts = (int) ((new Date().getTime() - lastNoticeTime.getTime()) / (60 * 1000));
            // play the alert while there are refund orders: three times, then again after a 3 minute pause
            if (ListData != null && ListData.size() > 0 && (noticeTimes < 3 || (noticeTimes >= 3 & minuts >= 3))) {
                // A fresh player per alert; its completion listener releases it, so each player
                // frees itself once the sound ends.
                MediaPlayer player = MediaPlayer.create(getMContext(), R.raw.refund);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
                noticeTimes++;

                // Stamping only at multiples of three is what makes each round three sounds long
                // before the three-minute wait.
                if (noticeTimes % 3 == 0) {
                    lastNoticeTime = new Date();
                }
            } else {
                // Resetting only when the list is empty means the next refund order that arrives
                // starts a new round of three immediately, regardless of lastNoticeTime.
                if (ListData == null || ListData.size() == 0) {
                    noticeTimes = 0;
                }
            }
        }

        @Override
        public void onFinish() {
            // Restarting from onFinish keeps the alert check running until the view is destroyed.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    };

    /**
     * Generic pop-up with only a close icon, opened by one of the row callbacks; the first popWin
     * call wraps the inflated view, and the second shows it anchored to srlRefresh after the close
     * icon is wired.
     */
    private void tips() {
        View vw = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);

        final PopupWindow dialog = PopWinUtils.popWin(getMContext(), vw);
        ImageView button = vw.findViewById(R.id.iv_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), dialog, srlRefresh, 0, 0, 0);
    }

    /**
     * ACTION_CALL places the call directly and requires the CALL_PHONE permission, unlike
     * callThePhone below.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms and
     * no call permission is needed; the row callbacks use this one.
     */
    private void callThePhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Builds a new RefundListAdapter over ListData and installs it on the list; it is called again
     * after refreshes and refund actions, replacing the previous adapter. Every callback receives
     * a row position and reads that row from ListData at tap time.
     */
    public void setAdapter(List<OrderListModel.JsonObjectListBean> listData) {
        refundListAdapter = new RefundListAdapter(getMContext(), ListData, position -> {
            try {
                // Empty coordinates and null ones end in the same toast: an empty string fails the
                // equals test, while a null delivery object or null coordinate throws
                // NullPointerException, caught below.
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
        }, position -> tips(), position -> {
            try {
                // An empty number shows a toast; a null number throws inside equals and is caught
                // with the same toast, otherwise the dialer opens.
                if (ListData.get(position).getUserPhone().equals("")) {
                    T.showShort(getMContext(), "用户手机号码不存在");
                } else {
                    callThePhone(ListData.get(position).getUserPhone());
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "用户手机号码不存在");
            }
        }, position -> getOrderDetail(ListData.get(position).getId()),
                position -> tips4("平台服务费", "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元", "知道了", position),
                position -> {
            // Checks that the app with this package is installed before firing its chat URI, since
            // startActivity with a scheme no activity handles would throw
            // ActivityNotFoundException.
            boolean install=checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq");
            if (install){
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
            }else {
                T.showLong(getMContext(), "本机未安装QQ应用");
            }
        }, position -> {
        }, position -> {
        }, position -> tips2("温馨提示", "请选择退款理由", ListData.get(position).getId(), position),
                position -> tips1("温馨提示", "确定拒绝退款吗？", ListData.get(position).getId(), position),
                position -> {
            try {
                // The rider location is not in the row; it is looked up from the server using the
                // delivery's userId, and a missing delivery object ends in the toast below.
                getRriderInfo(ListData.get(position).getUsertoorderdelivery().getUserId());
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手地址不存在");
            }
        }, position -> {
            try {
                if (ListData.get(position).getUsertoorderdelivery().getRiderPhone().equals("")) {
                    T.showShort(getMContext(), "骑手手机号码不存在");
                } else {
                    callThePhone(ListData.get(position).getUsertoorderdelivery().getRiderPhone());
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手手机号码不存在");
            }
        });
        // One column, so the grid manager behaves as a vertical list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(refundListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 获取骑手详细信息
     */
    public void getRriderInfo(long userId) {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("riderId", userId + "");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getRriderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                RriderInfoModel rriderInfoModel = JSON.parseObject(result, RriderInfoModel.class);
                switch (rriderInfoModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1:
                        try {
                            // Same empty-or-null handling as the customer location: an empty
                            // string is tested directly and null coordinates are caught as
                            // NullPointerException.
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
     * 打印退款订单
     */
    public void print(String orderId) {
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);//退款订单id
        map.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel orderInformationModel = JSON.parseObject(result, CodeModel.class);
                switch (orderInformationModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "未找到已绑定的打印机");
                        break;
                    case 1:
                        T.showShort(getMContext(), "退款订单打印订单成功");
                        break;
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
     * 退款订单获得打印内容信息
     */
    public void getPrintContent(String orderId) {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId", orderId);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (printContentsModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "订单不存在");
                        break;
                    case 1:
                        T.showShort(getMContext(), "退款订单获取打印内容成功");
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        PrintUtil.printText(printContentsModel.getPrintContent(), getMContext(), 1);
                        break;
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

    //下拉刷新
    public void dropDown() {
        // Pull-to-refresh clears the rows, resets to page 1, requests it and rebuilds the adapter
        // over the same list; getOrderList enables the refresh indicator and finishLoading closes
        // it.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ListData.clear();
                refundListAdapter.notifyDataSetChanged();
                page = 1;
                getOrderList(page);
                setAdapter(ListData);
            }
        });
        srlRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With page 2 and pageMax 3, page 3 is requested. With page 3 and pageMax 3 no
                // request is made, so the load-more indicator is closed here directly.
                if (page < pageMax) {
                    page++;
                    getOrderList(page);
                } else {
                    T.showShort(getMContext(), "没数据了");
                    srlRefresh.finishLoadmore(true);
                }
            }
        });
    }

    //退款订单列表
    public void getOrderList(int page) {

        // Refresh is enabled for a first-page load and load-more for later pages. Both are closed
        // again when the reply or the failure arrives.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }

        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("pageIndex", page + "");//开始位置
        map.put("pageNum", "10");//要取多少条
        map.put("status", "1,2");//订单状态
        map.put("source", "0");//接单方式
        map.put("refundStatus", "1");//退款订单状态
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The indicator is closed before parsing, so it does not stay spinning if parsing
                // or a branch throws.
                finishLoading(page, true);
                System.out.println("-------------------" + result);
                logUtil.loge(TAG, result);
                OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);
                switch (orderListModel.getMsg()) {
                    case -3:
                        // A -3 reply clears the saved token and opens the sign-in screen, leaving
                        // the list as it was.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    case 0:
                        // An empty result posts a zero count; rows are not cleared here, the
                        // page-1 callers have already cleared ListData before requesting.
                        EventBus.getDefault().post(new OrderNumMessageEvent(4, 0));
                        if (refundListAdapter != null) {
                            refundListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case 1:
                        // allCount covers all pages, not just the rows in this reply.
                        EventBus.getDefault().post(new OrderNumMessageEvent(4, orderListModel.getAllCount()));
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        pageMax = orderListModel.getPageCount();
                        // Later pages are appended; a page 1 reply replaces the list, so
                        // overlapping page 1 reloads do not repeat rows.
                        if (page == 1) {
                            ListData.clear();
                        }
                        ListData.addAll(orderListModel.getJsonObjectList());
                        refundListAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // The failed page was not shown, so the next load-more asks for it again.
                if (page > 1 && RefundFragment.this.page == page) {
                    RefundFragment.this.page = page - 1;
                }
                finishLoading(page, false);
            }
        });
    }

    private void finishLoading(int page, boolean success) {
        // Page 1 comes from a reload, so it ends the refresh indicator. Later pages come from
        // load-more and end that indicator instead.
        if (page == 1) {
            srlRefresh.finishRefresh(success);
        } else {
            srlRefresh.finishLoadmore(success);
        }
    }

    /**
     * Confirmation dialog for refusing a refund; cancel only dismisses, while confirm calls
     * refuseRefund with the id and position captured when the dialog was built, then dismisses.
     */
    private void tips1(String title, String content, int id, int position) {
        View vw = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        final PopupWindow dialog = PopWinUtils.popWin(getMContext(), vw);
        TextView tv_title = vw.findViewById(R.id.tv_title);
        TextView tv_content = vw.findViewById(R.id.tv_content);
        TextView tv_left = vw.findViewById(R.id.tv_left);
        TextView tv_right = vw.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseRefund(id, position);
                L.e(TAG, "id：" + id + "position：" + position);
                dialog.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), dialog, rvEstoreRsecurities, 0, 0, 0);
    }

    //拒绝退款订单
    public void refuseRefund(int id, int position) {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");//订单id
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/refusedARefundOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1:
                        T.showShort(getMContext(), "拒绝退款成功");
                        // The clear is not followed by a notify here; the adapter built by
                        // setAdapter below reads the now empty list, and getOrderList fills it
                        // when its reply arrives.
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        business4FragmentInterface.refuseRefund();
                        setAdapter(ListData);
                        break;
                    default:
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
     * Reason dialog for accepting a refund. The field cancelOrderListAdapter is replaced each time
     * the dialog opens, so the confirm button reads the selections of the dialog currently shown;
     * its selection callback only redraws the reason list.
     */
    private void tips2(String title, String content, int id, int position) {
        View vw = LayoutInflater.from(getMContext()).inflate(R.layout.view_cancel_order, null);
        final PopupWindow dialog = PopWinUtils.popWin(getMContext(), vw);
        TextView tv_title = vw.findViewById(R.id.tv_title);
        TextView tv_content = vw.findViewById(R.id.tv_content);
        RecyclerView recyclerView = vw.findViewById(R.id.rl_cancelOrder);
        TextView tv_left = vw.findViewById(R.id.tv_left);
        TextView tv_right = vw.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        cancelOrderListAdapter = new CancelOrderListAdapter(getMContext(), new AddressInterface() {
            @Override
            public void EditAddress(int id) {
                cancelOrderListAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        recyclerView.setAdapter(cancelOrderListAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        tv_left.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the chosen reasons with commas: ["a", "b"] becomes "a,b", a single reason
                // has no comma, and an empty array gives an empty string.
                String[] serOis = cancelOrderListAdapter.getChooseCancelOrder();
                StringBuffer serString = new StringBuffer();
                for (int i = 0; i < serOis.length; i++) {
                    serString.append(serOis[i]);
                    if (i < serOis.length - 1) {
                        serString.append(",");
                    }
                }
                cancelAndRefundOrder(id, position, serString.toString());
                L.e(TAG, "id：" + id + "position：" + position);
                dialog.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), dialog, rvEstoreRsecurities, 0, 0, 0);
    }

    //取消并退款订单
    public void cancelAndRefundOrder(int id, int position, String refundReason) {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");//订单id
        map.put("refundReason", refundReason);//退款理由
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/cancelAndRefundOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "取消并退款未登录或超时");
                        break;
                    case -2:
                        T.showShort(getMContext(), "取消并退款失败");
                        break;
                    case -1:
                        T.showShort(getMContext(), "取消并退款参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "取消并退款空数据");
                        break;
                    case 1:
                        T.showShort(getMContext(), "取消并退款成功");
                        business4FragmentInterface.agreeRefund();
                        ListData.clear();
                        page = 1;
                        getOrderList(page);
                        setAdapter(ListData);
                        break;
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
     * 得到商家活动减免详情
     */
    public void getOrderDetail(long id) {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", "" + id);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                switch (orderDetailsModel.getMsg()) {
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询外卖订单详细信息未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询外卖订单详细信息参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "查询外卖订单详细信息空数据");
                        break;
                    case 1:
                        tips3("商家活动支出", "知道了", orderDetailsModel);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Fills fixed text slots per discount type: types 0, 1 and 4 show over price, deduction and
     * store cost; types 3 and 5 show deduction and store cost; other types are neither shown nor
     * counted. Amounts are in hundredths, so storePay 350 is shown as "-¥3.50". When two entries
     * share a type, the later one overwrites the text but both add to the total.
     */
    private void tips3(String title, String right, OrderDetailsModel model) {
        View vw = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        final PopupWindow dialog = PopWinUtils.popWin(getMContext(), vw);
        TextView tv_title = vw.findViewById(R.id.tv_title);
        TextView tv_money1 = vw.findViewById(R.id.tv_money1);
        TextView tv_money2 = vw.findViewById(R.id.tv_money2);
        TextView tv_money3 = vw.findViewById(R.id.tv_money3);
        TextView tv_money4 = vw.findViewById(R.id.tv_money4);
        TextView tv_money5 = vw.findViewById(R.id.tv_money5);
        TextView tv_money6 = vw.findViewById(R.id.tv_money6);
        TextView tv_money7 = vw.findViewById(R.id.tv_money7);
        TextView tv_money8 = vw.findViewById(R.id.tv_money8);
        TextView tv_money9 = vw.findViewById(R.id.tv_money9);
        TextView tv_money10 = vw.findViewById(R.id.tv_money10);
        TextView tv_money11 = vw.findViewById(R.id.tv_money11);
        TextView tv_money12 = vw.findViewById(R.id.tv_money12);
        TextView tv_money13 = vw.findViewById(R.id.tv_money13);
        TextView tv_money14 = vw.findViewById(R.id.tv_money14);
        TextView tv_totalMoney1 = vw.findViewById(R.id.tv_totalMoney1);
        Button btn_know = vw.findViewById(R.id.btn_know);
        tv_title.setText(title);
        btn_know.setText(right);
        // fill the rows of each discount type and sum up what the store pays
        discountInfoBeans.clear();
        discountInfoBeans = model.getDiscountInfo();
        // Reset on each opening because the field keeps the previous dialog's sum.
        actiExpenditureMoney = 0.0;
        for (int i = 0; i < model.getDiscountInfo().size(); i++) {
            if (discountInfoBeans.get(i).getType() == 0) {
                tv_money1.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getOverPrice()), "0.01"));
                tv_money2.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getDeductPrice()), "0.01"));
                tv_money3.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getStorePay()), "0.01"))));
                actiExpenditureMoney =
                        actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 1) {
                tv_money4.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getOverPrice()), "0.01"));
                tv_money5.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getDeductPrice()), "0.01"));
                tv_money6.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getStorePay()), "0.01"))));
                actiExpenditureMoney =
                        actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 3) {
                tv_money7.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getDeductPrice()), "0.01"));
                tv_money8.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getStorePay()), "0.01"))));
                actiExpenditureMoney =
                        actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 4) {
                tv_money9.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getOverPrice()), "0.01"));
                tv_money10.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getDeductPrice()), "0.01"));
                tv_money11.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getStorePay()), "0.01"))));
                actiExpenditureMoney =
                        actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
            } else if (discountInfoBeans.get(i).getType() == 5) {
                tv_money12.setText(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getDeductPrice()), "0.01"));
                tv_money13.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(discountInfoBeans.get(i).getStorePay()), "0.01"))));
                actiExpenditureMoney =
                        actiExpenditureMoney + discountInfoBeans.get(i).getStorePay();
            }
        }
        // The store's delivery cost is always shown and always added, even when the order has no
        // discount entries.
        tv_money14.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(model.getUsertoorderInfo().getStoreDeliveryPay()), "0.01"))));//配送费用
        actiExpenditureMoney += model.getUsertoorderInfo().getStoreDeliveryPay();
        // Traced: type 0 storePay 200, type 3 storePay 150 and delivery 300 give 650.0;
        // String.valueOf gives "650.0", times 0.01 is 6.5, shown as "-6.50".
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"))));
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), dialog, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Shows the platform service fee of one row. The commission JSON is parsed by Gson into a raw
     * HashMap, so its numbers come back as Double values; comMethod 0 builds a percentage rule and
     * comMethod 1 a fixed-amount rule.
     */
    private void tips4(String title, String tect, String right, int position) {
        View vw = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        final PopupWindow dialog = PopWinUtils.popWin(getMContext(), vw);
        TextView tv_title = vw.findViewById(R.id.tv_title);
        TextView tv_rule = vw.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure = vw.findViewById(R.id.tv_activityExpenditure);//平台服务费名称
        TextView tv_money = vw.findViewById(R.id.tv_money);//平台服务费
        TextView tv_totalMoney1 = vw.findViewById(R.id.tv_totalMoney1);//平台费
        Button btn_know = vw.findViewById(R.id.btn_know);
        String orderRate = tect;
        try {
            L.e(TAG, "ServiceCommissionJson：" + ListData.get(position).getServiceCommissionJson());
            Map<String, Double> map = new HashMap<>();
            map = new Gson().fromJson(ListData.get(position).getServiceCommissionJson(), map.getClass());
            // A missing JSON string or absent key leaves a null that throws NullPointerException
            // on unboxing, handled in the catch. For comRate 8 and lowestAmount 300, the rule ends
            // with "*8%，最低3.00元".
            if (map.get("comMethod") == 0) {//默认提成方式
                orderRate = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" + new Double(map.get("comRate")).intValue() + "%，最低" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(new Double(map.get("lowestAmount")).intValue()), "0.01"))) + "元";
            } else if (map.get("comMethod") == 1) {//抽成方式
                orderRate = "抽成规则：每单固定" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(new Double(map.get("comAmount")).intValue()), "0.01"))) + "元";
            }
            // the result is unused; a missing fee field keeps any rule text already built above
            int actiExpenditureMoney = 0;
            actiExpenditureMoney = new Double(map.get("comGoodsPrice")).intValue() + new Double(map.get("comBoxesPrice")).intValue() + new Double(map.get("comPackPrice")).intValue() - new Double(map.get("comDiscountPrice")).intValue();
            BigDecimalUtils.multiply(actiExpenditureMoney * new Double(map.get("comRate")).intValue(), "0.0001");
        } catch (NullPointerException e) {
            // The replacement text is used only when no rule was built, for example when comMethod
            // is absent. A comMethod other than 0 or 1 with all fee keys present throws nothing,
            // so the default text passed in stays.
            if (orderRate.equals(tect)) {
                orderRate = "该订单没有平台服务费";
            }
        }
        tv_title.setText(title);
        tv_rule.setText(orderRate);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // servicePrice is in hundredths: 125 is shown as "-1.25" in the total and "-¥1.25" in the
        // row.
        tv_totalMoney1.setText("-" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(ListData.get(position).getServicePrice()), "0.01"))));
        tv_money.setText("-" + "¥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(ListData.get(position).getServicePrice()), "0.01"))));
        btn_know.setText(right);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), dialog, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Declared below the timer, but only read when onTick runs after start in initView, by which
     * point every field initializer has run. noticeTimes counts plays since the list was last
     * empty, and lastNoticeTime marks the end of the last round of three.
     */
    private int noticeTimes = 0;
    private Date lastNoticeTime = new Date();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Getter and setter for the host callback; the host sets it so refuseRefund and
     * cancelAndRefundOrder can report success.
     */
    public Business4FragmentInterface getOnButtonClick() {
        return business4FragmentInterface;
    }

    public void setOnButtonClick(Business4FragmentInterface business4FragmentInterface) {
        this.business4FragmentInterface = business4FragmentInterface;
    }

    /**
     * Splits long log text into chunks of at most 3072 characters, each logged with a dashed
     * prefix. Traced for 7000 characters: chunks of 3072 and 3072 are logged in the loop, then the
     * last 856 after it. A null or empty tag or message logs nothing.
     */
    public class LogUtil {
        //对Log进行了封装,然后进行分多行输出
        public void loge(String TAG, String log) {
            if (TAG == null || TAG.length() == 0
                    || log == null || log.length() == 0)
                return;
            int strLength = log.length();
            int start = 0;
            int end = 3072;
            if (strLength <= end) {
                L.e(TAG, log);
            } else {
                while (strLength > end) {
                    // start and end never move; each pass removes the chunk from log, so the next
                    // pass again takes the first 3072 characters of what is left.
                    String rep = log.substring(start, end);
                    log = log.replace(rep, "");
                    strLength = log.length();
                    L.e(TAG, "-------------------" + rep);
                }
                L.e(TAG, "-------------------" + log);
            }
        }
    }

    /**
     * Public page-1 reload, the same steps as onResume, for the host to call; refundListAdapter
     * must already exist.
     */
    public void articleOne() {
        ListData.clear();
        refundListAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList(page);
    }
}
