/*
 * Fills each row of a RecyclerView list of orders from a List of OrderListModel.JsonObjectListBean
 * and forwards every row action to one of twelve AddressInterface callbacks. onCreateViewHolder
 * inflates a row and ViewHolder binds its views through ButterKnife. onBindViewHolder then writes
 * the order number, delivery or pickup time, status texts, contact details, distance, remarks,
 * price lines, meal-preparation timer and rider status into it. The address and expand toggles
 * store their state on the order bean itself, so a recycled row shows the right state when it is
 * bound again. The print button opens a printer-choice popup (tips), then a confirmation (tips1),
 * and on confirmation posts a NotifyPrintMessageEvent on the default EventBus.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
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
import com.example.chiefbusiness.utils.publicUtils.Constants;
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

/**
 * 已完成
 */
public class CompletedOrderListAdapter extends RecyclerView.Adapter<CompletedOrderListAdapter.ViewHolder> {

    /**
     * Tag passed to L.e when a preparation time cannot be parsed or its delivery record is
     * missing.
     */
    protected final String TAG = "HaveInHandFragment";

    private Context context;
    /**
     * Kept by reference from the constructor, so the caller's later changes to the list are what
     * getItemCount and onBindViewHolder see. Row positions index directly into it.
     */
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * One shared parser for the "yyyy-MM-dd HH:mm:ss" preparation start and finish times. Every
     * bind reuses it instead of creating a new one. Text that does not fit this pattern makes
     * parse throw ParseException, which the timer code catches.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private AddressInterface addressInterface1;     // 位置定位
    private AddressInterface addressInterface2;     // 信息
    private AddressInterface addressInterface3;     // 拨打电话
    /**
     * The remaining callbacks map one to one onto row controls in onBindViewHolder: 4 and 5 the
     * two question-mark icons, 6 customer service, 7 printing, 8 accept order, 9 cancel order, 10
     * and 11 the second location and call icons, 12 evaluate rider. Each receives only the row
     * position.
     */
    private AddressInterface addressInterface4;
    private AddressInterface addressInterface5;
    private AddressInterface addressInterface6;
    private AddressInterface addressInterface7;
    private AddressInterface addressInterface8;
    private AddressInterface addressInterface9;
    private AddressInterface addressInterface10;
    private AddressInterface addressInterface11;
    private AddressInterface addressInterface12;

