/*
 * Shows the store's pending new orders as a paged list and lets the merchant act on each one.
 * getOrderList posts a page request and fills ListData, the list behind NewOrderListAdapter, so
 * the fields ListData, page and pageMax are shared by pull-to-refresh, load-more, onResume, the
 * event handlers and the order actions. Taps on a row open popups that accept an order, cancel and
 * refund it with chosen reasons, or show fee and activity breakdowns. A successful accept reloads
 * page 1, reads the store settings and may fetch print content. setAdapter must run, through
 * initView, before onResume or an action success touches newOrderListAdapter.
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
import com.example.chiefbusiness.adapter.NewOrderListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.JPushNotifyMessageEvent;
import com.example.chiefbusiness.bean.OrderDetailsModel;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.OrderNumMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.bean.StoreSetOtherInfoModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent1;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.Business1FragmentInterface;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
 * Fragment holding the pending-order list; every network reply is handled in NetRequest callbacks
 * that read and write the same ListData and page fields as the UI listeners.
 */
public class NewOrderFragment extends BaseFragment
{
    /**
     * ButterKnife bindings to the layout from bindLayout; the list, the refresh wrapper and the
     * two panels toggled between empty and filled states.
     */
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;

    /**
     * Built in setAdapter over ListData; every index its callbacks pass back is used as a position
     * in ListData.
     */
    private NewOrderListAdapter newOrderListAdapter;
    /**
     * Rows currently shown; cleared before each reload of page 1, and getOrderList appends to it
     * on success.
     */
    private List<OrderListModel.JsonObjectListBean> ListData = new ArrayList<>();
    private List<OrderListModel.JsonObjectListBean> listSize = new ArrayList<>();
    /**
     * One Intent reused for the map screen, so its coordinate extras are overwritten on every tap.
     */
    private Intent intent;
    /**
     * Page count from the last successful list reply; it stays 0 until then, so a load-more before
     * any success goes straight to the no-more-data branch.
     */
    private int pageMax;
    /**
     * Highest page requested so far; 1-based, reset to 1 for every fresh list and rolled back when
     * a load-more fails.
     */
    private int page = 1;
    private LogUtil logUtil = new LogUtil();
    private CancelOrderListAdapter cancelOrderListAdapter;
    private CheckApkExist checkApkExist;
    /**
     * Set through setOnButtonClick and called after a successful accept or cancel, so it must be
     * set before those replies arrive.
     */
    private Business1FragmentInterface business1FragmentInterface;

    /**
     * Scratch state for tips3; both are reset at the start of each tips3 call.
     */
    private List<OrderDetailsModel.DiscountInfoBean> discountInfoBeans = new ArrayList<>();
    private double actiExpenditureMoney = 0;
    protected final String TAG = "NewOrderFragment";

    @Override
    public int bindLayout()
    {
        return R.layout.fragment_new_order;
    }

    @Override
    public void onResume()
    {
        // Each time the fragment returns to the foreground the list is emptied and page 1 is
        // fetched again, so it never shows stale orders.
        super.onResume();
        ListData.clear();
        newOrderListAdapter.notifyDataSetChanged();
        page = 1;
        getOrderList(page);
    }

    @Override
    public void initView(View view)
    {
        intent = new Intent();
        checkApkExist = new CheckApkExist();
        setAdapter();
        dropDown();
    }

    @Override
    public void setListener()
    {

    }

    @Override
    public void widgetClick(View v)
    {

    }

    @Override
    public void fetchData()
    {

    }

