/*
 * Fills rows of a RecyclerView from a list of order beans, with a refund request shown as accept
 * and reject buttons. Each bind sets the row from the bean's fields: delivery or pickup time,
 * status, refund state, customer, address, distance, memo, goods list, amounts scaled by 0.01, and
 * a preparation timer. Twelve AddressInterface callbacks each receive the adapter position of the
 * tapped row. The print button also opens a printer-choice popup and then a confirmation popup
 * that posts a print event on EventBus. Two toggles, shown address and expanded goods, live on the
 * beans so they survive holder recycling. The holder stores its layout's default text styles so
 * pickup styling can be undone.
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
 * 退款订单列表适配器
 */
public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.ViewHolder> {

    /**
     * Tag passed to L.e when a time cannot be parsed or the delivery record is missing.
     */
    protected final String TAG = "RefundListAdapter";

    /**
     * One formatter is shared by all binds. It parses the start and finish preparation times and
     * formats the computed arrange-delivery deadline, and it expects strings shaped like
     * "yyyy-MM-dd HH:mm:ss".
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * Holds the store coordinate from the latest bind. It is replaced on every bind that has
     * coordinates and is read only within that same bind.
     */
    private LatLng latLng;

    /**
     * The twelve callbacks are tied to buttons at the end of onBindViewHolder: 1 location, 2
     * message, 3 call, 4 and 5 the two question marks, 6 customer service, 7 print, 8 finish meal,
     * 9 accept refund, 10 reject refund, 11 rider location, 12 rider call.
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

    /**
     * Stores the list reference itself, so getItemCount and binds see later changes to that list.
     * A null callback is not caught here, and its button throws NullPointerException only when
     * tapped.
     */
    public RefundListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data, AddressInterface address1, AddressInterface address2, AddressInterface address3, AddressInterface address4, AddressInterface address5, AddressInterface address6, AddressInterface address7, AddressInterface address8, AddressInterface address9, AddressInterface address10, AddressInterface address11, AddressInterface address12) {
        this.context = context;
        this.data = data;
        this.addressInterface1 = address1;
        this.addressInterface2 = address2;
        this.addressInterface3 = address3;
        this.addressInterface4 = address4;
        this.addressInterface5 = address5;
        this.addressInterface6 = address6;
        this.addressInterface7 = address7;
        this.addressInterface8 = address8;
        this.addressInterface9 = address9;
        this.addressInterface10 = address10;
        this.addressInterface11 = address11;
        this.addressInterface12 = address12;
    }

    /**
     * Every view type uses one layout. The null parent means the root's layout_ attributes are not
     * resolved against the RecyclerView.
     */
    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Every bind rewrites the row state because holders are reused for other orders, and the
     * listeners capture this bind's index and bean. Order matters: the status switch sets the
     * panel visibility first, and the pickup block further down then forces those panels hidden
     * and hides the status text.
     */
    @Override public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int index) {
        final OrderListModel.JsonObjectListBean bean = data.get(index);

        viewHolder.tvTip1.setText("#" + String.valueOf(bean.getId()));

        // 送达（自提）时间
        try {
            // Delivery type 2 is the pickup case, shown with the full pickup time. The pickup
            // block further down replaces this text with a shortened one.
            if (bean.getDeliveryType() == 2) {
                String showTime = bean.getDateDeliveryTime();// 完整时间 yyyy-mm-dd hh:mm:ss

                viewHolder.tvExpectedDeliveryTime.setText("自提时间：" + showTime); // 自提时间
            } else {
                // A missing delivery record or a missing predicted time throws
                // NullPointerException here. The catch then blanks the time text.
                String predictFinishTime = bean.getUsertoorderdelivery().getPredictFinishTime();

                // From a "yyyy-MM-dd HH:mm:ss" string, characters 5 to 15 keep "MM-dd HH:mm".
                // Shorter strings are shown unchanged.
                if (predictFinishTime.length() >= 19) {
                    predictFinishTime = predictFinishTime.substring(5, 16);
                }
                viewHolder.tvExpectedDeliveryTime.setText("预定" + predictFinishTime + "送达");
            }
        } catch (NullPointerException e) {
            viewHolder.tvExpectedDeliveryTime.setText("");
        }

        // Maps each status from -3 to 3 to a label and to the visibility of the prep/arrange panel
        // and the rider panel. Any other status leaves those three views as the reused holder last
        // had them.
        switch (bean.getStatus()) {
            case -3:
                viewHolder.tvOrderStatus.setText("已退款");
                viewHolder.llContent3.setVisibility(View.GONE);// 安排配送时间, 制作用时
                viewHolder.rlRider.setVisibility(View.VISIBLE);// 骑手，打电话
                break;
            case -2:
                viewHolder.tvOrderStatus.setText("已取消");
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.GONE);
                break;
            case -1:
                viewHolder.tvOrderStatus.setText("待付款");
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.GONE);
                break;
            case 0:
                viewHolder.tvOrderStatus.setText("待接单");
                viewHolder.llContent3.setVisibility(View.VISIBLE);// 安排配送时间, 制作用时
                viewHolder.rlRider.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.tvOrderStatus.setText("待配送");
                viewHolder.llContent3.setVisibility(View.VISIBLE);
                viewHolder.rlRider.setVisibility(View.GONE);
                // Only statuses 1 and 2 touch the refund-reason view. Other statuses keep whatever
                // visibility a previous bind left.
                viewHolder.tvRefundReason.setVisibility(View.GONE);
                viewHolder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
                try {
                    Date startReadyGoodsTime;
                    // The deadline is the preparation start plus predictReadyGoodsTime minutes.
                    // For example, a start at 10:50:00 plus 30 gives 11:20:00. The split on the
                    // space and then on ":" keeps hours and minutes, so the row reads
                    // "最迟11:20安排配送".
                    startReadyGoodsTime = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date mealTimes = TimeTransform.getCalendarByAdd(startReadyGoodsTime, Calendar.MINUTE, bean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                    String s = df.format(mealTimes);// 时间
                    viewHolder.tvArrangeDeliveryTime.setText("最迟" + s.split(" ")[1].split(":")[0] + ":" + s.split(" ")[1].split(":")[1] + "安排配送");
                    viewHolder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    viewHolder.tvArrangeDeliveryTime.setVisibility(View.GONE);
                }
                break;
            case 2:
                viewHolder.tvOrderStatus.setText("配送中");
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.VISIBLE);
                viewHolder.tvRefundReason.setVisibility(View.VISIBLE);
                try {
                    // Delivery status 0 or 1 means the rider has not picked up; 2 to 5 means
                    // picked up. Other values leave the rider texts untouched; a missing record
                    // clears them.
                    switch (bean.getUsertoorderdelivery().getDeliveryStatus()) {
                        case 0:
                        case 1:
                            viewHolder.tvRefundReason.setText("骑手未取货");
                            viewHolder.tvRiderName.setText(bean.getUsertoorderdelivery().getRiderName());
                            viewHolder.takeStatus.setText("骑手未取餐");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            viewHolder.tvRefundReason.setText("骑手已取货");
                            viewHolder.tvRiderName.setText(bean.getUsertoorderdelivery().getRiderName());
                            viewHolder.takeStatus.setText("骑手已取餐");
                            break;
                    }
                } catch (NullPointerException e) {
                    viewHolder.tvRefundReason.setText("");
                    viewHolder.tvRiderName.setText("");
                    viewHolder.takeStatus.setText("");
                }
                break;
            case 3:
                viewHolder.tvOrderStatus.setText("已完成");
                viewHolder.llContent3.setVisibility(View.GONE);
                viewHolder.rlRider.setVisibility(View.VISIBLE);
                break;
        }

        // The refund block is shown for every order in this list.
        viewHolder.rlRefund.setVisibility(View.VISIBLE);
        // Refund status 1 shows the request label and the row holding the accept and reject
        // buttons. Any other value hides that row and blanks the label.
        if (bean.getRefundStatus() == 1) {
            viewHolder.tvRefundStatus.setText("申请退款");
            viewHolder.rlOperation1.setVisibility(View.VISIBLE);// 下方出现接受、取消订单按钮
        } else {
            viewHolder.tvRefundStatus.setText("");
            viewHolder.rlOperation1.setVisibility(View.GONE);
        }

        viewHolder.orderName.setText(bean.getUserName());
        viewHolder.orderPhone.setText(bean.getUserPhone());

        // The toggle reads and flips displayAddress on the bean, so the choice persists when the
        // holder is reused. The non-pickup restore further down reads the same flag. Setting a
        // listener also makes the view clickable again, which re-enables a reused pickup holder.
        viewHolder.orderAddress.setOnClickListener((View v) -> {
            if (bean.isDisplayAddress() == false) {
                bean.setDisplayAddress(true);
                try {
                    if (bean.getDeliveryType() == 2) {
                        viewHolder.orderAddress.setText("用户自提");
                    } else {
                        viewHolder.orderAddress.setText(bean.getUserAddress());
                    }
                } catch (NullPointerException e) {
                    viewHolder.orderAddress.setText(bean.getUserAddress());
                }
                // The two colours mark the states: color_ff66 when the address is shown,
                // color_ffea for the "点击查看配送地址" prompt.
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            } else {
                bean.setDisplayAddress(false);
                viewHolder.orderAddress.setText("点击查看配送地址");
                viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            }

        });
        // Pickup rows override the status switch: the status text, the prep/arrange panel and the
        // rider panel are all hidden. setClickable(false) must follow the setOnClickListener call
        // above, because that call turns clicking back on.
        if (bean.getDeliveryType() == 2) {
            viewHolder.orderAddress.setClickable(false);

            viewHolder.orderAddress.setText("自提订单");
            viewHolder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            // The dimension is already in pixels, so the size is applied with COMPLEX_UNIT_PX.
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvOrderStatus.setVisibility(View.GONE);


            // Unlike the first pickup branch, this one checks for null, so a missing time shows as
            // "null" instead of throwing. The same 5-to-16 cut keeps "MM-dd HH:mm".
            String showTime = bean.getDateDeliveryTime();// 完整时间 yyyy-mm-dd hh:mm:ss

            if (showTime != null && showTime.length() >= 19) {
                showTime = showTime.substring(5, 16);
            }

            viewHolder.tvExpectedDeliveryTime.setText("自提时间：" + showTime); // 自提时间
            viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            viewHolder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            viewHolder.llContent3.setVisibility(View.GONE);
            viewHolder.rlRider.setVisibility(View.GONE);

        } else {
            // Undoes the status visibility, address text and the text styles that a recycled
            // pickup row may have set.
            viewHolder.tvOrderStatus.setVisibility(View.VISIBLE);
            // Restores the address to the bean's shown or hidden state and brings back the pixel
            // size, colours and normal weight the holder captured at creation.
            viewHolder.orderAddress.setText(bean.isDisplayAddress() ? bean.getUserAddress() : "点击查看配送地址");
            viewHolder.orderAddress.setTextColor(context.getResources().getColor(bean.isDisplayAddress() ? R.color.color_ff66 : R.color.color_ffea));
            viewHolder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAddressTextSize);
            viewHolder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTimeTextSize);
            viewHolder.tvExpectedDeliveryTime.setTextColor(viewHolder.defaultTimeTextColors);
            viewHolder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        try {
            // Coordinates arrive as strings. Double.parseDouble(null) throws NullPointerException,
            // so a missing coordinate or record, like an unparsable one, clears the distance text.
            latLng = new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getStoreLatitude()), Double.parseDouble(bean.getUsertoorderdelivery().getStoreLongitude()));
            // The text from AMapDistanceUtils.mOrkm for the store point and the user point becomes
            // the distance label.
            viewHolder.orderDistance.setText(AMapDistanceUtils.mOrkm(latLng, new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getUserLatitude()), Double
                    .parseDouble(bean.getUsertoorderdelivery().getUserLongitude()))));
        } catch (NullPointerException | NumberFormatException e) {
            viewHolder.orderDistance.setText("");
        }

        // 备注
        try {
            // A null or empty memo shows the "无" placeholder.
            if (bean.getMemo() == null || bean.getMemo().equals("")) {
                viewHolder.tvRemarks.setText("无");
            } else {
                viewHolder.tvRemarks.setText(bean.getMemo());
            }
        } catch (NullPointerException e) {
            viewHolder.tvRemarks.setText("无");
        }

        // 商品信息
        viewHolder.tvOrderType.setText("商品");
        // The expanded state is restored from the bean, so a reused holder does not keep the
        // previous order's open or closed goods panel.
        viewHolder.tvOrderListStatus.setText(bean.isDisplayFlag() ? "收起" : "展开");
        viewHolder.llDisplay_yesorno.setVisibility(bean.isDisplayFlag() ? View.VISIBLE : View.GONE);
        viewHolder.ivDisplayFlag.setImageResource(bean.isDisplayFlag() ? R.mipmap.icon_flag_display : R.mipmap.icon_flag_undisplay);
        // A new one-column layout manager and a new GoodsListAdpater over this bean's goods are
        // set on every bind, replacing those from the holder's previous order.
        viewHolder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        GoodsListAdpater goodsListAdpater = new GoodsListAdpater(bean.getUsertoordergoods());
        viewHolder.rvGoods.setAdapter(goodsListAdpater);
        // The expanded state is kept on the bean, and every bind shows the label, panel and icon
        // for that state.
        viewHolder.llOrderListStatus.setOnClickListener((View v) -> {
            if (bean.isDisplayFlag() == false) {
                bean.setDisplayFlag(true);
                viewHolder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                viewHolder.tvOrderListStatus.setText("收起");
                viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
            } else {
                bean.setDisplayFlag(false);
                viewHolder.llDisplay_yesorno.setVisibility(View.GONE);
                viewHolder.tvOrderListStatus.setText("展开");
                viewHolder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
            }
        });

        // 费用
        viewHolder.tvPrice2.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getGoodsPackPrice()), "0.01"))));// 总包装费（原价）
        // Each amount is scaled by "0.01" through BigDecimalUtils and printed with two decimals.
        // For example, 1250 becomes 12.50 and is shown as "￥12.50".
        viewHolder.tvPrice3.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPackPrice()), "0.01"))));// 打包费
        viewHolder.tvPrice4.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getDeliveryPrice()), "0.01"))));// 配送费
        viewHolder.tvPrice5.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));// 顾客支付
        // The merchant discount and the service fee are shown with a leading "-" as deductions.
        viewHolder.tvPrice6.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getSotreSubPrice()), "0.01"))));// 商户优惠
        viewHolder.tvPrice7.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getServicePrice()), "0.01"))));// 服务费
        // The order amount comes from the same getPrice value as the customer-paid line.
        viewHolder.tvPrice8.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));// 订单金额
        // The income line is shown without a currency sign.
        viewHolder.tvPrice10.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getIncomeAmout()), "0.01"))));// 收益1

        // 制作用时
        new TimeCountUtil(context, 0, 1000, viewHolder.tvMealTimes, 2, "");
        // When readyGoodsStatus is 2, the row shows the time preparation took, from finish minus
        // start. Otherwise it counts down to start plus the predicted minutes. For example, a
        // start at 10:00:00 plus 15 minutes gives a deadline of 10:15:00, and at 10:05:00 a 600000
        // ms countdown starts.
        try {
            if (bean.getUsertoorderdelivery().getReadyGoodsStatus() == 2) {
                // 接单时间和完成制作时间
                try {
                    Date startOrder = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date finishOrder = df.parse(bean.getUsertoorderdelivery().getFinishReadyGoodsTime());
                    // The elapsed time is in milliseconds, and TimeTransform.FormatMiss turns it
                    // into the shown text.
                    long mealTime = finishOrder.getTime() - startOrder.getTime();
                    viewHolder.tvMealTimes.setText(TimeTransform.FormatMiss(mealTime));
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            } else {
                // 接单时间和当前时间
                try {
                    Date startOrder = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    // The deadline is in epoch milliseconds, so it compares directly with the
                    // current Date's getTime.
                    long completionDeadMilliseconds = TimeTransform.getCalendarByAdd(startOrder, Calendar.MINUTE, bean.getUsertoorderdelivery().getPredictReadyGoodsTime()).getTime();// 到截止时间的毫秒数
                    long nowDateMillisecond = new Date().getTime();

                    // If the deadline is now or already past, the row shows a fixed "00:00:00"
                    // instead of starting a timer.
                    if ((nowDateMillisecond - completionDeadMilliseconds) >= 0) {
                        viewHolder.tvMealTimes.setText("00:00:00");
                    } else {
                        // The timer gets the remaining milliseconds and a 1000 ms interval, and
                        // writes into tvMealTimes.
                        new TimeCountUtil(context, (completionDeadMilliseconds - nowDateMillisecond), 1000, viewHolder.tvMealTimes, 2, "").start();
                    }
                } catch (ParseException e) {
                    viewHolder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            }
        } catch (NullPointerException e) {
            // A missing delivery record, or a missing time that the parser rejects with
            // NullPointerException, ends in "00:00:00" plus a log line.
            viewHolder.tvMealTimes.setText("00:00:00");
            L.e(TAG, "NullPointerException：" + e);
        }
        // The finish-meal button is hidden on every bind, so its callback 8 cannot be tapped in
        // this list.
        viewHolder.tvFinishMeal.setVisibility(View.GONE);
        viewHolder.orderTimes.setText(bean.getGmtCreated());// 订单时间
        viewHolder.orderNumber.setText(bean.getNumber());// 订单号
        // These two labels belong to the buttons in rlOperation1, which is visible only when the
        // refund status is 1.
        viewHolder.tvAcceptingOrders.setText("同意退款");
        viewHolder.tvCancellOrder.setText("拒绝退款");

        //地址配送按钮
        viewHolder.ivLocation.setOnClickListener(v -> addressInterface1.EditAddress(index));

        //发短信按钮
        viewHolder.ivSendMessage.setOnClickListener(v -> addressInterface2.EditAddress(index));

        //拨打电话按钮
        viewHolder.ivCall.setOnClickListener(v -> addressInterface3.EditAddress(index));

        viewHolder.ivQuestionMark1.setOnClickListener(v -> addressInterface4.EditAddress(index));

        viewHolder.iv_questionMark2.setOnClickListener(v -> addressInterface5.EditAddress(index));

        //联系客服按钮
        viewHolder.llCustomerService.setOnClickListener(v -> addressInterface6.EditAddress(index));

        //打印小票
        viewHolder.llPrinting.setOnClickListener(v -> {
            // Callback 7 runs first, and then the printer-choice popup opens under the print
            // button.
            addressInterface7.EditAddress(index);
            tips(index, viewHolder, bean.getId());
        });

        //制作完成按钮
        viewHolder.tvFinishMeal.setOnClickListener(v -> addressInterface8.EditAddress(index));

        //同意退款
        viewHolder.tvAcceptingOrders.setOnClickListener(v -> addressInterface9.EditAddress(index));

        //拒绝退款
        viewHolder.tvCancellOrder.setOnClickListener(v -> addressInterface10.EditAddress(index));

        //定位
        viewHolder.ivLocation2.setOnClickListener(v -> addressInterface11.EditAddress(index));

        //拨打电话
        viewHolder.ivCall2.setOnClickListener(v -> addressInterface12.EditAddress(index));
    }

    /**
     * Shows a dropdown below the print button with two printer choices. Choosing one opens the
     * confirmation popup with printerType 1 for the general printer or 2 for Bluetooth, and then
     * dismisses this dropdown.
     */
    public void tips(int index, ViewHolder viewHolder, int orderId) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popupWindow = PopWinUtils.popWin1(context, view);

        TextView generalPrinter = view.findViewById(R.id.tv_generalPrinter);// 普通打印机
        TextView bluetoothPrinter = view.findViewById(R.id.tv_bluetoothPrinter);// 蓝牙打印机

        generalPrinter.setText("普通打印机");
        bluetoothPrinter.setText("蓝牙打印机");

        generalPrinter.setOnClickListener((View v) -> {
            tips1("温馨提示", "确定使用普通打印机进行打印吗？", index, viewHolder, 1, orderId);
            popupWindow.dismiss();
        });
        bluetoothPrinter.setOnClickListener((View v) -> {
            tips1("温馨提示", "确定使用蓝牙打印机进行打印吗？", index, viewHolder, 2, orderId);
            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown(viewHolder.llPrinting);
    }

    /**
     * Confirmation popup for a print request. Cancel only closes it. Confirm posts a
     * NotifyPrintMessageEvent carrying the printer type, row index and order id, then closes.
     */
    private void tips1(String title, String content, int index, ViewHolder viewHolder, int printerType, int orderId) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(context, view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);

        tv_title.setText(title);
        tv_content.setText(content);

        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            window.dismiss();
        });

        tv_right.setText("确定");
        tv_right.setOnClickListener(v -> {
            // Only printer types 1 and 2 post an event. Any other value just closes the popup.
            if (printerType == 1) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(4, 1, index, orderId));// 通知使用普通打印机进行打印
            } else if (printerType == 2) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(4, 2, index, orderId));// 通知使用蓝牙打印机进行打印
            }

            //关闭弹窗
            window.dismiss();
        });

        // This call displays the window anchored to the row's print button. The popWin call above
        // only builds it from the view.
        PopWinUtils.popWin(context, window, viewHolder.llPrinting, 0, 0, 0);
    }

    /**
     * Reports the size of the shared list passed to the constructor, so the list must not be null.
     */
    @Override public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills in the constructor, plus the default
     * text styles that non-pickup binds restore.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tip1) TextView tvTip1;// #订单号

        @BindView(R.id.tv_expected_delivery_time)//预计送达时间
                TextView tvExpectedDeliveryTime;

        @BindView(R.id.tv_orderStatus) TextView tvOrderStatus;// 订单状态

        @BindView(R.id.rl_refund) RelativeLayout rlRefund;// 退款
        @BindView(R.id.tv_refundStatus) TextView tvRefundStatus;// 申请退款
        @BindView(R.id.tv_refundReason) TextView tvRefundReason;// 骑手已取货

        @BindView(R.id.orderName) TextView orderName;
        @BindView(R.id.orderPhone) TextView orderPhone;
        @BindView(R.id.orderAddress) TextView orderAddress;
        @BindView(R.id.orderDistance) TextView orderDistance;
        @BindView(R.id.iv_call) ImageView ivCall;
        @BindView(R.id.iv_sendMessage) ImageView ivSendMessage;
        @BindView(R.id.iv_location) ImageView ivLocation;

        @BindView(R.id.tv_remarks) TextView tvRemarks;

        @BindView(R.id.tv_orderType) TextView tvOrderType;
        @BindView(R.id.ll_orderList_status) LinearLayout llOrderListStatus;
        @BindView(R.id.iv_displayFlag) ImageView ivDisplayFlag;
        @BindView(R.id.tv_orderList_status) TextView tvOrderListStatus;
        @BindView(R.id.rv_goods) MyRecyclerView rvGoods;//商品信息

        @BindView(R.id.ll_display_yesorno) LinearLayout llDisplay_yesorno;// 列表打开与关闭

        @BindView(R.id.tv_price2) TextView tvPrice2;
        @BindView(R.id.tv_price3) TextView tvPrice3;
        @BindView(R.id.tv_price4) TextView tvPrice4;
        @BindView(R.id.tv_price5) TextView tvPrice5;
        @BindView(R.id.iv_questionMark1) ImageView ivQuestionMark1;
        @BindView(R.id.tv_price6) TextView tvPrice6;
        @BindView(R.id.iv_questionMark2) ImageView iv_questionMark2;
        @BindView(R.id.tv_price7) TextView tvPrice7;
        @BindView(R.id.tv_price8) TextView tvPrice8;
        @BindView(R.id.tv_price10) TextView tvPrice10;

        @BindView(R.id.tv_mealTimes) TextView tvMealTimes;
        @BindView(R.id.tv_finishMeal) TextView tvFinishMeal;
        @BindView(R.id.tv_autoAssignRidersExplain) TextView tvAutoAssignRidersExplain;
        @BindView(R.id.ll_content3) LinearLayout llContent3;
        @BindView(R.id.tv_arrangeDeliveryTime) TextView tvArrangeDeliveryTime;

        @BindView(R.id.rl_rider) RelativeLayout rlRider;
        @BindView(R.id.tv_riderName) TextView tvRiderName;
        @BindView(R.id.tv_rider) TextView tvRider;
        @BindView(R.id.takeStatus) TextView takeStatus;
        @BindView(R.id.iv_call2) ImageView ivCall2;
        @BindView(R.id.iv_location2) ImageView ivLocation2;

        @BindView(R.id.orderTimes) TextView orderTimes;
        @BindView(R.id.orderNumber) TextView orderNumber;

        @BindView(R.id.ll_printing) LinearLayout llPrinting;
        @BindView(R.id.ll_customerService) LinearLayout llCustomerService;
        @BindView(R.id.rl_operation1) RelativeLayout rlOperation1;
        @BindView(R.id.tv_acceptingOrders) TextView tvAcceptingOrders;
        @BindView(R.id.tv_cancellOrder) TextView tvCancellOrder;

        /**
         * Captured once, before any bind restyles the views. getTextSize returns pixels, which is
         * why the restores use COMPLEX_UNIT_PX.
         */
        float defaultAddressTextSize;
        float defaultTimeTextSize;
        ColorStateList defaultTimeTextColors;

        /**
         * bind must run before the default values are read, because orderAddress and
         * tvExpectedDeliveryTime are null until it does.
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
