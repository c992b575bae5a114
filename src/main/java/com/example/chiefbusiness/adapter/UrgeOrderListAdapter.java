/*
 * Shows a list of order records as order cards in a RecyclerView, one card per record.
 * onBindViewHolder reads one bean and fills the card in stages: delivery time and status sections,
 * then a self-pickup or delivery restyle, address and distance, remarks, the collapsible goods
 * list, the price breakdown, a preparation timer, the reminder panel, and finally click listeners.
 * Address visibility and goods-panel expansion are stored on each bean, so they survive view
 * recycling. Eleven AddressInterface callbacks receive the row position. The print button also
 * opens a printer chooser and a confirmation popup, which posts a NotifyPrintMessageEvent through
 * EventBus.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.NotifyPrintMessageEvent;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.location.AMapDistanceUtils;
import com.example.chiefbusiness.utils.time.TimeTransform;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.MyGridLayoutManager;
import com.example.chiefbusiness.widget.MyRecyclerView;
import com.example.chiefbusiness.widget.TimeCountUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UrgeOrderListAdapter extends RecyclerView.Adapter<UrgeOrderListAdapter.ViewHolder> {
    protected final String TAG = "UrgeOrderListAdapter";
    private Context context;
    /**
     * The caller's list itself is stored, not a copy, so changes the caller makes show up here
     * once the adapter is notified. getItemCount and onBindViewHolder both index into it.
     */
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * Each callback is called with the row position from exactly one view: 1 ivLocation, 2
     * ivSendMessage, 3 ivCall, 4 ivQuestionMark1, 5 iv_questionMark2, 6 llCustomerService, 7
     * llPrinting, 8 tvFinishMeal, 9 tvReplyReminder, 10 ivLocation2, 11 ivCall2. None is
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

    /**
     * Callbacks are taken by position in the order of the fields above. Swapping two arguments
     * silently swaps which view triggers which action.
     */
    public UrgeOrderListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, AddressInterface addressInterface4, AddressInterface addressInterface5, AddressInterface addressInterface6, AddressInterface addressInterface7, AddressInterface addressInterface8, AddressInterface addressInterface9,AddressInterface addressInterface10,AddressInterface addressInterface11) {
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

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. The holder's constructor binds the
        // views and captures the default text styling right after this inflate.
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);

        return new ViewHolder(view);
    }

    /**
     * 经纬度
     */
    private LatLng latLng;

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Everything below is set from this bean on every bind, because the holder may last have
        // shown a different order. Any branch that leaves a view untouched keeps whatever the
        // previous bean put there.
        OrderListModel.JsonObjectListBean bean = data.get(position);
        // The finish-meal button and the rlOperation1 block are hidden on every row of this list,
        // whatever the status.
        holder.tvFinishMeal.setVisibility(View.GONE);
        holder.rlOperation1.setVisibility(View.GONE);
        holder.tvTip1.setText("#" + bean.getId());
            try {
                // Self-pickup orders show the pickup time untrimmed here. The self-pickup branch
                // further down sets it again, trimmed.
                if (bean.getDeliveryType() == 2) {
                    holder.tvExpectedDeliveryTime.setText("自提时间：" + bean.getDateDeliveryTime());
                } else {
                    String datatime = bean.getUsertoorderdelivery().getPredictFinishTime();
                    // A time of at least 19 characters, as in the yyyy-MM-dd HH:mm:ss pattern, is
                    // cut to indices 5 through 15. That drops the year and the seconds, leaving
                    // MM-dd HH:mm. Shorter strings show as they are. A missing delivery object or
                    // a null time throws NullPointerException, and the catch blanks the text.
                    if (datatime.length() >= 19) {
                        datatime = datatime.substring(5, 16);
                    }
                    holder.tvExpectedDeliveryTime.setText("预定" + datatime + "送达");
                }
            } catch (NullPointerException e) {
                holder.tvExpectedDeliveryTime.setText("");
            }
            // Status decides which sections show. -3 and 3 show the refund and rider areas, -2
            // shows refund only, -1 hides all three, 0 and 1 show llContent3, and 2 shows refund
            // and rider. Any other value has no case, so the previous bind's text and visibility
            // stay. The self-pickup and delivery branches below run afterwards and override
            // rlRider, and for self-pickup also llContent3.
            switch (bean.getStatus()) {
                case -3:
                    //订单状态：已退款
                    holder.tvOrderStatus.setText("已退款");
                    holder.rlRefund.setVisibility(View.VISIBLE);
                    holder.llContent3.setVisibility(View.GONE);
                    holder.rlRider.setVisibility(View.VISIBLE);
                    break;
                case -2:
                    //订单状态：已取消
                    holder.tvOrderStatus.setText("已取消");
                    holder.rlRefund.setVisibility(View.VISIBLE);
                    holder.llContent3.setVisibility(View.GONE);
                    holder.rlRider.setVisibility(View.GONE);
                    break;
                case -1:
                    //订单状态：待付款
                    holder.tvOrderStatus.setText("待付款");
                    holder.rlRefund.setVisibility(View.GONE);
                    holder.llContent3.setVisibility(View.GONE);
                    holder.rlRider.setVisibility(View.GONE);
                    break;
                case 0:
                    //订单状态：待接单
                    holder.tvOrderStatus.setText("待接单");
                    holder.rlRefund.setVisibility(View.GONE);
                    holder.llContent3.setVisibility(View.VISIBLE);
                    holder.rlRider.setVisibility(View.GONE);
                    break;
                case 1:
                    //订单状态：待配送
                    holder.tvOrderStatus.setText("待配送");
                    holder.rlRefund.setVisibility(View.GONE);
                    holder.llContent3.setVisibility(View.VISIBLE);
                    holder.rlRider.setVisibility(View.GONE);
                    holder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
                    holder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
                    try {
                        try {
                            // The latest dispatch time is startReadyGoodsTime plus
                            // predictReadyGoodsTime in field 12, the value of Calendar.MINUTE,
                            // which the timer code below passes by name. For example, a start of
                            // 10:00 plus 30 gives 10:30. The formatted result is split on the
                            // space and the colons to keep only HH:mm. A parse failure or a
                            // missing delivery object hides the line instead.
                            Date date = TimeTransform.getCalendarByAdd(df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime()), 12, bean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                            holder.tvArrangeDeliveryTime.setText("最迟" +
                                    df.format(date).split(" ")[1].split(":")[0]
                                    + ":" + df.format(date).split(" ")[1].split(":")[1]
                                    + "安排配送");
                        } catch (NullPointerException e) {
                            holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //订单状态：配送中
                    holder.tvOrderStatus.setText("配送中");
                    holder.rlRefund.setVisibility(View.VISIBLE);
                    holder.llContent3.setVisibility(View.GONE);
                    holder.rlRider.setVisibility(View.VISIBLE);
                    try {
                        int deliveryStatus = bean.getUsertoorderdelivery().getDeliveryStatus();
                        // Delivery statuses 0 and 1 count as not yet picked up, and 2 to 5 as
                        // picked up. Any other value leaves the three texts from the previous
                        // bind.
                        if (deliveryStatus == 0 || deliveryStatus == 1) {

                            holder.tvRefundStatus.setText("骑手未取货");
                            holder.tvRiderName.setText(bean.getUsertoorderdelivery().getRiderName());
                            holder.takeStatus.setText("骑手未取餐");

                        } else if (deliveryStatus == 2 || deliveryStatus == 3 || deliveryStatus == 4 || deliveryStatus == 5) {
                            holder.tvRefundStatus.setText("骑手已取货");
                            holder.tvRiderName.setText(bean.getUsertoorderdelivery().getRiderName());
                            holder.takeStatus.setText("骑手已取餐");
                        }
                    } catch (NullPointerException e) {
                        holder.tvRefundStatus.setText("");
                        holder.tvRiderName.setText("");
                        holder.takeStatus.setText("");
                    }
                    break;
                case 3:
                    //订单状态：已完成
                    holder.tvOrderStatus.setText("已完成");
                    holder.rlRefund.setVisibility(View.VISIBLE);
                    holder.llContent3.setVisibility(View.GONE);
                    holder.rlRider.setVisibility(View.VISIBLE);
                    break;
            }
            // The refund reason is hidden for every status, after the switch has chosen whether
            // the refund block shows.
            holder.tvRefundReason.setVisibility(View.GONE);
            //订单内容
            holder.orderName.setText(bean.getUserName());
            holder.orderPhone.setText(bean.getUserPhone());
            // The listener flips displayAddress on the bean and redraws only this row's address
            // text and color. The delivery branch below reads the same flag on rebind, so the
            // choice persists. If reading the delivery type throws NullPointerException, the
            // address is shown as for a delivery order.
            holder.orderAddress.setOnClickListener(view -> {
                if (bean.isDisplayAddress()) {
                    bean.setDisplayAddress(false);
                    holder.orderAddress.setText("点击查看配送地址");
                    holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
                } else {
                    bean.setDisplayAddress(true);
                    try {
                        if (bean.getDeliveryType() == 2) {
                            holder.orderAddress.setText("用户自提");
                        } else {
                            holder.orderAddress.setText(bean.getUserAddress());
                        }
                    } catch (NullPointerException e) {
                        holder.orderAddress.setText(bean.getUserAddress());
                    }
                    holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
                }
            });
            // Self-pickup rows get bold red styling, a non-clickable address label and a pickup
            // time trimmed to MM-dd HH:mm. They also lose the status text, llContent3 and the
            // rider section, whatever the status switch chose. setClickable(false) must come after
            // the setOnClickListener call above, because attaching a listener makes a view
            // clickable again.
            if (bean.getDeliveryType() == 2) {
                holder.orderAddress.setClickable(false);
                holder.orderAddress.setText("自提订单");
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimensionPixelSize since
                // that already returns pixels.
                holder.orderAddress.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
                holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tvOrderStatus.setVisibility(View.GONE);
                String datatime = bean.getDateDeliveryTime();
                if (datatime != null && datatime.length() >= 19) {
                    datatime = datatime.substring(5, 16);
                }
                holder.tvExpectedDeliveryTime.setText("自提时间：" + datatime);
                holder.tvExpectedDeliveryTime.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
                holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
                holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
                holder.llContent3.setVisibility(View.GONE);
                holder.rlRider.setVisibility(View.GONE);
            } else {
                // Restores the defaults captured in the holder's constructor, since a recycled
                // holder may still carry the self-pickup size, color, bold face and hidden status
                // from an earlier row. rlRider is made visible for every delivery row, overriding
                // the GONE the status switch set for -2, -1, 0 and 1.
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.rlRider.setVisibility(View.VISIBLE);
                holder.orderAddress.setTextSize(0, holder.addressTextSize);
                holder.tvExpectedDeliveryTime.setTextSize(0, holder.timeTextSize);
                holder.tvExpectedDeliveryTime.setTextColor(holder.timeTextColors);
                if (bean.isDisplayAddress()) {
                    holder.orderAddress.setText(bean.getUserAddress());
                    holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
                } else {
                    holder.orderAddress.setText("点击查看配送地址");
                    holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
                }
            }

            try {
                // Store coordinates are the first point and user coordinates the second. Missing
                // delivery data is caught and clears the distance text.
                latLng = new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getStoreLatitude()), Double.parseDouble(bean.getUsertoorderdelivery().getStoreLongitude()));
                holder.orderDistance.setText(AMapDistanceUtils.mOrkm(latLng, new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getUserLatitude()), Double.parseDouble(bean.getUsertoorderdelivery().getUserLongitude()))));
            } catch (NullPointerException | NumberFormatException e) {
                holder.orderDistance.setText("");
            }

            // A null or empty memo shows the placeholder. The catch shows the same placeholder if
            // reading the memo throws NullPointerException.
            try {
                if (bean.getMemo() == null || bean.getMemo().equals("")) {
                    holder.tvRemarks.setText("无");
                } else {
                    holder.tvRemarks.setText(bean.getMemo());
                }
            } catch (NullPointerException e) {
                holder.tvRemarks.setText("无");
            }


            //订单列表商品
            holder.tvOrderType.setText("商品");
            // The expanded flag lives on the bean, so a recycled holder opens or collapses to
            // match this order rather than the previous one.
            if (bean.isDisplayFlag()) {
                holder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                holder.tvOrderListStatus.setText("收起");
                holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
            } else {
                holder.llDisplay_yesorno.setVisibility(View.GONE);
                holder.tvOrderListStatus.setText("展开");
                holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
            }

            // A fresh layout manager and a fresh GoodsListAdpater over this bean's goods list are
            // set on each bind, so the nested list always shows the current order's items.
            holder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));

            holder.rvGoods.setAdapter(new GoodsListAdpater(bean.getUsertoordergoods()));

            // The expanded state is stored on the bean. The label, panel and icon are set from it
            // above on every bind.
            holder.llOrderListStatus.setOnClickListener(view -> {
                if (bean.isDisplayFlag()) {
                    bean.setDisplayFlag(false);
                    holder.llDisplay_yesorno.setVisibility(View.GONE);
                    holder.tvOrderListStatus.setText("展开");
                    holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
                } else {
                    bean.setDisplayFlag(true);
                    holder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                    holder.tvOrderListStatus.setText("收起");
                    holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
                }
            });
            //餐盒费
            String goodPrice = bean.getGoodsPackPrice() + "";
            // Each amount is turned into a string, scaled by 0.01, parsed back and printed with
            // two decimals. For example, a stored 1250 becomes 12.5 and shows as ￥12.50. tvPrice6
            // and tvPrice7 get a leading minus, tvPrice5 and tvPrice8 both show getPrice, and
            // tvPrice10 has no currency sign.
            goodPrice = BigDecimalUtils.multiply(Double.valueOf(goodPrice), "0.01");
            holder.tvPrice2.setText("￥" + String.format("%.2f", Double.valueOf(goodPrice)));
            //包装费
            String packPrice = bean.getPackPrice() + "";
            packPrice = BigDecimalUtils.multiply(Double.valueOf(packPrice), "0.01");
            holder.tvPrice3.setText("￥" + String.format("%.2f", Double.valueOf(packPrice)));

            //配送费
            String deliveryPrice = bean.getDeliveryPrice() + "";
            deliveryPrice = BigDecimalUtils.multiply(Double.valueOf(deliveryPrice), "0.01");
            holder.tvPrice4.setText("￥" + String.format("%.2f", Double.valueOf(deliveryPrice)));

            //消费金额
            String price = bean.getPrice() + "";
            price = BigDecimalUtils.multiply(Double.valueOf(price), "0.01");
            holder.tvPrice5.setText("￥" + String.format("%.2f", Double.valueOf(price)));

            //营销减免
            String sotreSubPrice = bean.getSotreSubPrice() + "";
            sotreSubPrice = BigDecimalUtils.multiply(Double.valueOf(sotreSubPrice), "0.01");
            holder.tvPrice6.setText("-￥" + String.format("%.2f", Double.valueOf(sotreSubPrice)));

            //平台服务费
            String servicePrice = bean.getServicePrice() + "";
            servicePrice = BigDecimalUtils.multiply(Double.valueOf(servicePrice), "0.01");
            holder.tvPrice7.setText("-￥" + String.format("%.2f", Double.valueOf(servicePrice)));

            //顾客支付金额
            String price8 = bean.getPrice() + "";
            price8 = BigDecimalUtils.multiply(Double.valueOf(price8), "0.01");
            holder.tvPrice8.setText("￥" + String.format("%.2f", Double.valueOf(price8)));

            //实际收入金额
            String inComePrice = bean.getIncomeAmout() + "";
            inComePrice = BigDecimalUtils.multiply(Double.valueOf(inComePrice), "0.01");
            holder.tvPrice10.setText(String.format("%.2f", Double.valueOf(inComePrice)));

            //备餐倒计时
            TimeCountUtil timeCountUtil = new TimeCountUtil(context, 0, 1000, holder.tvMealTimes, 2, "");
            try {

                // Ready-goods status 2 shows a fixed duration, finish minus start, formatted by
                // FormatMiss. Any other status counts down to start plus predictReadyGoodsTime
                // minutes. For example, a start of 10:00 with 15 minutes, viewed at 10:05, leaves
                // 600000 ms, handed to a TimeCountUtil that ticks every 1000 ms. A deadline
                // already reached shows 00:00:00. Parse errors and missing delivery data also show
                // 00:00:00 and are logged.
                if (bean.getUsertoorderdelivery().getReadyGoodsStatus() == 2) {
                    try {
                        Date date_now = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                        Date date_end = df.parse(bean.getUsertoorderdelivery().getFinishReadyGoodsTime());
                        long miss = date_end.getTime() - date_now.getTime();
                        holder.tvMealTimes.setText(TimeTransform.FormatMiss(miss));
                    } catch (ParseException e) {
                        holder.tvMealTimes.setText("00:00:00");
                        L.e(TAG, "ParseException" + e);
                    }
                } else {
                    try {
                        Date date_now = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                        Date date_end = TimeTransform.getCalendarByAdd(date_now, Calendar.MINUTE, bean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                        if (new Date().getTime() >= date_end.getTime()) {
                            holder.tvMealTimes.setText("00:00:00");
                        } else {
                            TimeCountUtil t = new TimeCountUtil(context, (date_end.getTime() - new Date().getTime()), 1000, holder.tvMealTimes, 2, "");
                            t.start();
                        }

                    } catch (ParseException e) {
                        holder.tvMealTimes.setText("00:00:00");
                        L.e(TAG, "ParseException" + e);
                    }
                }
            } catch (NullPointerException e) {
                holder.tvMealTimes.setText("00:00:00");
                L.e(TAG, "NullPointerException" + e);
            }
            //下单时间，订单号赋值
            holder.orderTimes.setText(bean.getGmtCreated());
            holder.orderNumber.setText(bean.getNumber());

            //催单
            try {

                // Status 0 hides rlOperation3. Status 1 shows the
                // reply controls and status 2 hides them.
                int remindStatus = bean.getRemindStatus();
                // Values other than 0, 1 and 2 match no case, and like a NullPointerException here
                // they leave rlOperation3 as the last bind set it.
                switch (remindStatus) {
                    case 0: //未催
                        holder.rlOperation3.setVisibility(View.GONE);
                        break;
                    case 1://催单
                        holder.rlOperation3.setVisibility(View.VISIBLE);
                        break;
                    case 2://回复
                        holder.rlOperation3.setVisibility(View.GONE);
                        break;
                }
            } catch (NullPointerException e) {
            }

            //查看地址
            holder.ivLocation.setOnClickListener(view -> addressInterface1.EditAddress(position));
            //信息
            holder.ivSendMessage.setOnClickListener(view -> addressInterface2.EditAddress(position));
            //打电话
            holder.ivCall.setOnClickListener(view -> addressInterface3.EditAddress(position));
            //问号
            holder.ivQuestionMark1.setOnClickListener(view -> addressInterface4.EditAddress(position));
            //问号2
            holder.iv_questionMark2.setOnClickListener(view -> addressInterface5.EditAddress(position));
            //在线客服
            holder.llCustomerService.setOnClickListener(view -> addressInterface6.EditAddress(position));
            //打印
            holder.llPrinting.setOnClickListener(view -> {
                // The callback hears about the print tap first, then the printer chooser opens
                // anchored to the print button. Like every listener here, it uses the position
                // captured at this bind.
                addressInterface7.EditAddress(position);
                tips(position, holder, bean.getId());

            });
            //已完成备餐
            holder.tvFinishMeal.setOnClickListener(view -> addressInterface8.EditAddress(position));
            //忽略,回复
            holder.tvReplyReminder.setOnClickListener(view -> addressInterface9.EditAddress(position));
            //查看地址
            holder.ivLocation2.setOnClickListener(view -> addressInterface10.EditAddress(position));
            //打电话
            holder.ivCall2.setOnClickListener(view -> addressInterface11.EditAddress(position));


    }

    /**
     * 日期格式化
     */
    @SuppressLint("SimpleDateFormat")
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shows a two-item printer chooser below llPrinting. Either choice dismisses the chooser and
     * opens a confirmation through tips1, with code 1 for the general printer or 2 for the
     * Bluetooth printer. The row position and order id are passed through unchanged.
     */
    public void tips(int position, ViewHolder holder, int id) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popWin = PopWinUtils.popWin1(context, dialogView);
        TextView tv_generalPrinter = dialogView.findViewById(R.id.tv_generalPrinter);
        TextView tv_bluetoothPrinter = dialogView.findViewById(R.id.tv_bluetoothPrinter);
        tv_generalPrinter.setText("普通打印机");
        tv_bluetoothPrinter.setText("蓝牙打印机");
        tv_generalPrinter.setOnClickListener(v -> {
            //温馨提示
            tips1("温馨提示", "确定使用普通打印机进行打印吗？", position, holder, 1, id);
            popWin.dismiss();
        });
        tv_bluetoothPrinter.setOnClickListener(v -> {
            //温馨提示
            tips1("温馨提示", "确定使用蓝牙打印机进行打印吗？", position, holder, 2, id);
            popWin.dismiss();
        });
        popWin.showAsDropDown(holder.llPrinting);

    }

    /**
     * Builds a cancel/confirm popup anchored at llPrinting. Confirm posts NotifyPrintMessageEvent
     * to EventBus's default bus with 3, the printer code from yesOrNo, the position and the id. A
     * yesOrNo other than 1 or 2 posts nothing but still closes the popup. Cancel only closes it.
     */
    private void tips1(String title, String content, int position, ViewHolder holder, int yesOrNo, int id) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWin = PopWinUtils.popWin(context, view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(view1 -> popupWin.dismiss());
        tv_right.setText("确定");
        tv_right.setOnClickListener(view1 -> {
            if (yesOrNo == 1) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(3, 1, position, id));
            } else if (yesOrNo == 2) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(3, 2, position, id));
            }
            popupWin.dismiss();
        });
        PopWinUtils.popWin(context, popupWin, holder.llPrinting, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // The row count tracks the stored list directly, so the caller must notify the adapter
        // after changing the list's size.
        return data.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-visible so that UrgeOrderListAdapter$ViewHolder_ViewBinding can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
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
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;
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
        //实际收入
        @BindView(R.id.tv_price10)
        TextView tvPrice10;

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
        @BindView(R.id.rl_operation3)
        RelativeLayout rlOperation3;
        @BindView(R.id.tv_replyReminder)
        TextView tvReplyReminder;
        /**
         * Defaults read once from the freshly bound views, before any bind changes them. The
         * delivery branch of onBindViewHolder puts them back after a self-pickup row has restyled
         * this holder. The sizes are in pixels, which matches setTextSize with unit 0.
         */
        float addressTextSize;
        float timeTextSize;
        ColorStateList timeTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before the three reads below, which would otherwise hit null
            // fields.
            ButterKnife.bind(this, itemView);
            addressTextSize = orderAddress.getTextSize();
            timeTextSize = tvExpectedDeliveryTime.getTextSize();
            timeTextColors = tvExpectedDeliveryTime.getTextColors();
        }
    }

}