    public void setAdapter()
    {
        // The nine callbacks are positional; in order they open the map, show a placeholder popup,
        // dial the customer, show activity expenditure, show the platform fee, open a chat app, do
        // nothing, confirm acceptance and pick refund reasons.
        newOrderListAdapter = new NewOrderListAdapter(getMContext(), ListData, index ->
        {
            try
            {
                // Both coordinates must be non-empty; a null delivery record or null coordinate
                // throws inside this chain and lands in the catch, which shows the same
                // missing-address toast.
                if (!ListData.get(index).getUsertoorderdelivery().getUserLongitude().equals("")
                && !ListData.get(index).getUsertoorderdelivery().getUserLatitude().equals(""))
                {
                    intent.putExtra("userLongitude", (ListData.get(index).getUsertoorderdelivery().getUserLongitude()));
                    intent.putExtra("userLatitude", (ListData.get(index).getUsertoorderdelivery().getUserLatitude()));
                    intent.setClass(getMContext(), LocationAddressActivity.class);
                    startActivity(intent);
                }
                else
                {
                    T.showShort(getMContext(),"顾客地址不存在");
                }
            }
            catch (NullPointerException e)
            {
                T.showShort(getMContext(),"顾客地址不存在");
            }
        }, index ->
        {
            tips();
        }, index ->
        {
            try
            {
                // A null phone throws on equals and is caught below, giving the same toast as an
                // empty one.
                if (!ListData.get(index).getUserPhone().equals(""))
                {
                    callThePhone(ListData.get(index).getUserPhone());
                }
                else
                {
                    T.showShort(getMContext(),"用户手机号码不存在");
                }
            }
            catch (NullPointerException e)
            {
                T.showShort(getMContext(),"用户手机号码不存在");
            }
        }, index ->
        {
            // Fetches the full order first; tips3 runs only once the detail reply arrives with
            // code 1.
            getOrderDetail(ListData.get(index).getId());
        }, index ->
        {
            // This rule text is only a default; tips4 replaces it when the order's commission JSON
            // parses.
            tips4("平台服务费", "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*xx%，最低x元",
                    "知道了", index);
        }, index ->
        {
            // The chat link is opened only when CheckApkExist reports that package installed;
            // otherwise a long toast is shown and no activity starts.
            if (checkApkExist.checkApkExist(getMContext(),"com.tencent.mobileqq"))
            {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
            }
            else
            {
                T.showLong(getMContext(),"本机未安装QQ应用");
            }
        }, index ->
        {

        }, index ->
        {
            // Passes the order id for the server and the row index; acceptance happens only on the
            // dialog's confirm button.
            tips1("温馨提示", "确定接收该订单吗？",
                    ListData.get(index).getId(), index);
        }, index ->
        {
            tips2("温馨提示", "请选择退款理由",
                    ListData.get(index).getId(), index);
        });

        // A one-column grid lays rows out as a plain vertical list; nested scrolling is off so the
        // list scrolls inside the refresh layout.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(),1));
        rvEstoreRsecurities.setAdapter(newOrderListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * Asks the server to print the order on a printer bound to the store; nothing is printed on
     * the device. Code 0 means no bound printer was found, and codes other than -3, -1, 0 and 1
     * show nothing.
     */
    public void print(String orderId)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId",orderId);

        // the token is kept out of the logs
        System.out.println("-------------------orderId="+orderId);
        L.e("NewOrderFragment","orderId："+orderId);

        // Sent as a form POST; the reply is a JSON object whose msg field picks the toast.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        System.out.println("-------------------"+result);
                        L.e("NewOrderFragment",result);

                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        switch (codeModel.getMsg())
                        {
                            case -3:
                                T.showShort(getMContext(), "未登录或超时");
                                break;
                            case -1:
                                T.showShort(getMContext(), "参数错误");
                                break;
                            case 0:
                                T.showShort(getMContext(), "未找到已绑定的打印机");
                                break;
                            case 1:
                                T.showShort(getMContext(), "新订单打印订单成功");
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    /**
     * Fetches the print text for an order and, on code 1, hands it to PrintUtil.printText for
     * printing from this device. Called from getAutoAcceptMode after an accept.
     */
    public void getPrintContent(String orderId)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("orderId",orderId);

        System.out.println("-------------------orderId="+orderId);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        System.out.println("-------------------"+result);
                        L.e("NewOrderFragment",result);

                        // Parsed with fastjson; getMsg drives the same -3, -1, 0, 1 pattern as the
                        // other requests, with 0 meaning the order was not found.
                        PrintContentsModel printContentsModel = JSON.parseObject(result,PrintContentsModel.class);
                        switch (printContentsModel.getMsg())
                        {
                            case -3:
                                T.showShort(getMContext(), "未登录或超时");
                                break;
                            case -1:
                                T.showShort(getMContext(), "参数错误");
                                break;
                            case 0:
                                T.showShort(getMContext(), "订单不存在");
                                break;
                            case 1:
                                T.showShort(getMContext(), "新订单获取打印内容成功");
                                System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");

                                PrintUtil.printText(printContentsModel.getPrintContent(),getMContext(),1);
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission on Android, unlike
     * callThePhone.
     */
    private void callPhone(String phoneNum)
    {
        Intent intent = new Intent(Intent.ACTION_CALL); //直接拨打电话
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; used by the row's phone callback.
     */
    private void callThePhone(String phoneNum)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL); //打开拨号页面
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Wires pull-to-refresh and load-more to getOrderList; both listeners change page before the
     * request starts.
     */
    public void dropDown()
    {
        srlRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Refresh empties the rows before page 1 returns; the success handler clears again
                // for page 1, so overlapping refreshes still leave one copy.
                ListData.clear();
                newOrderListAdapter.notifyDataSetChanged();
                page = 1;
                getOrderList(page);
            }
        });

        srlRefresh.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                // Example: with pageMax 3, page 2 moves to 3 and requests it; at page 3 no request
                // is made and the footer is closed with the no-more-data toast.
                if (page < pageMax)
                {
                    // Incremented before the request; getOrderList's failure path sets it back if
                    // this page never arrives.
                    page += 1;
                    getOrderList(page);
                }
                else
                {
                    T.showShort(getMContext(),"没数据了");
                    srlRefresh.finishLoadmore(true);
                }
            }
        });
    }

    /**
     * Popup built from view_in_development with only a close button, anchored to the refresh
     * layout.
     */
    private void tips()
    {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        // The first popWin overload creates the window from the inflated view; the overload at the
        // end is given the anchor and offsets, and the listeners are attached between the two.
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * Confirmation dialog for accepting an order; id goes to the server and index1 is passed along
     * to acceptOrder.
     */
    private void tips1(String title, String content, int id, int index1)
    {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_right.setText("确定");

        tv_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // acceptOrder runs before the dismiss, and its reply arrives later in its own
                // callback.
                acceptOrder(id, index1);
                popupWindow.dismiss();
            }
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Refund dialog listing reasons from CancelOrderListAdapter; the field is replaced each time
     * the dialog opens, so getChooseCancelOrder always reads this dialog's choices.
     */
    private void tips2(String title, String content, int id, int index)
    {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_cancel_order, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        RecyclerView rl_cancelOrder = (RecyclerView) view.findViewById(R.id.rl_cancelOrder);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);

        tv_title.setText(title);
        tv_content.setText(content);

        cancelOrderListAdapter = new CancelOrderListAdapter(getMContext(), position ->
        {
            // A reason tap only redraws the list; the chosen state is kept inside
            // CancelOrderListAdapter and read when the confirm button is pressed.
            cancelOrderListAdapter.notifyDataSetChanged();
        });

        rl_cancelOrder.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rl_cancelOrder.setAdapter(cancelOrderListAdapter);
        rl_cancelOrder.setNestedScrollingEnabled(false);

        tv_left.setText("取消");
        tv_right.setText("确定");

        tv_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Joins the chosen reasons with commas and no trailing comma: ["a","b","c"]
                // becomes "a,b,c", one reason stays as is, and an empty array sends an empty
                // string.
                String[] reason = cancelOrderListAdapter.getChooseCancelOrder();
                StringBuffer stringBuffer = new StringBuffer();

                for(int i = 0;i<reason.length;i++)
                {
                    stringBuffer.append(reason[i]);
                    if(i<reason.length-1)
                    {
                        stringBuffer.append(",");
                    }
                }
                cancelAndRefundOrder(id,index,stringBuffer.toString());
                popupWindow.dismiss();
            }
        });

        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Breaks down what the store pays for promotions on one order, filling rows by discount type
     * and adding a total.
     */
    private void tips3(String title, String content, OrderDetailsModel orderDetailsModel)
    {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_activity_expenditure, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_money1 = (TextView) view.findViewById(R.id.tv_money1);
        TextView tv_money2 = (TextView) view.findViewById(R.id.tv_money2);

        TextView tv_money3 = (TextView) view.findViewById(R.id.tv_money3);
        TextView tv_money4 = (TextView) view.findViewById(R.id.tv_money4);
        TextView tv_money5 = (TextView) view.findViewById(R.id.tv_money5);

        TextView tv_money6 = (TextView) view.findViewById(R.id.tv_money6);
        TextView tv_money7 = (TextView) view.findViewById(R.id.tv_money7);
        TextView tv_money8 = (TextView) view.findViewById(R.id.tv_money8);

        TextView tv_money9 = (TextView) view.findViewById(R.id.tv_money9);
        TextView tv_money10 = (TextView) view.findViewById(R.id.tv_money10);
        TextView tv_money11 = (TextView) view.findViewById(R.id.tv_money11);

        TextView tv_money12 = (TextView) view.findViewById(R.id.tv_money12);
        TextView tv_money13 = (TextView) view.findViewById(R.id.tv_money13);

        TextView tv_money14 = (TextView) view.findViewById(R.id.tv_money14);

        TextView tv_totalMoney1 = (TextView) view.findViewById(R.id.tv_totalMoney1);

        Button btn_know = (Button) view.findViewById(R.id.btn_know);

        // clear empties the list the field held before, then the field is pointed at this order's
        // list; actiExpenditureMoney restarts at 0 so totals never carry over between popups.
        discountInfoBeans.clear();
        discountInfoBeans = orderDetailsModel.getDiscountInfo();
        actiExpenditureMoney = 0;

        tv_title.setText(title);
        btn_know.setText(content);

        // getDiscountInfo must be non-null because the loop bound reads it directly; an empty list
        // skips straight to the delivery row.
        for(int i = 0;i<orderDetailsModel.getDiscountInfo().size();i++)
        {
            // Only types 0, 1, 3, 4 and 5 have rows; any other type is neither shown nor added to
            // the total. If two entries share a type, the later one's text wins but both storePay
            // values are added.
            if(discountInfoBeans.get(i).getType() == 0)
            {
                tv_money1.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money2.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                // Each money string from BigDecimalUtils.multiply with "0.01" is parsed back to a
                // double and shown with two decimals; a result of "12.5" shows as "-¥12.50".
                tv_money3.setText("-¥"+String.format("%.2f",Double.valueOf(
                        BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney +=discountInfoBeans.get(i).getStorePay();
            }
            else if(discountInfoBeans.get(i).getType() == 1)
            {
                tv_money4.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money5.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money6.setText("-¥"+String.format("%.2f",Double.valueOf(
                        BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney +=discountInfoBeans.get(i).getStorePay();
            }
            else if(discountInfoBeans.get(i).getType() == 3)
            {
                tv_money7.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money8.setText("-¥"+String.format("%.2f",Double.valueOf(
                        BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney +=discountInfoBeans.get(i).getStorePay();
            }
            else if(discountInfoBeans.get(i).getType() == 4)
            {
                tv_money9.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getOverPrice(), "0.01"));
                tv_money10.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money11.setText("-¥"+String.format("%.2f",Double.valueOf(
                        BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney +=discountInfoBeans.get(i).getStorePay();
            }
            else if(discountInfoBeans.get(i).getType() == 5)
            {
                tv_money12.setText(BigDecimalUtils.multiply(discountInfoBeans.get(i).getDeductPrice(), "0.01"));
                tv_money13.setText("-¥"+String.format("%.2f",Double.valueOf(
                        BigDecimalUtils.multiply(discountInfoBeans.get(i).getStorePay(), "0.01"))));
                actiExpenditureMoney +=discountInfoBeans.get(i).getStorePay();
            }
        }
        // The store's delivery share is always shown and always added, whatever discounts exist;
        // getUsertoorderInfo must be non-null here.
        tv_money14.setText("-¥"+String.format("%.2f",Double.valueOf(
                BigDecimalUtils.multiply(orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay(), "0.01"))));
        actiExpenditureMoney +=orderDetailsModel.getUsertoorderInfo().getStoreDeliveryPay();

        // The sum goes through String.valueOf on a double before scaling; e.g. storePay 300 and
        // 200 plus delivery 100 gives 600.0, and if multiply yields 6 the total reads "-6.00".
        tv_totalMoney1.setText("-"+String.format("%.2f",Double.valueOf(
                BigDecimalUtils.multiply(String.valueOf(actiExpenditureMoney), "0.01"))));

        btn_know.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });

        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Shows the platform fee for the row at position; the rule text is rebuilt from the order's
     * commission JSON and the amounts come from getServicePrice.
     */
    private void tips4(String title, String content, String content1, int position)
    {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_platform_service_fee, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_rule = (TextView) view.findViewById(R.id.tv_rule);
        TextView tv_activityExpenditure = (TextView) view.findViewById(R.id.tv_activityExpenditure);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_totalMoney1 = (TextView) view.findViewById(R.id.tv_totalMoney1);
        Button btn_know = (Button) view.findViewById(R.id.btn_know);

        // Keeps the default text so the catch can tell whether any rule was built before a field
        // went missing.
        String rule = content;
        try
        {
            L.e("NewOrderFragment","ServiceCommissionJson："+ListData.get(position).getServiceCommissionJson());
            Gson gson = new Gson();
            Map<String,Double> map=new HashMap<>();
            // Gson reads JSON numbers into a raw Map as Double, so every value here is a Double; a
            // null or missing JSON string makes map1 or a looked-up value null, and the unboxing
            // below throws a NullPointerException that the catch handles.
            Map<String,Double> map1 = gson.fromJson(ListData.get(position).getServiceCommissionJson(),map.getClass());

            // comMethod 0 builds a percentage rule: comRate 8.0 becomes "8%", and lowestAmount is
            // truncated to an int before scaling and formatting to two decimals.
            if(map1.get("comMethod") == 0)
            {
                content = "计算规则：(商品费用+餐盒费+包装费-商家活动减免费用)*" +
                        new Double(map1.get("comRate")).intValue() + "%，最低" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(
                        new Double(map1.get("lowestAmount")).intValue(), "0.01"))) + "元";
            }
            else
            {
                // comMethod 1 builds a fixed-amount rule from comAmount; any other method value
                // leaves the default text in place.
                if(map1.get("comMethod") == 1)
                {
                    content = "抽成规则：每单固定" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(
                            new Double(map1.get("comAmount")).intValue(), "0.01"))) + "元";
                }
            }

            int MethodMoney = 0;
            MethodMoney = (new Double(map1.get("comGoodsPrice")).intValue()+new Double(map1.get("comBoxesPrice")).intValue()+
                    new Double(map1.get("comPackPrice")).intValue()-new Double(map1.get("comDiscountPrice")).intValue())*
                    new Double(map1.get("comRate")).intValue();

            BigDecimalUtils.multiply(MethodMoney, "0.0001");
        }
        catch (NullPointerException e)
        {
            // a missing fee field keeps any rule text already built above
            if (content.equals(rule))
            {
                // Only a NullPointerException is caught; when nothing was built, the default rule
                // is replaced with a no-service-fee message.
                content = "该订单没有平台服务费";
            }
        }

        tv_title.setText(title);
        tv_rule.setText(content);
        tv_activityExpenditure.setText("菜品分成(预估)");
        // The total and the fee row show the same getServicePrice value, formatted to two decimals
        // with a leading minus.
        tv_totalMoney1.setText("-"+String.format("%.2f",Double.valueOf(
                BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        tv_money.setText("-¥"+String.format("%.2f",Double.valueOf(
                BigDecimalUtils.multiply(ListData.get(position).getServicePrice(), "0.01"))));
        btn_know.setText(content1);

        btn_know.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });

        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);
    }

    /**
     * Handler with no cases, so any message posted to it is ignored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {

            }
        }
    };

    /**
     * Requests one page of ten. Callers reset ListData and page first when they want a fresh list.
     * A successful reply appends later pages and replaces the list with page 1.
     */
    public void getOrderList(int pageIndex)
    {
        // Form fields for the list request; pageNum fixes the page size at ten and status and
        // source are sent as 0.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getContext()));
        map.put("pageIndex", pageIndex + "");
        map.put("pageNum", 10 + "");
        map.put("status", 0 + "");
        map.put("source", 0 + "");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/userToorderList.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        // The refresh or load-more indicator is closed before parsing, so it stops
                        // even if the reply cannot be parsed.
                        finishLoading(pageIndex, true);
                        L.e("NewOrderFragment", result);
                        OrderListModel orderListModel = JSON.parseObject(result, OrderListModel.class);

                        switch (orderListModel.getMsg())
                        {
                            // An expired login clears the stored token, opens the sign-in screen
                            // and finishes OriginActivity through AppManager.
                            case -3:
                                SPUtils.setToken("", getMContext());
                                getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));

                                AppManager.finishActivity(OriginActivity.class);
                                break;
                            case -1:
                                T.showShort(getMContext(), "参数错误");
                                break;
                            // No orders: the badge count is set to 0 and the empty panel replaces
                            // the list. ListData is not cleared here, because callers clear it
                            // before requesting page 1.
                            case 0:
                                EventBus.getDefault().post
                                        (new OrderNumMessageEvent(1, 0));

                                if (newOrderListAdapter != null)
                                {
                                    newOrderListAdapter.notifyDataSetChanged();
                                }
                                llNoData.setVisibility(View.VISIBLE);
                                llHaveData.setVisibility(View.GONE);
                                break;
                            case 1:
                                // Publishes the server's total count so another screen can update
                                // its badge, then shows the filled panel.
                                EventBus.getDefault().post
                                        (new OrderNumMessageEvent(1, orderListModel.getAllCount()));

                                llNoData.setVisibility(View.GONE);
                                llHaveData.setVisibility(View.VISIBLE);

                                // pageMax is refreshed on every success, so load-more limits
                                // follow the server's latest page count.
                                pageMax = orderListModel.getPageCount();
                                // Later pages are appended, so load-more grows the list, and page 1
                                // replaces it, so overlapping reloads do not repeat rows.
                                if (pageIndex == 1)
                                {
                                    ListData.clear();
                                }
                                ListData.addAll(orderListModel.getJsonObjectList());
                                newOrderListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                        // The failed page was not shown, so the next load-more asks for it again.
                        if (pageIndex > 1 && page == pageIndex)
                        {
                            page = pageIndex - 1;
                        }
                        finishLoading(pageIndex, false);
                    }
                });
    }

    /**
     * Page 1 closes the pull-to-refresh header and later pages close the load-more footer; success
     * false lets the layout show a failed state.
     */
    private void finishLoading(int pageIndex, boolean success)
    {
        if (pageIndex == 1)
        {
            srlRefresh.finishRefresh(success);
        }
        else
        {
            srlRefresh.finishLoadmore(success);
        }
    }

    /**
     * Accepts one order on the server; index is not used in the request.
     */
    public void acceptOrder(int id, int index)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/acceptOrder.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        switch (codeModel.getMsg())
                        {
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
                                T.showShort(getMContext(), "接收订单成功");
                                // A successful accept reloads page 1, then checks the store's
                                // settings for printing, then tells the listener; a null
                                // business1FragmentInterface here throws after the reload has
                                // started.
                                ListData.clear();
                                newOrderListAdapter.notifyDataSetChanged();
                                page = 1;
                                getOrderList(page);

                                getAutoAcceptMode(id+"");

                                business1FragmentInterface.acceptingOrders();
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    /**
     * Reads the store's settings and, on code 1, calls getPrintContent for orderId only when
     * getAutoAccept returns 0. The order id itself is not sent with the settings request.
     */
    public void getAutoAcceptMode(String orderId)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresetotherInfo.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        System.out.println("---------result--------"+result);
                        L.e("NewOrderFragment", result);
                        StoreSetOtherInfoModel storeSetOtherInfoModel = JSON.parseObject(result, StoreSetOtherInfoModel.class);
                        switch (storeSetOtherInfoModel.getMsg())
                        {
                            case -3:
                                T.showShort(getMContext(), "未登录或超时");
                                break;
                            case -1:
                                T.showShort(getMContext(), "参数错误");
                                break;
                            case 0:
                                // Code 0 is ignored without a toast, so nothing is printed and the
                                // merchant is not told.
                                break;
                            case 1:
                                if(storeSetOtherInfoModel.getJsonObject().getAutoAccept() == 0)
                                {
                                    getPrintContent(orderId);
                                }
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    /**
     * Cancels and refunds one order with the comma-joined reasons from tips2; this endpoint also
     * returns -2 for a failed refund.
     */
    public void cancelAndRefundOrder(int id, int index, String refundReason)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");
        map.put("refundReason", refundReason);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/cancelAndRefundOrder.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                        switch (codeModel.getMsg())
                        {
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
                                // Unlike accept, this success path clears the rows without
                                // notifying the current adapter; setAdapter then builds a new
                                // adapter over ListData and attaches it, and the listener is
                                // called last.
                                ListData.clear();
                                page = 1;
                                getOrderList(page);

                                setAdapter();

                                business1FragmentInterface.cancellOrder();
                                break;
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    /**
     * Loads one order's details, used only to feed the activity-expenditure popup through tips3.
     */
    public void getOrderDetail(long id)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("id", id + "");

        System.out.println("-------------------id="+id);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUsertoorderInfo.do",
                map, new NetRequest.DataCallBack()
                {
                    @Override
                    public void requestSuccess(String result) throws Exception
                    {
                        System.out.println("-------------------"+result);
                        L.e("NewOrderFragment",result);

                        OrderDetailsModel orderDetailsModel = JSON.parseObject(result, OrderDetailsModel.class);
                        switch (orderDetailsModel.getMsg())
                        {
                            // An expired login clears the token and opens sign-in but, unlike
                            // getOrderList, leaves OriginActivity running.
                            case -3:
                                SPUtils.setToken("", getMContext());
                                getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));

                                T.showShort(getMContext(), "查询外卖订单详细信息未登录或超时");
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
                        }
                    }

                    @Override
                    public void requestFailure(Request request, IOException e)
                    {
                        L.e("NewOrderFragment", e.toString());
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Registered in onCreate, before initView creates the adapter, which is why the event
        // handlers check for a null adapter.
        super.onCreate(savedInstanceState);
        //注册事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Guarded so unregister only runs when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers this on the main thread; flag 1 reloads page 1 and other flags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchFragment0(SwitchFragmentMessageEvent1 switchFragmentMessageEvent1)
    {
        if (switchFragmentMessageEvent1.getFlag() == 1)
        {
            ListData.clear();
            if (newOrderListAdapter != null)
            {
                newOrderListAdapter.notifyDataSetChanged();
            }
            page = 1;
            getOrderList(page);
        }
    }

    /**
     * A push-notification event with flag 1 triggers the same page-1 reload, so newly arrived
     * orders show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushNotifyRefreshMessageEvent1(JPushNotifyMessageEvent jPushNotifyMessageEvent)
    {
        if (jPushNotifyMessageEvent.getFlag() == 1)
        {
            ListData.clear();
            if (newOrderListAdapter != null)
            {
                newOrderListAdapter.notifyDataSetChanged();
            }
            page = 1;
            getOrderList(page);
        }
    }

    /**
     * Logs long text in pieces no longer than segmentSize, because a single log line can be cut
     * short.
     */
    public class LogUtil
    {
        public void loge(String tag,String paramString)
        {
            // A null or empty tag or message is dropped without logging anything.
            if((null == tag) || (tag.length() == 0) || null == paramString || paramString.length() == 0)return;

            final int segmentSize = 3 * 1024;
            long length = paramString.length();

            if(length <= segmentSize)//长度小于等于限制直接打印
            {
                L.e(tag,paramString);
            }
            else
            {
                // Example: a 7000-character string is logged as 3072, 3072 and then 856
                // characters. Each piece gets a dashed prefix, while strings at or under the limit
                // are logged without it.
                while(paramString.length() > segmentSize)//循环分段打印日志
                {
                    String logContent = paramString.substring(0, segmentSize);
                    paramString = paramString.substring(segmentSize);
                    L.e(tag,"-------------------"+logContent);
                }
                L.e(tag,"-------------------"+paramString);//打印剩余日志
            }
        }
    }

    /**
     * Getter and setter for the accept and cancel listener; the fragment never creates one itself.
     */
    public Business1FragmentInterface getOnButtonClick()
    {
        return business1FragmentInterface;
    }

    public void setOnButtonClick(Business1FragmentInterface business1FragmentInterface)
    {
        this.business1FragmentInterface = business1FragmentInterface;
    }

    /**
     * Public reload entry for other screens; it clears the rows, guards against a missing adapter
     * like the event handlers, and requests page 1.
     */
    public void articleOne()
    {
        ListData.clear();
        if (newOrderListAdapter != null)
        {
            newOrderListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getOrderList(page);
    }
}
