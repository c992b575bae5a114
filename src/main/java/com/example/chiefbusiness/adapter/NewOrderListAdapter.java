/*
 * Shows incoming orders as RecyclerView rows, each filled from one
 * OrderListModel.JsonObjectListBean in the shared data list. onBindViewHolder writes the order's
 * times, status, contact details, address, distance, remarks, goods and price breakdown. Each
 * money value is multiplied by 0.01 and shown with two decimals, so 1250 becomes 12.50. The row's
 * controls report the bound position to nine caller-supplied AddressInterface callbacks. The print
 * control also opens a printer chooser (tips) and then a confirmation (tips1) that posts a
 * NotifyPrintMessageEvent on EventBus. The expand and address-visibility toggles are stored on the
 * bean, so they survive view recycling.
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
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.MyGridLayoutManager;
import com.example.chiefbusiness.widget.MyRecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewOrderListAdapter extends RecyclerView.Adapter<NewOrderListAdapter.ViewHolder> {
    protected final String TAG = "NewOrderFragment";
    private Context context;
    /**
     * Held by reference as passed in: deleteItem removes from this same list, and the caller's own
     * changes appear only after a notify call.
     */
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * Nine callbacks, each wired in onBindViewHolder to one control and called with the row
     * position: 1 navigation, 2 message, 3 call, 4 first question mark, 5 second question mark, 6
     * customer service, 7 print, 8 accept, 9 reject.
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
    /**
     * Parses the start-of-preparation time and formats the deadline. The server string must match
     * this pattern exactly, or parse throws and the deadline line is hidden.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//返回日期类型

    public NewOrderListAdapter(Context context,
                               List<OrderListModel.JsonObjectListBean> data,
                               AddressInterface editAddress1,
                               AddressInterface editAddress2,
                               AddressInterface editAddress3,
                               AddressInterface editAddress4,
                               AddressInterface editAddress5,
                               AddressInterface editAddress6,
                               AddressInterface editAddress7,
                               AddressInterface editAddress8,
                               AddressInterface editAddress9) {
        this.context = context;
        this.data = data;
        this.addressInterface1 = editAddress1;
        this.addressInterface2 = editAddress2;
        this.addressInterface3 = editAddress3;
        this.addressInterface4 = editAddress4;
        this.addressInterface5 = editAddress5;
        this.addressInterface6 = editAddress6;
        this.addressInterface7 = editAddress7;
        this.addressInterface8 = editAddress8;
        this.addressInterface9 = editAddress9;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves all rows; viewType is not read.
        View convertView = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        NewOrderListAdapter.ViewHolder holder = new NewOrderListAdapter.ViewHolder(convertView);
        return holder;
    }

    /**
     * Store coordinates of the most recently bound row. Every bind writes it, and only that bind's
     * distance calculation reads it.
     */
    private LatLng latLng;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position indexes the shared list directly, so the list must not change size without the
        // matching notify call.
        OrderListModel.JsonObjectListBean bean = data.get(position);
        //订单编号
        holder.tvTip1.setText("#" + bean.getId());

        // The NullPointerException catch covers a missing delivery record or time, and blanks the
        // line. For a full time in the form yyyy-MM-dd HH:mm:ss, substring(5, 16) keeps MM-dd
        // HH:mm; shorter strings are shown as they are.
        try {
            //配送时间
            if (bean.getDeliveryType() == 2) {
                holder.tvExpectedDeliveryTime.setText("自提时间：" + bean.getDateDeliveryTime());
            } else {
                String time = bean.getUsertoorderdelivery().getPredictFinishTime();
                if (time.length() >= 19) {
                    time = time.substring(5, 16);
                }
                holder.tvExpectedDeliveryTime.setText("预定" + time + "送达");
            }
        } catch (NullPointerException e) {
            holder.tvExpectedDeliveryTime.setText("");
        }
        //订单状态
        switch (bean.getStatus()) {
            case -3:
                holder.tvOrderStatus.setText("已退款");
                break;
            case -2:
                holder.tvOrderStatus.setText("已取消");
                break;
            case -1:
                holder.tvOrderStatus.setText("待付款");
                break;
            case 0:
                holder.tvOrderStatus.setText("待接单");
                break;
            case 1:
                holder.tvOrderStatus.setText("待配送");
                break;
            case 2:
                holder.tvOrderStatus.setText("配送中");
                break;
            case 3:
                holder.tvOrderStatus.setText("已完成");
                break;
            default:
                break;
        }
        //顾客姓名
        holder.orderName.setText(bean.getUserName());
        //联系电话
        holder.orderPhone.setText(Constants.SbString(bean.getUserPhone()));
        //配送地址
        holder.orderAddress.setOnClickListener(v -> {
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
        // Self-pickup orders (delivery type 2) get fixed address text and bold red times.
        // setClickable(false) has to follow the setOnClickListener call above, because registering
        // a listener makes the view clickable. Each bind re-registers the listener, which is what
        // re-enables the toggle for delivery orders.
        if (bean.getDeliveryType() == 2) {
            //判断是否是自提
            //不能点击
            holder.orderAddress.setClickable(false);
            //配送地址自提订单
            holder.orderAddress.setText("自提订单");
            holder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            // getDimensionPixelSize returns pixels, hence the COMPLEX_UNIT_PX unit.
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //隐藏订单状态
            holder.tvOrderStatus.setVisibility(View.GONE);
            //配送时间
            String selfTakeTime = bean.getDateDeliveryTime();
            // Same MM-dd HH:mm trimming as above. A null time is concatenated as the text null
            // after the prefix.
            if (selfTakeTime != null && selfTakeTime.length() >= 19) {
                selfTakeTime = selfTakeTime.substring(5, 16);
            }
            // For pickup orders this replaces the text set in the earlier try block.
            holder.tvExpectedDeliveryTime.setText("自提时间：" + selfTakeTime);
            holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            /*
             *商品、商品原价、打包费、配送费、平台抽佣、服务费、店铺补贴
             */
            //ll_content3自提订单 影藏这个布局
            holder.llContent3.setVisibility(View.GONE);
        } else {
            //配送地址样式
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            // Every style the pickup branch changes is reset here from the sizes and colors the
            // ViewHolder captured at creation, because a recycled holder may still carry pickup
            // styling.
            holder.llContent3.setVisibility(View.VISIBLE);
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.addressTextSize);
            // Follows the toggle stored on the bean rather than the view's current text.
            if (bean.isDisplayAddress()) {
                holder.orderAddress.setText(bean.getUserAddress());
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            } else {
                holder.orderAddress.setText("点击查看配送地址");
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            }
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.timeTextSize);
            holder.tvExpectedDeliveryTime.setTextColor(holder.timeTextColors);
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        //订单距离
        try {
            // Store coordinates come first, user coordinates second. A missing delivery record
            // or unparsable coordinate clears the distance text.
            latLng = new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getStoreLatitude()), Double.parseDouble(bean.getUsertoorderdelivery().getStoreLongitude()));
            holder.orderDistance.setText(AMapDistanceUtils.mOrkm(latLng, new LatLng(Double.parseDouble(bean.getUsertoorderdelivery().getUserLatitude()), Double.parseDouble(bean.getUsertoorderdelivery().getUserLongitude()))));
        } catch (NullPointerException | NumberFormatException e) {
            holder.orderDistance.setText("");
        }
        //备注
        try {
            // A null or empty memo shows the placeholder, and the catch repeats that fallback.
            if (bean.getMemo() != null && !bean.getMemo().equals("")) {
                holder.tvRemarks.setText(bean.getMemo());
            } else {
                holder.tvRemarks.setText("无");
            }
        } catch (NullPointerException e) {
            holder.tvRemarks.setText("无");
        }
        //商品下单列表
        holder.tvOrderType.setText("商品");
        // The goods section's visibility, its label and its arrow all follow the bean's
        // displayFlag, so a recycled row shows this order's own expand state.
        holder.llDisplay_yesorno.setVisibility(bean.isDisplayFlag() ? View.VISIBLE : View.GONE);
        holder.tvOrderListStatus.setText(bean.isDisplayFlag() ? "收起" : "展开");
        holder.ivDisplayFlag.setImageResource(bean.isDisplayFlag() ? R.mipmap.icon_flag_display : R.mipmap.icon_flag_undisplay);
        // A new single-column layout manager and goods adapter are created on every bind, so the
        // inner list always holds this order's goods.
        holder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        holder.rvGoods.setAdapter(new GoodsListAdpater(bean.getUsertoordergoods()));
        // Flips displayFlag and updates the same three views directly, without rebinding the row.
        holder.llOrderListStatus.setOnClickListener(v -> {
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
        //商品
        holder.tvPrice2.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getGoodsPackPrice()), "0.01"))));
        //打包费
        holder.tvPrice3.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPackPrice()), "0.01"))));
        //配送费
        holder.tvPrice4.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getDeliveryPrice()), "0.01"))));
        //小计
        holder.tvPrice5.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));
        //折扣优惠
        holder.tvPrice6.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getSotreSubPrice()), "0.01"))));
        //服务费
        holder.tvPrice7.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getServicePrice()), "0.01"))));
        //用户实付
        holder.tvPrice8.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));
        //商家入账 incomeAmout
        holder.tvPrice10.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getIncomeAmout()), "0.01"))));
        //左边按钮
        holder.llContent2.setVisibility(View.GONE);
        //中间按钮
        holder.view4.setVisibility(View.GONE);
        //自动分配骑手说明
        holder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
        //安排配送时间
        try {
            // The inner catch handles a missing delivery record or time, and the outer one an
            // unparsable time; both hide the line. It is made visible first, so that a hide left
            // on a recycled row is undone.
            try {
                //开始备货时间加上预计备货分钟数
                holder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
                Date date = df.parse(bean.getUsertoorderdelivery().getStartReadyGoodsTime());
                // Adds the predicted preparation minutes to the start time. For a start of
                // 10:40:00 and 25 minutes, the result is 11:05:00.
                Date dateTime = TimeTransform.getCalendarByAdd(date, Calendar.MINUTE, bean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                // Formatting gives yyyy-MM-dd HH:mm:ss. Splitting on the space and then on colons
                // takes the hour and the minute, so the example reads 最迟11:05安排配送.
                holder.tvArrangeDeliveryTime.setText("最迟" + df.format(dateTime).split(" ")[1].split(":")[0] + ":" + df.format(dateTime).split(" ")[1].split(":")[1] + "安排配送");
            } catch (NullPointerException e) {
                holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
        }
        //下单时间
        holder.orderTimes.setText(bean.getGmtCreated());
        //订单编号
        holder.orderNumber.setText(bean.getNumber());
        //导航
        holder.ivLocation.setOnClickListener(v -> addressInterface1.EditAddress(position));
        //发送消息
        holder.ivSendMessage.setOnClickListener(v -> addressInterface2.EditAddress(position));
        //打电话
        holder.ivCall.setOnClickListener(v -> addressInterface3.EditAddress(position));
        //拒单理由解释（气泡）
        holder.ivQuestionMark1.setOnClickListener(v -> addressInterface4.EditAddress(position));
        //商家入账详情
        holder.iv_questionMark2.setOnClickListener(v -> addressInterface5.EditAddress(position));
        //联系客服
        holder.llCustomerService.setOnClickListener(v -> addressInterface6.EditAddress(position));
        //打印
        holder.llPrinting.setOnClickListener(v -> {
            // Reports the print tap to the caller before opening the printer chooser under the
            // print control.
            addressInterface7.EditAddress(position);
            tips(position, holder, bean.getId());
        });
        //接单
        holder.tvAcceptingOrders.setOnClickListener(v -> addressInterface8.EditAddress(position));
        //拒单
        holder.tvCancellOrder.setOnClickListener(v -> addressInterface9.EditAddress(position));
    }

    /**
     * Opens a dropdown under the row's print control offering two printers. Choosing one opens the
     * confirmation, with mode 1 for the general printer or mode 2 for the Bluetooth printer, and
     * then dismisses the chooser. orderId passes through unchanged to the event.
     */
    public void tips(int position, NewOrderListAdapter.ViewHolder holder, int orderId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow pw3 = PopWinUtils.popWin1(context, inflate);
        TextView tv_generalPrinter = inflate.findViewById(R.id.tv_generalPrinter);
        TextView tvBluetoothPrinter = inflate.findViewById(R.id.tv_bluetoothPrinter);

        tv_generalPrinter.setText("普通打印机");
        tvBluetoothPrinter.setText("蓝牙打印机");

        tv_generalPrinter.setOnClickListener(v -> {
            tips1("温馨提示", "确定使用普通打印机进行打印吗？", position, holder, 1, orderId);
            pw3.dismiss();
        });
        tvBluetoothPrinter.setOnClickListener(v -> {
            tips1("温馨提示", "确定使用蓝牙打印机进行打印吗？", position, holder, 2, orderId);
            pw3.dismiss();
        });

        pw3.showAsDropDown(holder.llPrinting);
    }

    /**
     * Confirmation popup: the left button only closes it. The right button posts a
     * NotifyPrintMessageEvent carrying the mode, position and order id, then closes it. A mode
     * other than 1 or 2 posts nothing, but the popup still closes.
     */
    private void tips1(String title, String content, int position, NewOrderListAdapter.ViewHolder holder, int modelName, int orderId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow pw = PopWinUtils.popWin(context, inflate);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_left = inflate.findViewById(R.id.tv_left);
        TextView tv_right = inflate.findViewById(R.id.tv_right);

        tv_title.setText(title);
        tv_content.setText(content);

        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            pw.dismiss();
        });

        tv_right.setText("确定");
        tv_right.setOnClickListener(v -> {
            if (modelName == 1) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(1, 1, position, orderId));
            } else if (modelName == 2) {
                EventBus.getDefault().post(new NotifyPrintMessageEvent(1, 2, position, orderId));
            }
            pw.dismiss();
        });

        // Shows the confirmation through PopWinUtils, passing the print control as the anchor
        // argument.
        PopWinUtils.popWin(context, pw, holder.llPrinting, 0, 0, 0);
    }


    /**
     * Removes one order and animates it out; position must be a valid index, or List.remove
     * throws. The rows after it are rebound because each row's click lambdas captured the position
     * they were bound with, which is now off by one. For example, after index 1 is removed, the
     * row that was at 2 must rebind to send 1. The range count passed is the list's new size.
     */
    public void deleteItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so removals show at once.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.tv_expected_delivery_time)
        TextView tvExpectedDeliveryTime;
        @BindView(R.id.tv_orderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.orderName)
        TextView orderName;
        @BindView(R.id.orderPhone)
        TextView orderPhone;
        @BindView(R.id.orderAddress)
        TextView orderAddress;
        @BindView(R.id.orderDistance)
        TextView orderDistance;
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;
        @BindView(R.id.tv_orderType)
        TextView tvOrderType;
        @BindView(R.id.iv_displayFlag)
        ImageView ivDisplayFlag;
        @BindView(R.id.tv_orderList_status)
        TextView tvOrderListStatus;
        @BindView(R.id.ll_orderList_status)
        LinearLayout llOrderListStatus;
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
        @BindView(R.id.tv_price7)
        TextView tvPrice7;
        @BindView(R.id.tv_price8)
        TextView tvPrice8;
        @BindView(R.id.tv_price10)
        TextView tvPrice10;
        @BindView(R.id.ll_display_yesorno)
        LinearLayout llDisplay_yesorno;
        @BindView(R.id.tv_mealTimes)
        TextView tvMealTimes;
        @BindView(R.id.ll_content2)
        LinearLayout llContent2;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.tv_autoAssignRidersExplain)
        TextView tvAutoAssignRidersExplain;
        @BindView(R.id.tv_arrangeDeliveryTime)
        TextView tvArrangeDeliveryTime;
        @BindView(R.id.orderTimes)
        TextView orderTimes;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.tv_cancellOrder)
        TextView tvCancellOrder;
        @BindView(R.id.tv_acceptingOrders)
        TextView tvAcceptingOrders;
        @BindView(R.id.iv_sendMessage)
        ImageView ivSendMessage;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.iv_questionMark2)
        ImageView iv_questionMark2;
        @BindView(R.id.ll_printing)
        LinearLayout llPrinting;
        @BindView(R.id.ll_customerService)
        LinearLayout llCustomerService;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;
        @BindView(R.id.ll_content3)
        LinearLayout llContent3;

        /**
         * Default address text size in pixels, captured before any bind restyles the view.
         */
        float addressTextSize;
        float timeTextSize;
        /**
         * Default time colors, restored for delivery orders after pickup styling.
         */
        ColorStateList timeTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the lines after it read sizes and colors from the
            // bound views.
            ButterKnife.bind(this, itemView);
            addressTextSize = orderAddress.getTextSize();
            timeTextSize = tvExpectedDeliveryTime.getTextSize();
            timeTextColors = tvExpectedDeliveryTime.getTextColors();
        }
    }
}