    /**
     * Stores the references as given without checks. A null callback fails only when its control
     * is tapped, because each listener calls it directly.
     */
    public CompletedOrderListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data, AddressInterface addressInterface1, AddressInterface addressInterface2, AddressInterface addressInterface3, AddressInterface addressInterface4, AddressInterface addressInterface5, AddressInterface addressInterface6, AddressInterface addressInterface7, AddressInterface addressInterface8, AddressInterface addressInterface9, AddressInterface addressInterface10, AddressInterface addressInterface11, AddressInterface addressInterface12) {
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
    }


    /**
     * Inflates a fresh new_order_item_layout row for every holder the RecyclerView asks for. The
     * ViewHolder constructor binds its views and records the default text styles that
     * onBindViewHolder later restores.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Holds the store coordinates computed during the most recent bind. Each bind overwrites it
     * before reading it, so no value carries over from one row to the next.
     */
    private LatLng latLng;

    /**
     * Writes every part of the row for position i. Holders are recycled, so each visual property
     * changed for one kind of order has to be set again for the other kinds. That is why pickup
     * and delivery rows each set text size, color and typeface in full. Many steps sit in their
     * own try/catch on NullPointerException, so a missing delivery record blanks only the affected
     * text and the rest of the row still binds.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final OrderListModel.JsonObjectListBean mJsonObjectListBean = data.get(i);
        // The listeners set below capture this value, so every callback receives the position the
        // row had when it was bound.
        final int temporary = i;

        // 设置id
        viewHolder.tvTip1.setText("#" + mJsonObjectListBean.getId());

        // 设置预计送达时间
        try {
            // A missing delivery record or predicted time throws NullPointerException here and
            // leaves the time empty. For self-pickup orders (delivery type 2) this text is
            // replaced again further down with a trimmed pickup time and pickup styling.
            if (mJsonObjectListBean.getDeliveryType() == 2) {
                viewHolder.tvExpectedDeliveryTime.setText("自提时间：" + mJsonObjectListBean.getDateDeliveryTime());
            } else {
                String predictFinishTime = mJsonObjectListBean.getUsertoorderdelivery().getPredictFinishTime();
                // For a full 19-character "yyyy-MM-dd HH:mm:ss" value, substring(5, 16) keeps
                // characters 5 to 15, "MM-dd HH:mm", dropping the year and seconds. Shorter
                // strings are shown unchanged.
                if (predictFinishTime.length()>=19){
                    predictFinishTime = predictFinishTime.substring(5,16);
                }
                viewHolder.tvExpectedDeliveryTime.setText("预定"+predictFinishTime+"送达");
            }
        } catch (NullPointerException e) {
            viewHolder.tvExpectedDeliveryTime.setText("");
        }

        // 订单状态，当前操作
        switch (mJsonObjectListBean.getStatus()) {
            // Only statuses -3 and 3 change which panels are visible. The other cases set just the
            // status label and leave visibility as the holder last had it.
            case -3:
                viewHolder.tvOrderStatus.setText("已退款");
                viewHolder.rlRefund.setVisibility(View.GONE);
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.llTime.setVisibility(View.VISIBLE);
                viewHolder.rlRider.setVisibility(View.VISIBLE);
                viewHolder.rlOperation1.setVisibility(View.GONE);
                viewHolder.rlOperation6.setVisibility(View.VISIBLE);
                break;
            case -2:
                viewHolder.tvOrderStatus.setText("已取消");
                break;
            case -1:
                viewHolder.tvOrderStatus.setText("待付款");
                break;
            case 0:
                viewHolder.tvOrderStatus.setText("待接单");
                break;
            case 1:
                viewHolder.tvOrderStatus.setText("待配送");
                break;
            case 2:
                viewHolder.tvOrderStatus.setText("配送中");
                break;
            case 3:
                viewHolder.tvOrderStatus.setText("已完成");
                viewHolder.rlRefund.setVisibility(View.VISIBLE);
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.llTime.setVisibility(View.VISIBLE);
                viewHolder.rlRider.setVisibility(View.VISIBLE);
                viewHolder.rlOperation1.setVisibility(View.GONE);
                viewHolder.rlOperation6.setVisibility(View.VISIBLE);
                // When a refund was refused, tvRefundStatus shows the refusal and tvRefundReason
                // shows the delivery outcome. Otherwise the outcome goes into tvRefundStatus and
                // the reason line is hidden.
                if (mJsonObjectListBean.getRefundStatus() == -1) {//拒绝退款
                    viewHolder.tvRefundStatus.setText("拒绝退款");
                    viewHolder.tvRefundReason.setVisibility(View.VISIBLE);
                    // 设置配送状态
                    try {
                        int deliveryStatus = mJsonObjectListBean.getUsertoorderdelivery().getDeliveryStatus();
                        // Only delivery statuses 3, 4 and 5 map to a text. Any other value leaves
                        // whatever text the recycled view already held.
                        switch (deliveryStatus) {
                            case 3:
                                viewHolder.tvRefundReason.setText("已送达");
                                break;
                            case 4:
                                viewHolder.tvRefundReason.setText("超时送达");
                                break;
                            case 5:
                                viewHolder.tvRefundReason.setText("提前送达");
                                break;
                        }
                    } catch (NullPointerException e) {
                        // A missing delivery record hides the reason line instead of showing the
                        // refusal with no outcome.
                        viewHolder.tvRefundReason.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tvRefundReason.setVisibility(View.GONE);
                    // Same outcome mapping as above, but written into the status line itself
                    // because no refusal text occupies it.
                    try {
                        int deliveryStatus = mJsonObjectListBean.getUsertoorderdelivery().getDeliveryStatus();
                        switch (deliveryStatus) {
                            case 3:
                                viewHolder.tvRefundStatus.setText("已送达");
                                break;
                            case 4:
                                viewHolder.tvRefundStatus.setText("超时送达");
                                break;
                            case 5:
                                viewHolder.tvRefundStatus.setText("提前送达");
                                break;
                        }
                    } catch (NullPointerException e) {
                        viewHolder.tvRefundReason.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // 联系方式
        viewHolder.orderName.setText(mJsonObjectListBean.getUserName());
        // 联系电话加*号
        viewHolder.orderPhone.setText(Constants.SbString(mJsonObjectListBean.getUserPhone()));
        // 配送地址
        viewHolder.orderAddress.setOnClickListener(v -> {
            // The flag lives on the order bean, so a rebind after scrolling shows the same state,
            // which the later isDisplayAddress branch reads. The first tap reveals the address and
            // the next one hides it again.
            if (mJsonObjectListBean.isDisplayAddress()) {
                mJsonObjectListBean.setDisplayAddress(false);
                viewHolder.orderAddress.setText("点击查看配送地址");
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            } else {
                mJsonObjectListBean.setDisplayAddress(true);
                try {
                    // If reading the delivery type throws, the user address is still shown, so the
                    // reveal never leaves the old prompt text in place.
                    if (mJsonObjectListBean.getDeliveryType() == 2) {
                        viewHolder.orderAddress.setText("用户自提");
                    } else {
                        viewHolder.orderAddress.setText(mJsonObjectListBean.getUserAddress());
                    }
                } catch (NullPointerException e) {
                    viewHolder.orderAddress.setText(mJsonObjectListBean.getUserAddress());
                }
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            }
        });

        // 配送地址样式
        if (mJsonObjectListBean.getDeliveryType() == 2) {
            // setOnClickListener above turns clickable back on for every bind, so this must come
            // after it. That keeps pickup rows untappable while delivery rows reused from a pickup
            // row become tappable again.
            viewHolder.orderAddress.setClickable(false);
            viewHolder.orderAddress.setText("自提订单");
            viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            String dateDeliveryTime = mJsonObjectListBean.getDateDeliveryTime();
            // Same "MM-dd HH:mm" trim as for the predicted finish time, with an added null check.
            // A null pickup time is shown as the text "null" after the label.
            if (dateDeliveryTime != null && dateDeliveryTime.length()>=19){
                dateDeliveryTime = dateDeliveryTime.substring(5,16);
            }
            viewHolder.tvExpectedDeliveryTime.setText("自提时间：" + dateDeliveryTime);
            viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            viewHolder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // Pickup rows have no rider or rider-evaluation area, so those panels are hidden
            // whatever the status switch set.
            viewHolder.llContent3.setVisibility(View.GONE);
            viewHolder.rlRider.setVisibility(View.GONE);
            viewHolder.rlOperation6.setVisibility(View.GONE);
        } else {
            // Undoes a pickup row's styling when a recycled holder now shows a delivery order.
            // Size and color come from the defaults the ViewHolder captured right after binding
            // its views, so they match the layout's original values.
            viewHolder.tvOrderStatus.setVisibility(View.VISIBLE);
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (mJsonObjectListBean.isDisplayAddress()) {
                viewHolder.orderAddress.setText(mJsonObjectListBean.getUserAddress());
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            } else {
                viewHolder.orderAddress.setText("点击查看配送地址");
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            }
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAddressTextSize);
            viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTimeTextSize);
            viewHolder.tvExpectedDeliveryTime.setTextColor(viewHolder.defaultTimeTextColors);

            viewHolder.rlRider.setVisibility(View.VISIBLE);

            // The evaluate-rider panel appears only for completed (3) or refunded (-3) delivery
            // orders.
            if (mJsonObjectListBean.getStatus() == 3 || mJsonObjectListBean.getStatus() == -3) {
                viewHolder.rlOperation6.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlOperation6.setVisibility(View.GONE);
            }
        }

        // 获取商家的经纬度
        try {
            // Double.parseDouble throws NullPointerException on a null string. A missing or
            // unparsable coordinate or a missing delivery record therefore clears the distance
            // text.
            latLng = new LatLng(Double.parseDouble(mJsonObjectListBean.getUsertoorderdelivery().getStoreLatitude()),
                    Double.parseDouble(mJsonObjectListBean.getUsertoorderdelivery().getStoreLongitude()));
            // 获取商家和用户之间的距离
            viewHolder.orderDistance.setText(AMapDistanceUtils.mOrkm(latLng,
                    new LatLng(Double.parseDouble(mJsonObjectListBean.getUsertoorderdelivery().getUserLatitude()),
                            Double.parseDouble(mJsonObjectListBean.getUsertoorderdelivery().getUserLongitude()))));
        } catch (NullPointerException | NumberFormatException e) {
            viewHolder.orderDistance.setText("");
        }
        // 以下是用户的备注信息
        try {
            // Both a null memo and an empty memo show "无".
            if (mJsonObjectListBean.getMemo() != null && !mJsonObjectListBean.getMemo().equals("")) {
                viewHolder.tvRemarks.setText(mJsonObjectListBean.getMemo());//设置用户的消息备注
            } else {
                viewHolder.tvRemarks.setText("无");//设置用户的消息备注
            }
        } catch (NullPointerException e) {
            viewHolder.tvRemarks.setText("无");//设置用户的消息备注
        }
        viewHolder.tvOrderType.setText("商品");

        // 是否展开
        if (mJsonObjectListBean.isDisplayFlag()) {
            viewHolder.llDisplay_yesorno.setVisibility(View.VISIBLE);
            viewHolder.tvOrderListStatus.setText("收起");
            viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
        } else {
            viewHolder.llDisplay_yesorno.setVisibility(View.GONE);
            viewHolder.tvOrderListStatus.setText("展开");
            viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
        }
        // A new layout manager and GoodsListAdpater are created on every bind, so the nested list
        // always shows the goods of the order now bound to the holder.
        viewHolder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        viewHolder.rvGoods.setAdapter(new GoodsListAdpater(mJsonObjectListBean.getUsertoordergoods()));
        // Same pattern as the address toggle: the expanded flag is stored on the bean and read
        // back at the start of the next bind.
        viewHolder.llOrderListStatus.setOnClickListener(view -> {
            if (mJsonObjectListBean.isDisplayFlag()) {
                mJsonObjectListBean.setDisplayFlag(false);
                viewHolder.llDisplay_yesorno.setVisibility(View.GONE);
                viewHolder.tvOrderListStatus.setText("展开");
                viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
            } else {
                mJsonObjectListBean.setDisplayFlag(true);
                viewHolder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                viewHolder.tvOrderListStatus.setText("收起");
                viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
            }
        });

        // 小计
        viewHolder.tvPrice2.setText("￥" + String.format("%.2f",
                (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(mJsonObjectListBean.getGoodsPackPrice()), "0.01")))));

        // 打包费
        viewHolder.tvPrice3.setText("￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getPackPrice()), "0.01")))));

        // 送货费
        viewHolder.tvPrice4.setText("￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getDeliveryPrice()), "0.01")))));

        // Every amount here goes through BigDecimalUtils.multiply with "0.01", and "%.2f" then
        // gives it two decimals. A product of 12.5 shows as "￥12.50". The two discount lines above
        // put a minus sign before the currency sign. A null amount makes Double.valueOf throw, and
        // no catch surrounds these lines.
        viewHolder.tvPrice5.setText("￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getPrice()), "0.01")))));

        // 优惠合计
        viewHolder.tvPrice6.setText("-￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getSotreSubPrice()), "0.01")))));

        // 操作费
        viewHolder.tvPrice7.setText("-￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getServicePrice()), "0.01")))));

        // 总金额
        viewHolder.tvPrice8.setText("￥" + String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getPrice()), "0.01")))));

        // The income line uses the same scaling but has no currency sign.
        viewHolder.tvPrice10.setText(String.format("%.2f", (Double.valueOf(BigDecimalUtils.multiply(Double.valueOf
                (mJsonObjectListBean.getIncomeAmout()), "0.01")))));


        // 发餐时间
        new TimeCountUtil(context, 0, 1000, viewHolder.tvMealTimes, 2, "");
        // If preparation has finished (ready status 2), the row shows the elapsed time between
        // start and finish. Otherwise it counts down to the predicted ready time. Any missing
        // delivery data falls back to "00:00:00" and is logged.
        try {
            if (mJsonObjectListBean.getUsertoorderdelivery().getReadyGoodsStatus() == 2) {
                try {
                    // Both times go through the shared df parser. The difference in milliseconds
                    // is handed to TimeTransform.FormatMiss for display.
                    Date startDate1 = df.parse(mJsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date endDate1 = df.parse(mJsonObjectListBean.getUsertoorderdelivery().getFinishReadyGoodsTime());
                    viewHolder.tvMealTimes.setText(TimeTransform.FormatMiss(endDate1.getTime() - startDate1.getTime()));
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            } else {
                try {
                    Date startDate = df.parse(mJsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    // The deadline is the start time plus the predicted preparation minutes. With
                    // a 15-minute prediction and a start 10 minutes ago, now is before the
                    // deadline and 300000 ms remain. Once now reaches the deadline the text is
                    // fixed at "00:00:00".
                    if (new Date().getTime() >= TimeTransform.getCalendarByAdd(startDate, Calendar.MINUTE, mJsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime()).getTime()) {
                        viewHolder.tvMealTimes.setText("00:00:00");
                    } else {
                        // Starts a TimeCountUtil on tvMealTimes for the remaining milliseconds,
                        // with a 1000 ms step.
                        new TimeCountUtil(context, TimeTransform.getCalendarByAdd(startDate, Calendar.MINUTE, mJsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime()).getTime() - new Date().getTime(), 1000, viewHolder.tvMealTimes, 2, "").start();
                    }
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            }
        } catch (NullPointerException e) {
            viewHolder.tvMealTimes.setText("00:00:00");
            L.e(TAG, "NullPointerException：" + e);
        }

        // 配送状态
        try {
            // Delivery statuses 0 and 1 show the rider as not having picked up, and 2 to 5 as
            // picked up. Other values, or a missing delivery record, leave the rider name and
            // pickup text unchanged from the holder's last bind.
            int deliveryStatus = mJsonObjectListBean.getUsertoorderdelivery().getDeliveryStatus();
            switch (deliveryStatus) {
                case 0:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手未取餐");
                    break;
                case 1:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手未取餐");
                    break;
                case 2:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手已取餐");
                    break;
                case 3:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手已取餐");
                    break;
                case 4:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手已取餐");
                    break;
                case 5:
                    viewHolder.tvRiderName.setText(mJsonObjectListBean.getUsertoorderdelivery().getRiderName());
                    viewHolder.takeStatus.setText("骑手已取餐");
                    break;
            }
        } catch (NullPointerException e) {
        }

        // Creation time and order number are shown exactly as the bean returns them.
        viewHolder.orderTimes.setText(mJsonObjectListBean.getGmtCreated());
        viewHolder.orderNumber.setText(mJsonObjectListBean.getNumber());

        /**
         * 定位，消息，电话等点击回调
         */
        viewHolder.ivLocation.setOnClickListener(v -> addressInterface1.EditAddress(temporary));
        // Each control forwards only the captured position, and the callback owner looks up the
        // order itself.
        viewHolder.ivSendMessage.setOnClickListener(v -> addressInterface2.EditAddress(temporary));
        viewHolder.ivCall.setOnClickListener(v -> addressInterface3.EditAddress(temporary));
        viewHolder.ivQuestionMark1.setOnClickListener(v -> addressInterface4.EditAddress(temporary));
        viewHolder.iv_questionMark2.setOnClickListener(v -> addressInterface5.EditAddress(temporary));
        viewHolder.llCustomerService.setOnClickListener(v -> addressInterface6.EditAddress(temporary));
        // Printing first notifies callback 7, then opens the printer-choice popup anchored to this
        // row.
        viewHolder.llPrinting.setOnClickListener(v -> {
            addressInterface7.EditAddress(temporary);
            tips(temporary,viewHolder,mJsonObjectListBean.getId());
        });

        viewHolder.tvAcceptingOrders.setOnClickListener(v -> {
            addressInterface8.EditAddress(temporary);
        });
        viewHolder.tvCancellOrder.setOnClickListener(v -> addressInterface9.EditAddress(temporary));

        viewHolder.ivLocation2.setOnClickListener(v -> addressInterface10.EditAddress(temporary));
        viewHolder.ivCall2.setOnClickListener(v -> addressInterface11.EditAddress(temporary));
        viewHolder.tvEvaluateRiders.setOnClickListener(v -> addressInterface12.EditAddress(temporary));

    }

    /**
     * Shows a popup below the print button with two choices. Picking one closes this popup and
     * opens a confirmation, passing printer type 1 for the ordinary printer or 2 for Bluetooth
     * together with the row position and order id.
     */
    public void tips(int position, ViewHolder viewHolder, int orderId) {
        View inflate2 = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popupWindow = PopWinUtils.popWin1(context, inflate2);
        TextView tvGeneralPrinter = inflate2.findViewById(R.id.tv_generalPrinter);
        TextView tvBluetoothPrinter = inflate2.findViewById(R.id.tv_bluetoothPrinter);
        tvGeneralPrinter.setText("普通打印机");
        tvBluetoothPrinter.setText("蓝牙打印机");
        // The confirmation is created before this popup is dismissed. Both use the same row's
        // print button as their anchor.
        tvGeneralPrinter.setOnClickListener(view -> {
            tips1("温馨提示", "确定使用普通打印机进行打印吗？", position, viewHolder,1,orderId);
            popupWindow.dismiss();
        });
        tvBluetoothPrinter.setOnClickListener(view -> {
            tips1("温馨提示", "确定使用蓝牙打印机进行打印吗？", position, viewHolder,2,orderId);
            popupWindow.dismiss();
        });
        // Anchored to the row's print button, so the choices appear just under it.
        popupWindow.showAsDropDown(viewHolder.llPrinting);
    }

    /**
     * 蒙版弹框
     *
     * @param position
     */
    private void tips1(String title, String content, int position, CompletedOrderListAdapter.ViewHolder viewHolder, int printerType, int orderId) {
        // Shows a confirmation popup with the given title and message. Cancel only dismisses it.
        // Confirm posts the print request for the chosen printer type and then dismisses it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(context, inflate);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tvViewLeft = inflate.findViewById(R.id.tv_left);
        TextView tvViewRight = inflate.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tvViewLeft.setText("取消");
        tvViewLeft.setOnClickListener(view -> popupWindow.dismiss());
        tvViewRight.setText("确定");
        tvViewRight.setOnClickListener(view -> {
            // Only printer types 1 and 2 post an event. Any other value just closes the dialog.
            // The event carries 6 as given, the printer type, the row position and the order id,
            // for whichever EventBus subscriber does the printing.
            if (printerType == 1){
                // 普通打印机打印
                EventBus.getDefault().post(new NotifyPrintMessageEvent(6,1,position,orderId));
            }else if (printerType == 2){
                // 蓝牙打印
                EventBus.getDefault().post(new NotifyPrintMessageEvent(6,2,position,orderId));
            }
            popupWindow.dismiss();
        });
        // Shows the confirmation through PopWinUtils, anchored to the row's print button with zero
        // offsets.
        PopWinUtils.popWin(context, popupWindow, viewHolder.llPrinting, 0, 0, 0);
    }

    /**
     * Reads the shared list's current size, so a caller that changes the list must also tell the
     * adapter before the next layout.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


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
        @BindView(R.id.ll_time)
        LinearLayout llTime;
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
        @BindView(R.id.rl_operation6)
        RelativeLayout rlOperation6;
        @BindView(R.id.tv_evaluateRiders)
        TextView tvEvaluateRiders;
        // 用于显示订单的列表
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;
        /**
         * Default styles read from the freshly inflated layout. Delivery rows restore them after a
         * pickup row has enlarged and recolored the same views.
         */
        float defaultAddressTextSize;
        float defaultTimeTextSize;
        ColorStateList defaultTimeTextColors;
        /**
         * ButterKnife.bind must run before the default styles are read, because until then
         * orderAddress and tvExpectedDeliveryTime are null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultAddressTextSize = orderAddress.getTextSize();
            defaultTimeTextSize = tvExpectedDeliveryTime.getTextSize();
            defaultTimeTextColors = tvExpectedDeliveryTime.getTextColors();
        }
    }
}
