/*
 * Fills a RecyclerView with order rows, each built from an OrderListModel.JsonObjectListBean. A
 * row shows the customer, the address, the distance, prices, a meal-preparation timer and
 * status-dependent sections and buttons. onBindViewHolder wires most buttons to one of seventeen
 * AddressInterface callbacks, each called with just the row position, so the host decides what
 * those buttons do. The "more" and print buttons also open popup chains defined here: tips, then
 * tips1, then setOrderDelivery or getUserrider, then popSelectDelivery and appointRiderSend; and
 * tips3, then tips4, which posts a NotifyPrintMessageEvent. The server calls send the token from
 * SPUtils; a reply code of -3 clears that token and opens SigninCodeActivity. The data list is
 * shared with the caller, and deleteItem removes rows from it.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.DeliveryClerkModel;
import com.example.chiefbusiness.bean.NotifyPrintMessageEvent;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent2;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.location.AMapDistanceUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.time.TimeTransform;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.MyGridLayoutManager;
import com.example.chiefbusiness.widget.MyRecyclerView;
import com.example.chiefbusiness.widget.TimeCountUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The row view type is the inner ViewHolder, whose fields are bound through ButterKnife.
 */
public class HaveInHandOrderListAdapter extends RecyclerView.Adapter<HaveInHandOrderListAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference. Its size and order drive getItemCount and binding, and
     * deleteItem removes from it. Per-row UI state, such as whether the address or goods list is
     * expanded, lives on each bean rather than on the recycled holder, so it survives scrolling.
     */
    private List<OrderListModel.JsonObjectListBean> data;

    /**
     * Click callbacks, each invoked with the bound row position. 1 ivLocation, 2 ivSendMessage, 3
     * ivCall, 4 ivQuestionMark1, 5 iv_questionMark2, 6 llCustomerService, 7 llPrinting, 8
     * tvAcceptingOrders, 9 tvCancellOrder, 10 tvCancelOrder, 11 tvFulfillOrder, 12 rlMore, 13
     * tvNoticeRobbingOrder, 14 tvModifyOrder, 15 ivLocation2, 16 ivCall2, 17 tvFinishMeal. None is
     * null-checked, so a null callback throws when its view is clicked.
     */
    private AddressInterface addressInterface1;
    private AddressInterface addressInterface2;
    private AddressInterface addressInterface3;
    private AddressInterface addressInterface4;
    private AddressInterface addressInterface5;
    private AddressInterface addressInterface6;
    private AddressInterface addressInterface7;
    private AddressInterface addressInterface8;
    private AddressInterface addressInterface9;
    private AddressInterface addressInterface10;
    private AddressInterface addressInterface11;
    private AddressInterface addressInterface12;
    private AddressInterface addressInterface13;
    private AddressInterface addressInterface14;
    private AddressInterface addressInterface15;
    private AddressInterface addressInterface16;
    private AddressInterface addressInterface17;

    /**
     * This field is overwritten on every bind with the current order's store coordinates and is
     * read only within that bind's distance step. Its value after a bind belongs to whichever row
     * was bound last.
     */
    private LatLng latLng;//商家地址经纬度

    /**
     * Tag for the L.e log lines in this adapter.
     */
    protected final String TAG = "HaveInHandFragment";

    /**
     * Stores the context, the list and the callbacks without copying or checking them. The context
     * must be able to start activities and inflate layouts, because the popups and the sign-in
     * redirect use it.
     */
    public HaveInHandOrderListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, AddressInterface addressInterface4, AddressInterface addressInterface5, AddressInterface addressInterface6, AddressInterface addressInterface7, AddressInterface addressInterface8, AddressInterface addressInterface9, AddressInterface addressInterface10, AddressInterface addressInterface11, AddressInterface addressInterface12, AddressInterface addressInterface13, AddressInterface addressInterface14, AddressInterface addressInterface15, AddressInterface addressInterface16, AddressInterface addressInterface17) {
        this.context = context;
        this.data = data;

        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
        this.addressInterface3 = addressInterface3;
        this.addressInterface4 = addressInterface4;
        this.addressInterface5 = addressInterface5;
        this.addressInterface6 = addressInterface6;
        this.addressInterface7 = addressInterface7;
        this.addressInterface8 = addressInterface8;
        this.addressInterface9 = addressInterface9;
        this.addressInterface10 = addressInterface10;
        this.addressInterface11 = addressInterface11;
        this.addressInterface12 = addressInterface12;
        this.addressInterface13 = addressInterface13;
        this.addressInterface14 = addressInterface14;
        this.addressInterface15 = addressInterface15;
        this.addressInterface16 = addressInterface16;
        this.addressInterface17 = addressInterface17;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflating with a null parent drops the layout_width and layout_height set on the root of
        // new_order_item_layout, so the row gets the layout manager's default layout params
        // instead.
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // i is the position at bind time. The click lambdas below capture it, so they stay correct
        // only as long as rows are rebound when positions shift, which deleteItem arranges.
        OrderListModel.JsonObjectListBean jsonObjectListBean = data.get(i);

        // The header shows the order id prefixed with "#".
        viewHolder.tvTip1.setText("#" +jsonObjectListBean.getId());

        /*预计送达时间*/
        try {
            // Delivery type 2 is a pickup order and shows the booked pickup time. Other types show
            // the predicted finish time. A full 19-character "yyyy-MM-dd HH:mm:ss" string is cut
            // with substring(5, 16) to "MM-dd HH:mm", and shorter strings are shown as they are. A
            // missing delivery record or time is caught and leaves the text empty. For pickup
            // orders this text is replaced again further down.
            if (jsonObjectListBean.getDeliveryType() == 2) {
                viewHolder.tvExpectedDeliveryTime.setText("自提时间：" + jsonObjectListBean.getDateDeliveryTime());
            } else {
                String deliverTime = jsonObjectListBean.getUsertoorderdelivery().getPredictFinishTime();
                if (deliverTime.length() >= 19) {
                    deliverTime = deliverTime.substring(5, 16);
                }
                viewHolder.tvExpectedDeliveryTime.setText("预定" + deliverTime + "送达");
            }
        }catch (NullPointerException e){
            viewHolder.tvExpectedDeliveryTime.setText("");
        }

        /*订单状态*/
        switch (data.get(i).getStatus()){
            case -3:
                /*已退款*/
                viewHolder.tvOrderStatus.setText("已退款");
                break;
            case -2:
                /*已取消*/
                viewHolder.tvOrderStatus.setText("已取消");
                break;
            // Awaiting payment hides the timing and rider sections and shows rlOperation4,
            // relabelling its tvReplyReminder button as cancel order.
            case -1:
                /*待付款*/
                viewHolder.tvOrderStatus.setText("待付款");
                viewHolder.view3.setVisibility(View.GONE);
                viewHolder.llContent2.setVisibility(View.GONE);
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlOperation1.setVisibility(View.GONE);
                viewHolder.rlOperation4.setVisibility(View.VISIBLE);
                viewHolder.tvReplyReminder.setText("取消订单");
                break;
            case 0:
                //待接单
                viewHolder.tvOrderStatus.setText("待接单");
                viewHolder.view3.setVisibility(View.GONE);
                viewHolder.llContent2.setVisibility(View.GONE);
                viewHolder.llContent3.setVisibility(View.VISIBLE);
                // A recycled row may come from a status 1 or 2 order: the accept buttons come back
                // and the delivery, rider and refund sections go.
                viewHolder.rlOperation1.setVisibility(View.VISIBLE);
                viewHolder.rlOperation2.setVisibility(View.GONE);
                viewHolder.rlOperation5.setVisibility(View.GONE);
                viewHolder.rlRefund.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.GONE);
                // Fixed hint text: a rider is assigned automatically one hour before delivery.
                viewHolder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
                viewHolder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
                /*安排配送时间*/
                try {
                    try {
                        // The latest dispatch time is found by passing the parsed
                        // start-of-preparation time and getPredictReadyGoodsTime() in
                        // Calendar.MINUTE units to getCalendarByAdd. The result is formatted with
                        // df, the "HH:mm:ss" part after the space is kept, and its first two ":"
                        // parts are used. A returned time of 10:50:00 shows "最迟10:50安排配送" (arrange
                        // delivery by 10:50). A parse failure or a missing record hides the line.
                        Date deliverTime = TimeTransform.getCalendarByAdd(df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime()), Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                        viewHolder.tvArrangeDeliveryTime.setText("最迟"+df.format(deliverTime).split(" ")[1].split(":")[0]+":"+df.format(deliverTime).split(" ")[1].split(":")[1]+"安排配送");
                    } catch (ParseException e) {
                        viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                    }
                }catch (NullPointerException e){
                    viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                }
                break;
            case 1:
                //待配送
                viewHolder.tvOrderStatus.setText("待配送");
                viewHolder.view3.setVisibility(View.VISIBLE);
                viewHolder.llContent2.setVisibility(View.VISIBLE);
                viewHolder.tvFinishMeal.setVisibility(View.VISIBLE);
                viewHolder.llContent3.setVisibility(View.VISIBLE);
                viewHolder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
                viewHolder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
                // This is the same computation as the pending case with the two catches nested the
                // other way round. A missing record and an unparsable time both hide the line.
                try {
                    try {
                        Date deliverTime = TimeTransform.getCalendarByAdd(df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime()), Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                        viewHolder.tvArrangeDeliveryTime.setText("最迟"+df.format(deliverTime).split(" ")[1].split(":")[0]+":"+df.format(deliverTime).split(" ")[1].split(":")[1]+"安排配送");
                    } catch (NullPointerException e){
                        viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                }
                // Awaiting delivery swaps the rlOperation1 buttons for rlOperation2. A recycled
                // row from a status 2 order also drops its rider and refund sections.
                viewHolder.rlOperation1.setVisibility(View.GONE);
                viewHolder.rlOperation2.setVisibility(View.VISIBLE);
                viewHolder.rlOperation5.setVisibility(View.GONE);
                viewHolder.rlRefund.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.GONE);
                break;
            case 2:
                try {
                    // Delivery status 0 or 1 means the rider has not picked up, and rlOperation5
                    // is hidden. Status 2 to 5 means picked up, and rlOperation5 is shown. Other
                    // values leave the rider texts and rlOperation5 unchanged; no delivery record
                    // clears the rider texts.
                    int status = jsonObjectListBean.getUsertoorderdelivery().getDeliveryStatus();
                    switch (status){
                        /*配送中*/
                        case 0:
                        case 1:
                            viewHolder.rlOperation5.setVisibility(View.GONE);
                            viewHolder.tvRefundStatus.setText("骑手未取货");
                            viewHolder.tvRiderName.setText(jsonObjectListBean.getUsertoorderdelivery().getRiderName());
                            viewHolder.takeStatus.setText("骑手未取餐");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            viewHolder.rlOperation5.setVisibility(View.VISIBLE);
                            viewHolder.tvRefundStatus.setText("骑手已取货");
                            viewHolder.tvRiderName.setText(jsonObjectListBean.getUsertoorderdelivery().getRiderName());
                            viewHolder.takeStatus.setText("骑手已取餐");
                            break;
                    }
                }catch (NullPointerException e){
                    viewHolder.tvRefundStatus.setText("");
                    viewHolder.tvRiderName.setText("");
                    viewHolder.takeStatus.setText("");
                }
                // These steps run after the rider switch, whatever its outcome. The refund block
                // is reused here to show the rider pickup text in tvRefundStatus, with the reason
                // line hidden. Accept and deliver buttons are hidden, and rlOperation5 keeps
                // whatever the rider switch set.
                viewHolder.tvOrderStatus.setText("配送中");
                viewHolder.view3.setVisibility(View.VISIBLE);
                viewHolder.llContent2.setVisibility(View.VISIBLE);
                viewHolder.tvFinishMeal.setVisibility(View.VISIBLE);
                viewHolder.rlRefund.setVisibility(View.VISIBLE);
                viewHolder.tvRefundReason.setVisibility(View.GONE);
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlOperation1.setVisibility(View.GONE);
                viewHolder.rlOperation2.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.VISIBLE);
                break;
            // A completed order hides only the rider/dispatch block.
            case 3:
                //已完成
                viewHolder.tvOrderStatus.setText("已完成");
                viewHolder.llContent3.setVisibility(View.GONE);
                break;
        }

        /*顾客姓名、电话*/
        viewHolder.orderName.setText(jsonObjectListBean.getUserName());
        viewHolder.orderPhone.setText(jsonObjectListBean.getUserPhone());

        /*订单地址*/
        viewHolder.orderAddress.setOnClickListener((View v)->{
                if (jsonObjectListBean.isDisplayAddress()){
                    //收起
                    jsonObjectListBean.setDisplayAddress(false);
                    viewHolder.orderAddress.setText("点击查看配送地址");
                    viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
                }else{
                    //展开
                    jsonObjectListBean.setDisplayAddress(true);
                    try {
                        // A NullPointerException thrown while reading the delivery type falls back
                        // to showing the stored address.
                        if (jsonObjectListBean.getDeliveryType() == 2){
                            //自提
                            viewHolder.orderAddress.setText("用户自提");
                        }else{
                            viewHolder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                        }
                    }catch (NullPointerException e){
                        viewHolder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                    }
                    viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
                }
        });

        // Pickup orders are restyled after the status switch, so these settings override it. The
        // status text is hidden, the rider areas are hidden, rlOperation5 is shown and
        // rlOperation2 is hidden, whatever the order status.
        if (data.get(i).getDeliveryType() == 2){
            //自提
            //订单地址样式设置
            viewHolder.orderAddress.setClickable(false);
            viewHolder.orderAddress.setText("自提订单");
            viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            //预计送达时间样式设置
            viewHolder.tvOrderStatus.setVisibility(View.GONE);
            String deliverTime = jsonObjectListBean.getDateDeliveryTime();
            // Unlike the first delivery-time step, this one has no try, so it checks for null
            // itself. A null time shows as "自提时间：null".
            if (deliverTime != null && deliverTime.length() >= 19) {
                deliverTime = deliverTime.substring(5,16);
            }
            viewHolder.tvExpectedDeliveryTime.setText("自提时间："+deliverTime);
            viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            viewHolder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            //隐藏骑手信息区域
            viewHolder.llContent3.setVisibility(View.GONE);

            viewHolder.rlRider.setVisibility(View.GONE);

            //操作按钮
            viewHolder.rlOperation5.setVisibility(View.VISIBLE);
            viewHolder.rlOperation2.setVisibility(View.GONE);

        }else{
            //不是自提
            //显示订单状态
            viewHolder.tvOrderStatus.setVisibility(View.VISIBLE);
            if (jsonObjectListBean.isDisplayAddress()) {
                viewHolder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            } else {
                viewHolder.orderAddress.setText("点击查看配送地址");
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            }
            // defaultAddressTextSize is in pixels, which is why COMPLEX_UNIT_PX is used. Passing
            // it in sp would scale it a second time.
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAddressTextSize);
            //恢复正常字体
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Date delivery type 1 is a booked order. It replaces the predicted-time text set
            // earlier with the booked time, trimmed the same way, shows the tvPreOrder badge, and
            // uses the larger bold red style.
            if (jsonObjectListBean.getDateDeliveryType() == 1) {
                //预定单
                String deliverTime = jsonObjectListBean.getDateDeliveryTime();
                if (deliverTime != null && deliverTime.length() >= 19) {
                    deliverTime = deliverTime.substring(5,16);
                }
                viewHolder.tvPreOrder.setVisibility(View.VISIBLE);
                viewHolder.tvExpectedDeliveryTime.setText("送达时间："+deliverTime);
                viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.sp_18));
                viewHolder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
                viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                // Other orders keep the predicted-time text from the first step and only restore
                // size, colour and typeface, hiding the booked-order badge.
                viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTimeTextSize);
                viewHolder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.color_66));
                //不是预定单
                viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.tvPreOrder.setVisibility(View.GONE);
            }
        }


        /*顾客距离*/
        try {
            // Distance from the store to the customer, both read from the delivery record. A
            // missing record or a null or unparsable coordinate is caught and clears the distance
            // text.
            latLng = new LatLng(Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getStoreLatitude()), Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getStoreLongitude()));
            // Both points come from the delivery record, and AMapDistanceUtils.mOrkm turns them
            // into the distance text. data.get(i) and jsonObjectListBean are the same bean here.
            String distance = AMapDistanceUtils.mOrkm(latLng,new LatLng(Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getUserLatitude()), Double.parseDouble(data.get(i).getUsertoorderdelivery().getUserLongitude())));
            viewHolder.orderDistance.setText(distance);
        } catch (NullPointerException | NumberFormatException e) {
            viewHolder.orderDistance.setText("");
        }

        /*顾客备注*/
        try {
            // A null or empty memo shows "无" (none).
            if (jsonObjectListBean.getMemo() != null && !jsonObjectListBean.getMemo().equals("")) {
                viewHolder.tvRemarks.setText(jsonObjectListBean.getMemo());
            } else {
                viewHolder.tvRemarks.setText("无");
            }
        } catch (NullPointerException e) {
            viewHolder.tvRemarks.setText("无");
        }

        //商品list
        viewHolder.tvOrderType.setText("商品");
        // The goods panel follows the bean's displayFlag, so its expanded state survives
        // recycling. The click listener below flips the same flag.
        if (jsonObjectListBean.isDisplayFlag()) {
            viewHolder.llDisplay_yesorno.setVisibility(View.VISIBLE);
            viewHolder.tvOrderListStatus.setText("收起");
            viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
        } else {
            viewHolder.llDisplay_yesorno.setVisibility(View.GONE);
            viewHolder.tvOrderListStatus.setText("展开");
            viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
        }
        // A new layout manager and GoodsListAdpater are created on each bind, so the nested list
        // always shows the current bean's goods.
        viewHolder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        GoodsListAdpater goodsListAdpater = new GoodsListAdpater(jsonObjectListBean.getUsertoordergoods());
        viewHolder.rvGoods.setAdapter(goodsListAdpater);

        //展开按钮
        viewHolder.llOrderListStatus.setOnClickListener((View v) -> {
                if (jsonObjectListBean.isDisplayFlag()){
                    //收起
                    jsonObjectListBean.setDisplayFlag(false);
                    viewHolder.llDisplay_yesorno.setVisibility(View.GONE);
                    viewHolder.tvOrderListStatus.setText("展开");
                    viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
                }else{
                    //展开
                    jsonObjectListBean.setDisplayFlag(true);
                    viewHolder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                    viewHolder.tvOrderListStatus.setText("收起");
                    viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
                }
        });

        // Each amount is multiplied by 0.01 through BigDecimalUtils.multiply and shown with two
        // decimals, so a stored 1250 displays as "￥12.50". tvPrice5 and tvPrice8 both show
        // getPrice.
        viewHolder.tvPrice2.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getGoodsPackPrice()),"0.01"))));
        viewHolder.tvPrice3.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPackPrice()),"0.01"))));
        viewHolder.tvPrice4.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getDeliveryPrice()),"0.01"))));
        viewHolder.tvPrice5.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPrice()),"0.01"))));
        // Store subsidy and service fee are deductions and get a leading minus sign.
        viewHolder.tvPrice6.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getSotreSubPrice()),"0.01"))));
        viewHolder.tvPrice7.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getServicePrice()),"0.01"))));
        viewHolder.tvPrice8.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPrice()),"0.01"))));
        // The income amount is shown without a currency sign.
        viewHolder.tvPrice10.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getIncomeAmout()),"0.01"))));

        new TimeCountUtil(context, 0L, 1000L, viewHolder.tvMealTimes, 2, "");

        try {
            // Preparation status 2 means the meal is done, and the row shows the elapsed time as
            // finish minus start. A start of 10:00:00 and a finish of 10:12:30 pass 750000 ms to
            // TimeTransform.FormatMiss. Any other status starts a countdown instead. A missing
            // delivery record lands in the outer catch and shows 00:00:00.
            if (data.get(i).getUsertoorderdelivery().getReadyGoodsStatus() == 2){
                //出餐完成，显示出餐用时
                try {
                    Date d1 = df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date d2 = df.parse(jsonObjectListBean.getUsertoorderdelivery().getFinishReadyGoodsTime());
                    viewHolder.tvMealTimes.setText(TimeTransform.FormatMiss(d2.getTime() - d1.getTime()));
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            }else {
                //未出餐完成
                //倒计时
                try {
                    Date d1 = df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date nowTime = new Date();
                    // The deadline is the start time shifted by the predicted minutes, exactly as
                    // for the dispatch line. Once now has reached it the row shows 00:00:00.
                    // Otherwise TimeCountUtil gets the remaining milliseconds with a 1000 ms step;
                    // a deadline 15 minutes away passes 900000.
                    if (nowTime.getTime() >= TimeTransform.getCalendarByAdd(d1, Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime()).getTime()) {
                        viewHolder.tvMealTimes.setText("00:00:00");
                    } else {
                        TimeCountUtil savechange2 = new TimeCountUtil(context, TimeTransform.getCalendarByAdd(d1, Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime()).getTime() - new Date().getTime(), 1000L, viewHolder.tvMealTimes, 2, "");
                        savechange2.start();
                    }
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            }
        }catch (NullPointerException e){
            viewHolder.tvMealTimes.setText("00:00:00");
            L.e(TAG, "NullPointerException：" + e);
        }


        /*订单时间、订单编号*/
        viewHolder.orderTimes.setText(jsonObjectListBean.getGmtCreated());
        viewHolder.orderNumber.setText(jsonObjectListBean.getNumber());

        // Each listener is replaced on every bind, so the captured position i always matches the
        // current bean.
        viewHolder.ivLocation.setOnClickListener((View v)->{
            addressInterface1.EditAddress(i);
        });

        viewHolder.ivSendMessage.setOnClickListener((View v)->{
            addressInterface2.EditAddress(i);
        });

        viewHolder.ivCall.setOnClickListener((View v)->{
            addressInterface3.EditAddress(i);
        });

        viewHolder.ivQuestionMark1.setOnClickListener((View v)->{
            addressInterface4.EditAddress(i);
        });

        viewHolder.iv_questionMark2.setOnClickListener((View v)->{
            addressInterface5.EditAddress(i);
        });

        viewHolder.llCustomerService.setOnClickListener((View v)->{
            addressInterface6.EditAddress(i);
        });

        viewHolder.llPrinting.setOnClickListener((View v)->{
            // The host callback runs first, and then the printer-choice popup opens under
            // llPrinting for this order id.
            addressInterface7.EditAddress(i);
            /*提示框*/
            tips3(i, viewHolder, jsonObjectListBean.getId());
        });

        viewHolder.tvAcceptingOrders.setOnClickListener((View v)->{
            addressInterface8.EditAddress(i);
        });

        viewHolder.tvCancellOrder.setOnClickListener((View v)->{
            addressInterface9.EditAddress(i);
        });

        viewHolder.tvCancelOrder.setOnClickListener((View v)->{
            addressInterface10.EditAddress(i);
        });

        viewHolder.tvFulfillOrder.setOnClickListener((View v)->{
            addressInterface11.EditAddress(i);
        });

        viewHolder.rlMore.setOnClickListener((View v)->{
            // The arrow icon flips to the open state here. The dismiss listener set in tips turns
            // it back.
            addressInterface12.EditAddress(i);
            viewHolder.ivMore.setImageResource(R.mipmap.icon_flag_display);
            /*提示框*/
            tips(i, viewHolder);
        });

        viewHolder.tvNoticeRobbingOrder.setOnClickListener((View v)->{
            addressInterface13.EditAddress(i);
        });

        viewHolder.tvModifyOrder.setOnClickListener((View v)->{
            addressInterface14.EditAddress(i);
        });

        viewHolder.ivLocation2.setOnClickListener((View v)->{
            addressInterface15.EditAddress(i);
        });

        viewHolder.ivCall2.setOnClickListener((View v)->{
            addressInterface16.EditAddress(i);
        });

        viewHolder.tvFinishMeal.setOnClickListener(v -> {
            addressInterface17.EditAddress(i);
        });
    }

    /**
     * State for the rider picker, shared across all rows. selectDelivery is 1 once a rider is
     * chosen and -1 otherwise, and deliveryPosition is the chosen index or -1. Both are reset on
     * each OK click, and selectDistributorListAdapter is replaced by each popSelectDelivery.
     */
    private int selectDelivery = -1;
    private SelectDistributorListAdapter selectDistributorListAdapter;
    private int deliveryPosition = -1;

    /**
     * All parsing and formatting in this adapter use this single pattern. Any other pattern throws
     * ParseException, which each caller catches and shows as hidden text or 00:00:00.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Drop-down under rlMore with two actions. Mark delivering opens tips1 with type 1, and
     * appoint rider opens tips1 with type 2. The drop-down closes as soon as either is chosen.
     */
    public void tips(int position, ViewHolder viewHolder) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_more_dialog, null);
        PopupWindow popupWindow1 = PopWinUtils.popWin1(context,contentView);

        TextView tvApplyRefund, tvDesignatedDeliveryPersonnel;

        tvApplyRefund = contentView.findViewById(R.id.tv_applyRefund);
        tvDesignatedDeliveryPersonnel = contentView.findViewById(R.id.tv_designatedDeliveryPersonnel);

        tvApplyRefund.setOnClickListener(v -> {
            tips1("温馨提示", "确定设为配送中吗？", position, viewHolder, 1);
            popupWindow1.dismiss();
        });

        tvDesignatedDeliveryPersonnel.setOnClickListener(v -> {
            tips1("温馨提示", "确定通知指定配送员配送吗？", position, viewHolder, 2);
            popupWindow1.dismiss();
        });

        // Restores the closed arrow that the rlMore click switched to open, however the popup is
        // dismissed.
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewHolder.ivMore.setImageResource(R.mipmap.icon_more_close);
            }
        });

        popupWindow1.showAsDropDown(viewHolder.rlMore);
    }


    /**
     * Confirmation box anchored to rlMore. The order id is read from data at confirm time, so
     * position must still index the same order. Type 1 calls setOrderDelivery, type 2 fetches the
     * rider list, and any other type only closes the box.
     */
    private void tips1(String title, String content, int position, ViewHolder holder, int type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindows = PopWinUtils.popWin(context, contentView);//直接加载自定义好的布局即可

        TextView tvTitle, tvContent, tvLeft, tvRight;

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvRight = contentView.findViewById(R.id.tv_right);

        //数据源
        tvTitle.setText(title);
        tvContent.setText(content);

        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> popupWindows.dismiss());

        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (type == 1) {
                setOrderDelivery(data.get(position).getId(), position);
            } else if (type == 2) {
                //查询本店配送员列表
                getUserrider(data.get(position).getId(), holder, position);
            }
            popupWindows.dismiss();
        });
        PopWinUtils.popWin(context, popupWindows, holder.rlMore, 0, 0, 0);
    }

    /**
     * 查询本店配送员列表
     */
    public void getUserrider(int id, ViewHolder holder, int position) {
        //要传递的请求参数
        Map<String, String> param = new HashMap<>();
        // Only the token is sent. id, holder and position are passed through to popSelectDelivery
        // so the later appoint call knows the order.
        param.put("token", SPUtils.getToken(context));

        // msg 1 opens the rider picker with this reply. -3 clears the stored token and opens
        // sign-in. -1 and 0 only show a toast. Other codes do nothing, and network failures are
        // logged and shown in a toast.
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getUserrider.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The raw reply is written to standard output and to the log.
                System.out.println("-------------------" + result);
                L.e(TAG, result);

                // fastjson maps the reply onto DeliveryClerkModel. The msg field selects the
                // branch, and jsonObjectList carries the riders.
                DeliveryClerkModel deliverResultModel = JSON.parseObject(result, DeliveryClerkModel.class);
                switch (deliverResultModel.getMsg()) {
                    case 1:
                        popSelectDelivery(id, holder, deliverResultModel, position);
                        break;
                    case -1:
                        T.showShort(context, "查询本店配送员列表参数错误");
                        break;
                    case 0:
                        /*空数据*/
                        T.showShort(context, "查询本店配送员列表空数据");
                        break;
                    case -3:
                        /*未登录或超时*/
                        //清空token
                        SPUtils.setToken("", context);
                        // The token is cleared before sign-in opens, so later requests from this
                        // adapter send an empty token until the user signs in again.
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "查询本店配送员列表未登录或超时");
                        break;
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }

    /**
     * 指定配送员配送（抢单）
     */
    public void appointRiderSend(int id, int riderId, int position) {
        //要传递的请求参数
        Map<String, String> param = new HashMap<>();
        // Sends token, order id and rider id. Reply codes: 1 shows success and posts
        // SwitchFragmentMessageEvent2(1). -1, 0 and -6 show a toast, and -6 means the order uses
        // platform delivery. -3 clears the token and opens sign-in. Other codes do nothing.
        // position is accepted but not sent.
        param.put("token", SPUtils.getToken(context));
        param.put("id", id + "");
        param.put("riderId", riderId + "");

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/appointRiderSendOrder.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);

                CodeModel resultModel = JSON.parseObject(result, CodeModel.class);
                switch (resultModel.getMsg()) {
                    case 1:
                        T.showShort(context, "指定配送员配送成功");
                        // The event goes to the default EventBus. This adapter does not touch its
                        // own list on success.
                        EventBus.getDefault().post(new SwitchFragmentMessageEvent2(1));
                        break;
                    case -1:
                        T.showShort(context, "指定配送员配送参数错误");
                        break;
                    case 0:
                        /*空数据*/
                        T.showShort(context, "指定配送员配送空数据");
                        break;
                    case -3:
                        /*未登录或超时*/
                        //清空token
                        SPUtils.setToken("", context);
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "指定配送员配送未登录或超时");
                        break;
                    case -6:
                        /*当前配送方式为平台配送,无法指定配送员*/
                        T.showShort(context, "当前配送方式为平台配送,无法指定配送员");
                        break;
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }

    /**
     * 设置商家配送
     *
     * @param id //订单id
     */
    public void setOrderDelivery(int id, int position) {
        //要传递的请求参数
        Map<String, String> param = new HashMap<>();
        // Sends token and order id to mark the order as delivering. Code 1 posts
        // SwitchFragmentMessageEvent2(1), -3 forces sign-in, and -1, 0, -2 and -6 only show a
        // toast; -2 shows a refund-failure message.
        param.put("token", SPUtils.getToken(context));
        param.put("id", id + "");

        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/setOrderDelivery.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);

                CodeModel resultModel = JSON.parseObject(result, CodeModel.class);
                switch (resultModel.getMsg()) {
                    case 1:
                        T.showShort(context, "订单设为配送中成功");
                        EventBus.getDefault().post(new SwitchFragmentMessageEvent2(1));
                        break;
                    case -1:
                        T.showShort(context, "订单设为配送中参数错误");
                        break;
                    case 0:
                        /*空数据*/
                        T.showShort(context, "订单设为配送中空数据");
                        break;
                    case -2:
                        T.showShort(context, "退款失败");
                        break;
                    case -3:
                        /*未登录或超时*/
                        //清空token
                        SPUtils.setToken("", context);
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "订单设为配送中未登录或超时");
                        break;
                    case -6:
                        /*无操作权限*/
                        T.showShort(context, "订单设为配送中无操作权限");
                        break;
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }

    /**
     * Rider picker anchored to rlMore and filled from the rider list in the reply. The item
     * callback passed to SelectDistributorListAdapter is empty, so the choice is read only when OK
     * is pressed.
     */
    public void popSelectDelivery(int id, ViewHolder holder, DeliveryClerkModel deliverResultModel, int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_select_delivery, null);
        PopupWindow popupWindows = PopWinUtils.popWin(context, contentView);//直接加载自定义好的布局即可

        TextView tvSearch, tvCancle;
        RecyclerView rvSelectDelivery;
        Button btnOk;

        tvSearch = contentView.findViewById(R.id.tv_search);
        tvCancle = contentView.findViewById(R.id.tv_cancle);
        rvSelectDelivery = contentView.findViewById(R.id.rv_selectDelivery);
        btnOk = contentView.findViewById(R.id.btn_ok);

        tvCancle.setOnClickListener(v -> popupWindows.dismiss());

        selectDistributorListAdapter = new SelectDistributorListAdapter(context, deliverResultModel.getJsonObjectList(), curPosition -> {

        });
        rvSelectDelivery.setLayoutManager(new GridLayoutManager(context, 1));
        rvSelectDelivery.setAdapter(selectDistributorListAdapter);
        rvSelectDelivery.setNestedScrollingEnabled(false);

        // getChooseBox marks a chosen rider with 1, and the loop keeps the last marked index. For
        // {0, 1, 0} deliveryPosition becomes 1, and that rider's userId is sent as riderId. With
        // no mark the popup stays open and asks the user to choose.
        btnOk.setOnClickListener(v -> {
            selectDelivery = -1;
            deliveryPosition = -1;
            // A NullPointerException from the choice array or rider list is swallowed, leaving the
            // popup open with nothing sent.
            try {
                int[] chooseBox = selectDistributorListAdapter.getChooseBox();
                for (int i = 0; i < chooseBox.length; i++) {
                    if (chooseBox[i] == 1) {
                        selectDelivery = 1;
                        deliveryPosition = i;
                    }
                }
                if (selectDelivery == 1) {
                    //选择了配送员
                    appointRiderSend(id, deliverResultModel.getJsonObjectList().get(deliveryPosition).getUserId(), position);
                    popupWindows.dismiss();

                    L.e(TAG, "id：" + deliverResultModel.getJsonObjectList().get(deliveryPosition).getId() + "position：" + position);
                } else if (selectDelivery == -1) {
                    //没选择配送员
                    T.showShort(context,"请选择配送员");
                }
            }catch (NullPointerException e){

            }
        });
        PopWinUtils.popWin(context, popupWindows, holder.rlMore, 0, 0, 0);
    }

    /**
     * Printer drop-down under llPrinting. Choosing the general printer confirms with flag 1, and
     * choosing the Bluetooth printer confirms with flag 2.
     */
    public void tips3(int position, ViewHolder holder, int orderId) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popupWindow1 = PopWinUtils.popWin1(context, contentView);

        TextView tvGeneralPrinter, tvBluetoothPrinter;

        tvGeneralPrinter = contentView.findViewById(R.id.tv_generalPrinter);
        tvBluetoothPrinter = contentView.findViewById(R.id.tv_bluetoothPrinter);

        tvGeneralPrinter.setText("普通打印机");
        tvBluetoothPrinter.setText("蓝牙打印机");

        tvGeneralPrinter.setOnClickListener(v -> {
            tips4("温馨提示", "确定使用普通打印机进行打印吗？", position, holder, 1, orderId);
            popupWindow1.dismiss();
        });

        tvBluetoothPrinter.setOnClickListener(v -> {
            tips4("温馨提示", "确定使用蓝牙打印机进行打印吗？", position, holder, 2, orderId);
            popupWindow1.dismiss();
        });

        popupWindow1.showAsDropDown(holder.llPrinting);
    }

    /**
     * Confirmation box for printing, anchored to llPrinting. On confirm it posts a print event
     * carrying the flag, the row position and the order id, and leaves the printing to the event's
     * receiver.
     */
    private void tips4(String title, String content, int position, ViewHolder holder, int flag, int orderId) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindows = PopWinUtils.popWin(context, contentView);//直接加载自定义好的布局即可

        TextView tvTitle, tvContent, tvLeft, tvRight;

        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvRight = contentView.findViewById(R.id.tv_right);

        //数据源
        tvTitle.setText(title);
        tvContent.setText(content);

        tvLeft.setText("取消");
        tvLeft.setOnClickListener(v -> popupWindows.dismiss());

        tvRight.setText("确定");
        tvRight.setOnClickListener(v -> {
            if (flag == 1) {
                // The first argument, 5, is passed through unchanged. Flags 1 and 2 select the
                // event variant, and any other flag only closes the box.
                EventBus.getDefault().post(new NotifyPrintMessageEvent(5, 1, position, orderId));
            } else if (flag == 2) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(5, 2, position, orderId));
            }
            popupWindows.dismiss();
        });
        PopWinUtils.popWin(context, popupWindows, holder.llPrinting, 0, 0, 0);
    }

    /**
     * Removes the bean and notifies the removal. It then notifies a change from position onward so
     * the later rows rebind and their click listeners capture their new positions. Deleting
     * position 1 of 5 rebinds the rows that moved to 1, 2 and 3. An out-of-range position throws
     * from List.remove.
     */
    public void deleteItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so changes the caller makes to it show once the adapter is
        // notified.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_expected_delivery_time)
        TextView tvExpectedDeliveryTime;
        @BindView(R.id.tv_orderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.rl_refund)
        RelativeLayout rlRefund;
        @BindView(R.id.tv_refundStatus)
        TextView tvRefundStatus;
        @BindView(R.id.tv_refundReason)
        TextView tvRefundReason;
        @BindView(R.id.orderName)
        TextView orderName;
        @BindView(R.id.orderPhone)
        TextView orderPhone;
        @BindView(R.id.orderAddress)
        TextView orderAddress;
        @BindView(R.id.orderDistance)
        TextView orderDistance;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.iv_sendMessage)
        ImageView ivSendMessage;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;
        @BindView(R.id.tv_orderType)
        TextView tvOrderType;
        @BindView(R.id.ll_orderList_status)
        LinearLayout llOrderListStatus;
        @BindView(R.id.iv_displayFlag)
        ImageView ivDisplayFlag;
        @BindView(R.id.tv_orderList_status)
        TextView tvOrderListStatus;
        @BindView(R.id.ll_display_yesorno)
        LinearLayout llDisplay_yesorno;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_price3)
        TextView tvPrice3;
        @BindView(R.id.tv_price4)
        TextView tvPrice4;
        @BindView(R.id.tv_price5)
        TextView tvPrice5;
        @BindView(R.id.iv_questionMark1)
        ImageView ivQuestionMark1;
        @BindView(R.id.tv_price6)
        TextView tvPrice6;
        @BindView(R.id.iv_questionMark2)
        ImageView iv_questionMark2;
        @BindView(R.id.tv_price7)
        TextView tvPrice7;
        @BindView(R.id.tv_price8)
        TextView tvPrice8;
        @BindView(R.id.tv_price10)
        TextView tvPrice10;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.ll_content2)
        LinearLayout llContent2;
        @BindView(R.id.tv_mealTimes)
        TextView tvMealTimes;
        @BindView(R.id.tv_finishMeal)
        TextView tvFinishMeal;
        @BindView(R.id.ll_content3)
        LinearLayout llContent3;
        @BindView(R.id.tv_autoAssignRidersExplain)
        TextView tvAutoAssignRidersExplain;
        @BindView(R.id.tv_arrangeDeliveryTime)
        TextView tvArrangeDeliveryTime;
        @BindView(R.id.rl_rider)
        RelativeLayout rlRider;
        @BindView(R.id.tv_riderName)
        TextView tvRiderName;
        @BindView(R.id.tv_rider)
        TextView tvRider;
        @BindView(R.id.takeStatus)
        TextView takeStatus;
        @BindView(R.id.iv_call2)
        ImageView ivCall2;
        @BindView(R.id.iv_location2)
        ImageView ivLocation2;
        @BindView(R.id.orderTimes)
        TextView orderTimes;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.ll_printing)
        LinearLayout llPrinting;
        @BindView(R.id.ll_customerService)
        LinearLayout llCustomerService;
        @BindView(R.id.rl_operation1)
        RelativeLayout rlOperation1;
        @BindView(R.id.tv_acceptingOrders)
        TextView tvAcceptingOrders;
        @BindView(R.id.tv_cancellOrder)
        TextView tvCancellOrder;
        @BindView(R.id.rl_operation2)
        RelativeLayout rlOperation2;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_noticeRobbingOrder)
        TextView tvNoticeRobbingOrder;
        @BindView(R.id.tv_modifyOrder)
        TextView tvModifyOrder;
        @BindView(R.id.rl_operation3)
        RelativeLayout rlOperation3;
        @BindView(R.id.tv_replyReminder)
        TextView tvReplyReminder;
        @BindView(R.id.rl_operation4)
        RelativeLayout rlOperation4;
        @BindView(R.id.tv_cancelOrder)
        TextView tvCancelOrder;
        @BindView(R.id.rl_operation5)
        RelativeLayout rlOperation5;
        @BindView(R.id.tv_fulfillOrder)
        TextView tvFulfillOrder;
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;
        @BindView(R.id.tv_pre_order)
        TextView tvPreOrder;
        /**
         * Pixel text sizes as inflated, taken before any bind restyles the row. onBindViewHolder
         * uses them to undo the larger pickup and booked-order sizes on recycled rows.
         */
        final float defaultAddressTextSize;
        final float defaultTimeTextSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before the two sizes are read, because orderAddress and
            // tvExpectedDeliveryTime are null until it runs.
            ButterKnife.bind(this, itemView);
            defaultAddressTextSize = orderAddress.getTextSize();
            defaultTimeTextSize = tvExpectedDeliveryTime.getTextSize();
        }
    }

}
