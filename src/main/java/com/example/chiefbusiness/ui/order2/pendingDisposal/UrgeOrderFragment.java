/*
 * Shows the merchant's orders that have a pending customer reminder, loads them ten per page from
 * a form-POST endpoint, and lets the merchant act on each row. Resume, pull-to-refresh, a
 * successful reminder reply and two EventBus events all clear ListData and fetch page 1 again;
 * load-more appends the next page. The adapter is built over ListData, and its row callbacks open
 * a map, a dialer or a popup, or fire further requests for order detail, rider location or the
 * reminder reply. A repeating timer plays a sound while the list has rows, at most once every
 * three minutes after the first, and each page result posts the order count on EventBus.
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
import com.example.chiefbusiness.adapter.UrgeOrderListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.FinishMealMessageEvent;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.OrderNumMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.RriderInfoModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent1;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.order2.LocationAddressActivity;
import com.example.chiefbusiness.ui.origin.OriginActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.CheckApkExist;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each network callback here updates views and ListData directly, and getOrderList assumes
 * setAdapter has already run, because its success branch calls notifyDataSetChanged on
 * urgeOrderListAdapter without a null check.
 */
public class UrgeOrderFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;

    /**
     * Single backing list shared by the adapter, the paging code, every row callback (which index
     * it by position) and the reminder timer, which only checks whether it is empty.
     */
    private List<OrderListModel .JsonObjectListBean> ListData = new ArrayList<>();
    private UrgeOrderListAdapter urgeOrderListAdapter;
    /**
     * page is the last page requested. pageMax is the page count from the last successful list
     * response and stays 0 until one arrives, so load-more before that only shows the "no more"
     * toast.
     */
    private int page = 1,pageMax;
    private CheckApkExist checkApkExist;
    private OrderListModel orderListModel;
    private List<OrderListModel .JsonObjectListBean> listSize = new ArrayList<>();
    /**
     * One Intent reused for every map launch. The same two extra keys and the target class are set
     * again on each use, so earlier values are overwritten rather than carried over.
     */
    private Intent intent;
    /**
     * Splits long list responses into log chunks; see LogUtil below.
     */
    private LogUtil logUtil =new LogUtil();
    /**
     * Both fields are rebuilt on every tips3 call: the list is replaced by the order's discount
     * list and the total restarts from 0.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans=new ArrayList<>();
    private double actiExpenditureMoney =0D;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面重新开始之后，需要请求网络接口，重新加载数据
        ListData.clear();
        if (urgeOrderListAdapter != null)
            urgeOrderListAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList(page);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_urge_order;
    }

    @Override
    public void initView(View view) {
        // The shared Intent must exist before any row click or rider lookup, because both only
        // fill it in and start it.
        intent = new Intent();
        // setAdapter runs before dropDown, so urgeOrderListAdapter already exists when a refresh
        // listener calls notifyDataSetChanged on it.
        setAdapter(ListData);
        dropDown();
        checkApkExist = new CheckApkExist();
        // Starts the sound loop defined further down. onDestroyView cancels it, and onFinish keeps
        // restarting it until then.
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Without this cancel, onTick would keep firing after the view is gone and would try to
        // play the sound with this fragment's context.
        countDownTimer.cancel();
        super.onDestroyView();
    }


    @Override
    public void setListener() {

    }

    @Override
    public void fetchData() {
    }

    /**
     * Shows the fixed "in development" layout as a popup anchored on the refresh layout. Its close
     * icon is the only thing that dismisses it.
     */
    private void tips() {
        View inflate = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow window = PopWinUtils.popWin(getMContext(), inflate);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> {
            window.dismiss();
        });
        PopWinUtils.popWin(getMContext(), window, srlRefresh, 0, 0, 0);
    }

    /**
     * 拨打调用电话号码
     */
    private void callPhone(String phone){
        // ACTION_CALL starts the call at once, with no dialer step. Android requires the
        // CALL_PHONE permission for it, and startActivity throws SecurityException without that
        // permission.
        Intent intenttel = new Intent(Intent.ACTION_CALL);
        intenttel.setData(Uri.parse("tel:"+phone));
        startActivity(intenttel);
    }

    private void callThePhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission and the user still has to press call.
        Intent intentpi = new Intent(Intent.ACTION_DIAL);
        intentpi.setData(Uri.parse("tel:" + phone));
        startActivity(intentpi);
    }

    /**
     * Builds a new adapter over the ListData field each time it is called. Later clear and addAll
     * calls on that field, followed by notifyDataSetChanged, are what change the visible rows.
     */
    public void setAdapter(List<OrderListModel.JsonObjectListBean> list) {
        // The eleven lambdas are passed by position, in this order: customer map, in-development
        // popup, dial customer, activity-expenditure popup, platform-fee popup, external chat app,
        // two with no action, reply-reminder confirm, rider map, dial rider. Each receives the
        // adapter position and reads the row from ListData.
        urgeOrderListAdapter = new UrgeOrderListAdapter(getMContext(),ListData, position -> {
            try {
                // The map opens only when both coordinates are non-empty. A null delivery record
                // or null coordinate throws NullPointerException, which is caught below and shows
                // the same "customer address missing" toast as the empty case.
                if(!ListData.get(position).getUsertoorderdelivery().getUserLongitude().equals("")&&
                !ListData.get(position).getUsertoorderdelivery().getUserLatitude().equals("")){
                    intent.putExtra("userLongitude",ListData.get(position).getUsertoorderdelivery().getUserLongitude());
                    intent.putExtra("userLatitude",ListData.get(position).getUsertoorderdelivery().getUserLatitude());
                    intent.setClass(getMContext(), LocationAddressActivity.class);
                    startActivity(intent);
                }else {
                    T.showShort(getMContext(),"顾客地址不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "顾客地址不存在");
            }
        }, position -> {
            tips();
        }, position -> {
            try{
                if(!ListData.get(position).getUserPhone().equals("")){
                    callThePhone(ListData.get(position).getUserPhone());
                }else {
                    T.showShort(getMContext(),"用户手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(),"用户手机号码不存在");
            }
        }, position -> {
            // Fetches the full order by id; the activity-expenditure popup appears only when that
            // request returns msg 1.
            getOrderDetail(ListData.get(position).getId());
        }, position -> {
            // The rule string passed here is only a placeholder. tips4 replaces it with figures
            // parsed from the row's service-commission JSON, or with the "no platform fee" text.
            tips4("平台服务费","计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元","知道了",position);
        }, position -> {
            // The external app opens only if its package is installed; otherwise a long toast says
            // so and no intent is sent.
            if (checkApkExist.checkApkExist(getMContext(), "com.tencent.mobileqq")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        android.net.Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                startActivity(intent);
            } else {
                T.showLong(getMContext(), "本机未安装QQ应用");
            }
        }, position -> {

        }, position -> {

        }, position -> {
            // Opens a confirm dialog first. The reminder reply is sent only from that dialog's
            // confirm button.
            tips1("温馨提示","确定回复催单吗？",ListData.get(position).getId(),position);
        }, position -> {
            try{
                // Sends the delivery record's user id as riderId. A null delivery record throws
                // before any request is made and shows the "rider address missing" toast.
                getRriderInfo(ListData.get(position).getUsertoorderdelivery().getUserId());
            } catch (NullPointerException e) {
                T.showShort(getMContext(), "骑手地址不存在");
            }
        }, position -> {
            try{
                // Same empty-or-null handling as the customer phone above, using the rider phone
                // on the delivery record.
                if(!ListData.get(position).getUsertoorderdelivery().getRiderPhone().equals("")){
                    callThePhone(ListData.get(position).getUsertoorderdelivery().getRiderPhone());
                }else {
                    T.showShort(getMContext(),"骑手手机号码不存在");
                }
            } catch (NullPointerException e) {
                T.showShort(getMContext(),"骑手手机号码不存在");
            }
        });
        //设置RecyclerView类型
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(urgeOrderListAdapter);
        // Nested scrolling is turned off so the list scrolls inside the refresh layout instead of
        // handling the gesture itself.
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 打印订单
     */
    public void print(String orderUuid) {
        // Asks the server to print the order on a bound printer. The form carries only orderId and
        // the saved token, and each msg code maps to one toast; a code not listed below shows
        // nothing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderUuid);
        map.put("token", SPUtils.getToken(getContext()));
        System.out.println("-------------------"+map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e("UrgeOrderFragment",result);
                CodeModel printOrderInfoModel = JSON.parseObject(result, CodeModel.class);
                // msg 0 here means no bound printer was found, unlike the other requests, where 0
                // means empty data.
                switch (printOrderInfoModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "催单订单打印订单成功");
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
                L.e("UrgeOrderFragment",e.toString());
            }
        });
    }

    /**
     * 催单订单获取打印内容
     */
    public void getPrintContent(String orderUuid) {
        // Fetches the print text for the order from the server, then prints it locally through
        // PrintUtil instead of asking the server to print.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId", orderUuid);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e("UrgeOrderFragment", result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (printContentsModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "催单订单获取打印内容成功");
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        // Printing runs only on msg 1, using the printContent string returned in
                        // this same response.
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
                L.e("UrgeOrderFragment", e.toString());
            }
        });
    }

    /**
     * 获取骑手信息
     */
    public void getRriderInfo(long riderId) {
        // Looks up the rider's coordinates and, on success, opens the same map screen as the
        // customer address, under the same userLongitude and userLatitude keys.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("riderId", riderId+"");
        System.out.println("-------------------"+map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getRriderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e("UrgeOrderFragment",result);
                RriderInfoModel rriderInfoModel = JSON.parseObject(result, RriderInfoModel.class);
                switch (rriderInfoModel.getMsg()) {
                    case 1:
                        try{
                            // The map opens only when both coordinates are non-empty. A null
                            // coordinate is caught and shows the same toast as the empty case.
                            if(!rriderInfoModel.getLongitude().equals("")&&!rriderInfoModel.getLatitude().equals("")){
                                intent.putExtra("userLongitude",rriderInfoModel.getLongitude());
                                intent.putExtra("userLatitude",rriderInfoModel.getLatitude());
                                intent.setClass(getMContext(), LocationAddressActivity.class);
                                startActivity(intent);
                            }else {
                                T.showShort(getMContext(),"骑手地址不存在");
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
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("UrgeOrderFragment",e.toString());
            }
        });
    }


    /**
     * Wires both gestures of the refresh layout. A refresh replaces the list from page 1, and
     * load-more appends the next page until pageMax is reached.
     */
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            ListData.clear();
            // The list is cleared and the change announced before the request goes out, so stale
            // rows disappear even if the request fails.
            urgeOrderListAdapter.notifyDataSetChanged();
            page = 1;
            getOrderList(page);
            // Builds a fresh adapter over the same ListData after starting the page-1 request; the
            // response later fills that list.
            setAdapter(ListData);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pageMax 3, pulling up on page 2 requests page 3, while pulling up on
            // page 3 shows "no more data" and closes the load-more indicator.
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
     * Requests one page and appends it to ListData on success, so callers that want a fresh list
     * must clear ListData first. The request is asynchronous, so the code after postFormRequest
     * runs before any response arrives.
     */
    public void getOrderList(int pageIndex) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", pageIndex+"");
        // Page size is fixed at 10 per request; the status, source and remindStatus values are
        // sent as fixed filters.
        map.put("pageNum", "10");
        map.put("status", "1,2");
        map.put("source", String.valueOf(0));
        map.put("token", SPUtils.getToken(getContext()));
        map.put("remindStatus", "1");
        System.out.println("-------------------"+map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                // Goes through LogUtil rather than L.e so that long list responses are logged in
                // chunks.
                logUtil.loge("UrgeOrderFragment",result);
                OrderListModel orderListModel =JSON.parseObject(result,OrderListModel.class);
                switch (orderListModel.getMsg()) {
                    case 1:
                        // Posts the total order count under tag 3 for other screens to show; msg 0
                        // below posts a count of 0 under the same tag.
                        EventBus.getDefault().post(new OrderNumMessageEvent(3, orderListModel.getAllCount()));
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        pageMax =orderListModel.getPageCount();
                        // pageMax is refreshed from every successful page, and rows are appended,
                        // never replaced.
                        ListData.addAll(orderListModel.getJsonObjectList());
                        urgeOrderListAdapter.notifyDataSetChanged();
                        break;
                    // msg 0 switches to the empty layout but does not clear ListData; the callers
                    // that reload clear it before requesting.
                    case 0:
                        EventBus.getDefault().post(new OrderNumMessageEvent(3, 0));
                        if (urgeOrderListAdapter != null)
                            urgeOrderListAdapter.notifyDataSetChanged();
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询进行中订单参数错误");
                        break;
                    // An expired login clears the saved token, opens the sign-in screen and closes
                    // OriginActivity through AppManager, so the user has to sign in again.
                    case -3:
                        SPUtils.setToken("",getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        AppManager.finishActivity(OriginActivity.class);
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("UrgeOrderFragment",e.toString());
            }
        });
        // Both indicators are closed right after the request is sent, not in the callback, so the
        // spinner stops before the data arrives. Page 1 ends a refresh and any later page ends a
        // load-more.
        if (pageIndex == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * @param title：标题
     * @param content：内容
     * @param id：订单id
     * @param position：点击的item
     */
    private void tips1(String title,String content,int id,int position) {
        // Generic two-button confirm popup anchored on the list. Cancel only dismisses it; confirm
        // sends the reminder reply for the given order id, then dismisses.
        View inflate = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(getMContext(), inflate);
        TextView tv_title =(TextView)inflate.findViewById(R.id.tv_title);
        TextView tv_content =inflate.findViewById(R.id.tv_content);
        TextView tv_left=inflate.findViewById(R.id.tv_left);
        TextView tv_right =inflate.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(view -> {
            window.dismiss();
        });
        tv_right.setText("确定");
        // The reply request starts before the dismiss; its result arrives later, through
        // replyReminder's callback.
        tv_right.setOnClickListener(view -> {
            replyReminder(id,position);
            L.e("UrgeOrderFragment","id："+id+"position："+position);
            window.dismiss();
        });

        PopWinUtils.popWin(getMContext(), window, rvEstoreRsecurities, 0, 0, 0);
    }

   /* 回复催单
   * */
    public void replyReminder(int id,int position) {
        // Sends the reminder reply for one order id. On success the whole list is reloaded from
        // page 1, which lets the server drop the replied order from the next result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id+"");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/replyOfUndelivered.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "回复催单成功");
                        // Same reset sequence as pull-to-refresh: clear, notify, page 1, fetch,
                        // then rebuild the adapter.
                        ListData.clear();
                        urgeOrderListAdapter.notifyDataSetChanged();
                        page = 1;
                        getOrderList(page);
                        setAdapter(ListData);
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
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("抢单",e.toString());
            }
        });
    }

    /**
     * Fetches one order's full detail and hands it to tips3. Failure codes only show toasts, and
     * msg -3 also clears the token and opens the sign-in screen.
     */
    public void getOrderDetail(long orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", orderId+"");
        System.out.println("-------------------"+map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e("UrgeOrderFragment",result);
                OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                switch (orderDetailsModel.getMsg()) {
                    case 1:
                        tips3("商家活动支出","知道了",orderDetailsModel);
                        break;
                    case 0:
                        T.showShort(getMContext(), "查询外卖订单详细信息空数据");
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询外卖订单详细信息参数错误");
                        break;
                    case -3:
                        SPUtils.setToken("",getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询外卖订单详细信息未登录或超时");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e("UrgeOrderFragment",e.toString());
            }
        });
    }

    /***
     * @param title：标题
     * @param buttonText：按钮文字
     * @param orderDetailsModel：要展示的数据
     */
    private void tips3(String title, String buttonText, OrderDetailsModel orderDetailsModel) {
        // Fills a fixed layout of fourteen amount slots plus a total. Each discount type writes to
        // its own slots, and amounts arrive as integers in the smallest currency unit, which are
        // scaled by 0.01 for display.
        View inflate = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow window = PopWinUtils.popWin(getMContext(), inflate);
        TextView tv_title =inflate.findViewById(R.id.tv_title);
        TextView tv_money1 =inflate.findViewById(R.id.tv_money1);
        TextView tv_money2 =inflate.findViewById(R.id.tv_money2);
        TextView tv_money3 =inflate.findViewById(R.id.tv_money3);
        TextView tv_money4 =inflate.findViewById(R.id.tv_money4);
        TextView tv_money5 =inflate.findViewById(R.id.tv_money5);
        TextView tv_money6 =inflate.findViewById(R.id.tv_money6);
        TextView tv_money7 =inflate.findViewById(R.id.tv_money7);
        TextView tv_money8 =inflate.findViewById(R.id.tv_money8);
        TextView tv_money9 =inflate.findViewById(R.id.tv_money9);
        TextView tv_money10 =inflate.findViewById(R.id.tv_money10);
        TextView tv_money11 =inflate.findViewById(R.id.tv_money11);
        TextView tv_money12 =inflate.findViewById(R.id.tv_money12);
        TextView tv_money13 =inflate.findViewById(R.id.tv_money13);
        TextView tv_money14 =inflate.findViewById(R.id.tv_money14);
        TextView tv_totalMoney =inflate.findViewById(R.id.tv_totalMoney1);
        Button btn_know=inflate.findViewById(R.id.btn_know);
        tv_title.setText(title);
        btn_know.setText(buttonText);

        // The previous order's discount list is cleared before the field is pointed at this
        // order's list, and the running total starts again from 0.
        discountInfoBeans.clear();
        discountInfoBeans=orderDetailsModel.getDiscountInfo();
        actiExpenditureMoney =0;

        // Types 0, 1, 3, 4 and 5 each have fixed slots. A discount of any other type, such as 2,
        // fills no slot and adds nothing to the total, and a later discount of the same type
        // overwrites the earlier one's slots.
        for (int i = 0; i < orderDetailsModel.getDiscountInfo().size(); i++) {
            switch (discountInfoBeans.get(i).getType()){
                case 0:
                    tv_money1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(),"0.01"));
                    tv_money2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(),"0.01"));
                    // Example: storePay 350 is scaled to 3.5 and shown as "-¥3.50". The raw 350,
                    // not 3.5, is added to actiExpenditureMoney.
                    tv_money3.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(),"0.01"))));
                    actiExpenditureMoney+= discountInfoBeans.get(i).getStorePay();
                    break;
                case 1:
                    tv_money4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(),"0.01"));
                    tv_money5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(),"0.01"));
                    tv_money6.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(),"0.01"))));
                    actiExpenditureMoney+= discountInfoBeans.get(i).getStorePay();
                    break;
                // Types 3 and 5 have no threshold amount, so they fill only the deducted amount
                // and the store's share.
                case 3:
                    tv_money7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(),"0.01"));
                    tv_money8.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(),"0.01"))));
                    actiExpenditureMoney+= discountInfoBeans.get(i).getStorePay();
                    break;
                case 4:
                    tv_money9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(),"0.01"));
                    tv_money10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(),"0.01"));
                    tv_money11.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(),"0.01"))));
                    actiExpenditureMoney+= discountInfoBeans.get(i).getStorePay();
                    break;
                case 5:
                    tv_money12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(),"0.01"));
                    tv_money13.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(),"0.01"))));
                    actiExpenditureMoney+= discountInfoBeans.get(i).getStorePay();
                    break;
            }

        }
        // The store's delivery share is shown in the last slot and added to the same unscaled
        // total.
        tv_money14.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(),"0.01"))));
        actiExpenditureMoney+=orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();
        // The total is scaled only once, at the end. Example: store shares 300 and 200 plus
        // delivery 150 give 650, shown as "-6.50".
        tv_totalMoney.setText("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney),"0.01"))));

        btn_know.setOnClickListener(view -> {
            window.dismiss();
        });
        PopWinUtils.popWin(getMContext(), window, rvEstoreRsecurities, 0, 0, 0);
    }

    /***
     * @param title：标题
     * @param message：内容
     * @param buttonText：按钮文字
     * @param position：点击的item
     */
    private void tips4(String title,String message,String buttonText,int position) {
        // Shows the platform service fee for one row. The rule text comes from the row's
        // service-commission JSON, and the amount comes from its servicePrice.
        View inflate = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow window = PopWinUtils.popWin(getMContext(), inflate);
        TextView tv_title =inflate.findViewById(R.id.tv_title);
        TextView tv_rule =inflate.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure =inflate.findViewById(R.id.tv_activityExpenditure);
        TextView money =inflate.findViewById(R.id.tv_money);
        TextView tv_totalMoney =inflate.findViewById(R.id.tv_totalMoney1);
        Button btn_know=inflate.findViewById(R.id.btn_know);

        // rule keeps the placeholder so that the catch block below can tell whether any real rule
        // text was built before the exception.
        String rule = message;
        try {
            L.e("UrgeOrderFragment","ServiceCommissionJson："+ListData.get(position).getServiceCommissionJson());
            HashMap<String, Object> map_holdTime =new HashMap<String, Object>();
            map_holdTime = new Gson().fromJson(ListData.get(position).getServiceCommissionJson(),map_holdTime.getClass());
            // Gson parses into a plain HashMap, so every JSON number comes back as a Double; this
            // is why each field is cast to Double and compared with 0.0 or 1.0. comMethod 0 builds
            // a percentage rule with a minimum, 1 builds a fixed per-order amount, and any other
            // value keeps the placeholder text passed in. A null or empty JSON string gives a null
            // map, and a missing key gives a null Double; either one ends in the
            // NullPointerException handler, which keeps any rule text already built and otherwise
            // shows the "no platform fee" text.
            if ((Double) map_holdTime.get("comMethod") == 0.0) {
                // intValue drops any fraction. Example: comRate 5.0 and lowestAmount 300.0 give
                // "…*5%，最低3.00元".
                message = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" + new Double((Double) map_holdTime.get("comRate")).intValue() + "%，最低" +
                        String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((Double) map_holdTime.get("lowestAmount")).intValue(), "0.01"))) + "元";
            }else if((Double) map_holdTime.get("comMethod") == 1.0){
                // Example: comAmount 150.0 gives "抽成规则：每单固定1.50元".
                message ="抽成规则：每单固定"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(new Double((Double) map_holdTime.get("comAmount")).intValue(), "0.01")))+"元";
            }
            // Reads four more keys from the map. If any of them is missing, the
            // NullPointerException goes to the catch, and the rule text already built is kept.
            int totalMoney =new Double((Double) map_holdTime.get("comGoodsPrice")).intValue()+
                    new Double((Double) map_holdTime.get("comBoxesPrice")).intValue()+
                    new Double((Double) map_holdTime.get("comPackPrice")).intValue()-
                    new Double((Double) map_holdTime.get("comDiscountPrice")).intValue();
            BigDecimalUtils.multiply(totalMoney* new Double((Double) map_holdTime.get("comRate")).intValue(),"0.0001");
        }catch (NullPointerException e){
            if (message.equals(rule)) {
                message ="该订单没有平台服务费";
            }
        }

        tv_title.setText(title);
        tv_rule.setText(message);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // The same servicePrice is shown twice, as the total and as the single line item. Example:
        // 250 gives "-2.50" and "-¥2.50".
        tv_totalMoney.setText("-"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(ListData.get(position).getServicePrice()),"0.01"))));
        money.setText("-\u00A5" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(ListData.get(position).getServicePrice()),"0.01"))));
        btn_know.setText(buttonText);

        btn_know.setOnClickListener(view -> {
            window.dismiss();
        });
        PopWinUtils.popWin(getMContext(), window, rvEstoreRsecurities, 0, 0, 0);
    }

    //使用countDownTimer的好处就是方便在指定的间隔时间内，回调预先定义好的方法
    CountDownTimer countDownTimer = new CountDownTimer(43200000, 5*1000) {
        /**
         *
         * @param millisUntilFinished 距离本次计时结束的时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //这里定制定时器间隔做的操作，大概指定的时长回回调该方法
            int min = (int) ((new Date().getTime() - lastNoticeTime.getTime()) / (1000 * 60));
            // Plays the sound on the first tick that finds rows, then only on ticks at least 3
            // whole minutes after the last play. Example: min is integer division, so 179 seconds
            // since the last play give 2 and the sound is skipped until the tick that reaches 180
            // seconds.
            if (ListData!=null && ListData.size() > 0 && (noticeTimes < 1 || (noticeTimes >= 1 & min >= 3))) {
                // Each play creates a new player, and the completion listener releases it once the
                // sound ends.
                MediaPlayer player = MediaPlayer.create(getMContext(), R.raw.urge);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
                // noticeTimes counts plays since the list was last empty. Once it is at least 1,
                // the 3-minute gap applies.
                noticeTimes++;
                if (noticeTimes % 1 == 0)
                    lastNoticeTime = new Date();
            } else {
                //列表为空时 重置通知次数
                if (ListData==null || ListData.size() == 0)
                    noticeTimes = 0;
            }

        }
        // The timer runs 43200000 ms, ticking every 5 seconds; restarting it here makes the ticks
        // continue until onDestroyView cancels it.
        @Override
        public void onFinish() {
            //一定要手动将定时器在开启，这样才可以以此回调
            if(countDownTimer != null){
                countDownTimer.start();
            }
        }
    };

    /**
     * Field initializers run in source order, so countDownTimer is built before noticeTimes and
     * lastNoticeTime are set. This works only because onTick reads those fields later, after
     * construction has finished.
     */
    protected final String TAG = "UrgeOrderFragment";
    //将提示次数定义为0
    private int noticeTimes = 0;
    //定义一个变量 提示最后一次的时间
    private Date lastNoticeTime = new Date();

    /**
     * Messages sent to this handler are accepted, but no case performs any work.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what){
                case 1:
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the two subscribers below
        // active across view re-creation for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids the EventBus error thrown when unregistering a subscriber
        // that is not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Delivered on the main thread, so the view and adapter updates are allowed. Only flag 1
     * triggers the page-1 reload; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchFragment2(SwitchFragmentMessageEvent1 switchFragmentMessageEvent1) {
        if (switchFragmentMessageEvent1.getFlag() == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    /**
     * Same main-thread page-1 reload as above, triggered by the meal-finished event with flag 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishMessageEvent(FinishMealMessageEvent finishMealMessageEvent) {
        if (finishMealMessageEvent.getFlag() == 1) {
            ListData.clear();
            page = 1;
            getOrderList(page);
            setAdapter(ListData);
        }
    }

    /**
     * Public entry point that runs the same clear, page-1 fetch and adapter rebuild, for callers
     * outside this fragment.
     */
    public void articleOne() {
        ListData.clear();
        page = 1;
        getOrderList(page);
        setAdapter(ListData);
    }

    /**
     * Logs text in pieces of at most 3 × 1024 characters each, so a long server response is not
     * cut off in the log. A null or empty tag or message is dropped silently.
     */
    public class LogUtil {
        public void loge(String Tag, String msg) {
            if (Tag == null || Tag.length() == 0 || msg == null || msg.length() == 0)
                return;
            long segmentSize = 3 * 1024;
            long length = msg.length();
            // A message of 3072 characters or fewer is logged whole, without the dash prefix that
            // chunks get.
            if (length <= segmentSize) {// 长度小于等于限制直接打印
                L.e(Tag, msg);
            } else {
                // Example: a 7000-character message is logged as 3072, then 3072, and the final
                // statement logs the remaining 856.
                while (msg.length() > segmentSize) {// 循环分段打印日志
                    String logContent = msg.substring(0, (int) segmentSize);
                    msg = msg.substring((int) segmentSize);
                    L.e(Tag, "-------------------" + logContent);
                }
                L.e(Tag, "-------------------" + msg);
            }
        }

    }
}
