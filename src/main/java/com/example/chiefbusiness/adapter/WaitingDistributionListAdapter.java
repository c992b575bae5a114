/*
 * Shows a store's orders that are waiting for delivery as cards in a RecyclerView and runs the
 * actions a merchant can take on each card. onBindViewHolder fills a recycled row from an
 * OrderListModel.JsonObjectListBean, switching between a self-pickup layout and a delivery layout,
 * and wires twelve controls to twelve AddressInterface callbacks that receive the row position.
 * The more button leads through a confirmation popup either to setOrderDelivery or to
 * getUserrider, then a rider picker and appointRiderSend; the print button leads through a
 * confirmation popup to an EventBus print event. Server replies are parsed with fastjson, where -3
 * clears the saved token and opens sign-in and success posts SwitchFragmentMessageEvent1(1). The
 * expand and show-address flags are stored on the order beans, so they survive row recycling.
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
import com.example.chiefbusiness.bean.SwitchFragmentMessageEvent1;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.location.AMapDistanceUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.publicUtils.Constants;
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

public class WaitingDistributionListAdapter extends RecyclerView.Adapter<WaitingDistributionListAdapter.ViewHolder> {
    /**
     * Log tag passed to every L.e call in this adapter, including those inside the network
     * callbacks.
     */
    protected final String TAG = "WaitingDistributionFragment";
    private Context context;
    /**
     * The caller's list is stored as given, not copied, so deleteItem's removal also changes the
     * caller's list and getItemCount follows it directly.
     */
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * Callback routing by field number: 1 location icon, 2 message icon, 3 call icon, 4 and 5 the
     * two question-mark icons, 6 customer service, 7 print, 8 finish meal, 9 more, 10 notice
     * robbing order, 11 modify order, 12 fulfill order; each receives only the row position.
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
     * Adapter of the most recently opened rider picker; the picker's OK handler reads its choices
     * through getChooseBox.
     */
    private SelectDistributorListAdapter selectDistributorListAdapter;
    /**
     * Together with deliveryPosition, records the picker result: -1 means no rider chosen, and
     * both are reset to -1 at each OK press before the choice array is scanned.
     */
    private int selectDelivery = -1;
    private int deliveryPosition = -1;

    /**
     * Store coordinate from the last row bound; it is overwritten on each bind and only used while
     * computing that row's distance.
     */
    private LatLng latLng;

    /**
     * Callbacks are positional, so swapping two arguments silently reroutes two buttons; see the
     * mapping on addressInterface1.
     */
    public WaitingDistributionListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data,
                                          AddressInterface addressInterface1,
                                          AddressInterface addressInterface2,
                                          AddressInterface addressInterface3,
                                          AddressInterface addressInterface4,
                                          AddressInterface addressInterface5,
                                          AddressInterface addressInterface6,
                                          AddressInterface addressInterface7,
                                          AddressInterface addressInterface8,
                                          AddressInterface addressInterface9,
                                          AddressInterface addressInterface10,
                                          AddressInterface addressInterface11,
                                          AddressInterface addressInterface12) {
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied, so the row takes RecyclerView's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The bean and the position are captured by the click lambdas below; they stay valid until
        // the row is bound again, for example after deleteItem rebinds the rows that follow.
        final OrderListModel.JsonObjectListBean jsonObjectListBean = data.get(position);
        // These visibilities are reset on every bind because holders are reused, and the
        // self-pickup branch below changes rlOperation2 again.
        holder.tvFinishMeal.setVisibility(View.VISIBLE);
        holder.rlOperation1.setVisibility(View.GONE);
        holder.rlOperation2.setVisibility(View.VISIBLE);
        holder.tvTip1.setText("#" + jsonObjectListBean.getId());
        try {
            // Sets a first time text; for self-pickup orders it is replaced later in this method,
            // and for delivery orders the scheduled-delivery branch may replace it. A null
            // delivery record or null predicted time throws NullPointerException here, which
            // clears the text.
            if (jsonObjectListBean.getDeliveryType() == 2) {
                holder.tvExpectedDeliveryTime.setText("自提时间：" + jsonObjectListBean.getDateDeliveryTime());
            } else {
                String predictFinishTime = jsonObjectListBean.getUsertoorderdelivery().getPredictFinishTime();
                // Trims a full timestamp of the form yyyy-MM-dd HH:mm:ss to MM-dd HH:mm:
                // characters 5 up to 16 drop the year and the seconds. Shorter strings are shown
                // unchanged.
                if (predictFinishTime.length() >= 19) {
                    predictFinishTime = predictFinishTime.substring(5, 16);
                }
                holder.tvExpectedDeliveryTime.setText("预定" + predictFinishTime + "送达");
            }
        } catch (NullPointerException e) {
            holder.tvExpectedDeliveryTime.setText("");
        }
        // Maps the numeric order status to its label: -3 refunded, -2 cancelled, -1 awaiting
        // payment, 0 awaiting acceptance, 1 awaiting delivery, 2 delivering, 3 completed. Any
        // other value leaves the text from the previous bind.
        switch (jsonObjectListBean.getStatus()) {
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
        }
        holder.orderName.setText(jsonObjectListBean.getUserName());
        holder.orderPhone.setText(Constants.SbString(jsonObjectListBean.getUserPhone()));
        // Tapping the address flips the bean's displayAddress flag and swaps between the real
        // address and a tap-to-view prompt, so the choice survives rebinding. For self-pickup
        // orders the tap is disabled further down.
        holder.orderAddress.setOnClickListener(v -> {
            if (jsonObjectListBean.isDisplayAddress()) {
                jsonObjectListBean.setDisplayAddress(false);
                holder.orderAddress.setText("点击查看配送地址");
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            } else {
                jsonObjectListBean.setDisplayAddress(true);
                try {
                    if (jsonObjectListBean.getDeliveryType() == 2) {
                        holder.orderAddress.setText("用户自提");
                    } else {
                        holder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                    }
                } catch (NullPointerException e) {
                    holder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                }
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            }
        });
        holder.tvAutoAssignRidersExplain.setText("送达前一小时自动分配骑手");
        // Self-pickup layout. setClickable(false) must come after setOnClickListener above,
        // because setting a listener makes the view clickable again; the same call also re-enables
        // clicks when a pickup row's holder is reused for a delivery order.
        if (jsonObjectListBean.getDeliveryType() == 2) {
            /*自提*/
            holder.orderAddress.setClickable(false);
            holder.orderAddress.setText("自提订单");
            holder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            // The enlarged bold address style applied here is undone in the delivery branch by
            // restoring holder.defaultAddressTextSize and a normal typeface.
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvOrderStatus.setVisibility(View.GONE);
            String dateDeliveryTime = jsonObjectListBean.getDateDeliveryTime();
            // Unlike the first attempt above, this trim checks for null first, so a missing pickup
            // time shows as the text null after the label instead of clearing the field.
            if (dateDeliveryTime != null && dateDeliveryTime.length() >= 19) {
                dateDeliveryTime = dateDeliveryTime.substring(5, 16);
            }
            holder.tvExpectedDeliveryTime.setText("自提时间：" + dateDeliveryTime);
            holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.llContent3.setVisibility(View.GONE);
            holder.rlOperation5.setVisibility(View.VISIBLE);
            holder.rlOperation2.setVisibility(View.GONE);
        } else {
            // Delivery layout: shows the status and the content block and hides the pickup
            // actions, undoing any changes left by a pickup order previously bound to this holder.
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.llContent3.setVisibility(View.VISIBLE);
            holder.rlOperation5.setVisibility(View.GONE);
            if (jsonObjectListBean.isDisplayAddress()) {
                holder.orderAddress.setText(jsonObjectListBean.getUserAddress());
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ff66));
            } else {
                holder.orderAddress.setText("点击查看配送地址");
                holder.orderAddress.setTextColor(context.getResources().getColor(R.color.color_ffea));
            }
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultAddressTextSize);
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // A dateDeliveryType of 1 marks a scheduled delivery, shown with the pre-order tag and
            // a bold red delivery time; any other value restores the default size, colour and
            // weight, keeping the text set earlier.
            if (jsonObjectListBean.getDateDeliveryType() == 1) {
                String dateDeliveryTime = jsonObjectListBean.getDateDeliveryTime();
                if (dateDeliveryTime != null && dateDeliveryTime.length() >= 19) {
                    dateDeliveryTime = dateDeliveryTime.substring(5, 16);
                }
                holder.tvPreOrder.setVisibility(View.VISIBLE);
                holder.tvExpectedDeliveryTime.setText("送达时间：" + dateDeliveryTime);
                holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
                holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
                holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTimeTextSize);
                holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.color_66));
                holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tvPreOrder.setVisibility(View.GONE);
            }

        }

        try {
            // Distance from store to customer. The four coordinates arrive as strings. If the
            // delivery record or any coordinate is null, the NullPointerException is swallowed and
            // the distance text is cleared.
            latLng = new LatLng(Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getStoreLatitude()), Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getStoreLongitude()));
            // A coordinate that is not a number also lands in the catch and blanks the distance;
            // AMapDistanceUtils.mOrkm builds the shown text from the two points.
            holder.orderDistance.setText(AMapDistanceUtils.mOrkm(latLng, new LatLng(Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getUserLatitude()), Double.parseDouble(jsonObjectListBean.getUsertoorderdelivery().getUserLongitude()))));
        } catch (NullPointerException | NumberFormatException e) {
            holder.orderDistance.setText("");
        }
        try {
            // A null memo, an empty memo or a NullPointerException all show the same placeholder.
            if (jsonObjectListBean.getMemo() == null || jsonObjectListBean.getMemo().equals("")) {
                holder.tvRemarks.setText("无");
            } else {
                holder.tvRemarks.setText(jsonObjectListBean.getMemo());
            }
        } catch (NullPointerException e) {
            holder.tvRemarks.setText("无");
        }
        holder.tvOrderType.setText("商品");
        // The goods section starts expanded or collapsed from the bean's displayFlag, so a row
        // keeps its state after scrolling away and back.
        if (jsonObjectListBean.isDisplayFlag()) {
            holder.llDisplay_yesorno.setVisibility(View.VISIBLE);
            holder.tvOrderListStatus.setText("收起");
            holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
        } else {
            holder.llDisplay_yesorno.setVisibility(View.GONE);
            holder.tvOrderListStatus.setText("展开");
            holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
        }
        // A new layout manager and goods adapter are created on every bind, replacing the ones
        // left by the order this holder showed before.
        holder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        holder.rvGoods.setAdapter(new GoodsListAdpater(jsonObjectListBean.getUsertoordergoods()));
        // Flips the bean's flag and the visible state together, keeping the two in step for the
        // next bind.
        holder.llOrderListStatus.setOnClickListener(v -> {
            if (jsonObjectListBean.isDisplayFlag()) {
                jsonObjectListBean.setDisplayFlag(false);
                holder.llDisplay_yesorno.setVisibility(View.GONE);
                holder.tvOrderListStatus.setText("展开");
                holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
            } else {
                jsonObjectListBean.setDisplayFlag(true);
                holder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                holder.tvOrderListStatus.setText("收起");
                holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
            }
        });
        // Each amount is scaled by 0.01 through BigDecimalUtils.multiply, parsed back to a double
        // and printed with two decimals; a product of 12.5 shows as ￥12.50. tvPrice5 and tvPrice8
        // both show getPrice.
        holder.tvPrice2.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getGoodsPackPrice()), "0.01"))));
        holder.tvPrice3.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPackPrice()), "0.01"))));
        holder.tvPrice4.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getDeliveryPrice()), "0.01"))));
        holder.tvPrice5.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPrice()), "0.01"))));
        // Subsidy and service fee are shown as deductions with a leading minus; the income amount
        // on tvPrice10 carries no currency sign.
        holder.tvPrice6.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getSotreSubPrice()), "0.01"))));
        holder.tvPrice7.setText("-￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getServicePrice()), "0.01"))));
        holder.tvPrice8.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getPrice()), "0.01"))));
        holder.tvPrice10.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(jsonObjectListBean.getIncomeAmout()), "0.01"))));
        new TimeCountUtil(context, 0L, 1000L, holder.tvMealTimes, 2, "");
        try {
            // Preparation timer. With readyGoodsStatus 2 the row shows the fixed time between the
            // start and finish timestamps; otherwise it counts down to the start time plus the
            // predicted preparation minutes.
            if (jsonObjectListBean.getUsertoorderdelivery().getReadyGoodsStatus() == 2) {
                try {
                    Date start = df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date end = df.parse(jsonObjectListBean.getUsertoorderdelivery().getFinishReadyGoodsTime());
                    long diff = end.getTime() - start.getTime();
                    holder.tvMealTimes.setText(TimeTransform.FormatMiss(diff));
                } catch (ParseException e) {
                    holder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            } else {
                try {
                    Date start = df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                    Date NowDate = new Date();
                    // Example: start 10:00:00 with a prediction of 30 minutes gives a deadline of
                    // 10:30:00; at 10:20:00 the countdown starts with 600000 ms and ticks every
                    // 1000 ms, while at or after 10:30:00 it shows zeros and no countdown starts.
                    Date CountDate = TimeTransform.getCalendarByAdd(start, Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                    if (NowDate.getTime() >= CountDate.getTime()) {
                        holder.tvMealTimes.setText("00:00:00");
                    } else {
                        new TimeCountUtil(context, CountDate.getTime() - NowDate.getTime(), 1000L, holder.tvMealTimes, 2, "").start();
                    }
                } catch (ParseException e) {
                    holder.tvMealTimes.setText("00:00:00");
                    L.e(TAG, "ParseException：" + e);
                }
            }
        } catch (NullPointerException e) {
            holder.tvMealTimes.setText("00:00:00");
            L.e(TAG, "NullPointerException：" + e);
        }
        // The inner try handles a missing delivery record or timestamp and the outer one a
        // timestamp that does not match df; both hide the line.
        try {
            try {
                Date start = df.parse(jsonObjectListBean.getUsertoorderdelivery().getStartReadyGoodsTime());
                Date swapDate = TimeTransform.getCalendarByAdd(start, Calendar.MINUTE, jsonObjectListBean.getUsertoorderdelivery().getPredictReadyGoodsTime());
                // Formats the deadline and keeps hours and minutes from the time part: a start of
                // 11:40:00 plus 25 minutes formats as yyyy-MM-dd 12:05:00, so the label reads with
                // 12:05.
                holder.tvArrangeDeliveryTime.setText("最迟" + df.format(swapDate).split(" ")[1].split(":")[0] + ":" + df.format(swapDate).split(" ")[1].split(":")[1] + "安排配送");
                holder.tvArrangeDeliveryTime.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            holder.tvArrangeDeliveryTime.setVisibility(View.GONE);
        }
        holder.orderTimes.setText(jsonObjectListBean.getGmtCreated());
        holder.orderNumber.setText(jsonObjectListBean.getNumber());
        // Each listener reports the position captured at bind time, so the callbacks must look up
        // the order by that index in the same list this adapter holds.
        holder.ivLocation.setOnClickListener(v -> {
            addressInterface1.EditAddress(position);
        });
        holder.ivSendMessage.setOnClickListener(v -> {
            addressInterface2.EditAddress(position);
        });
        holder.ivCall.setOnClickListener(v -> {
            addressInterface3.EditAddress(position);
        });
        holder.ivQuestionMark1.setOnClickListener(v -> {
            addressInterface4.EditAddress(position);
        });
        holder.iv_questionMark2.setOnClickListener(v -> {
            addressInterface5.EditAddress(position);
        });
        holder.llCustomerService.setOnClickListener(v -> {
            addressInterface6.EditAddress(position);
        });
        // The print button both notifies callback 7 and opens the printer chooser anchored under
        // llPrinting.
        holder.llPrinting.setOnClickListener(v -> {
            addressInterface7.EditAddress(position);
            tip(position, holder, jsonObjectListBean.getId());
        });
        holder.tvFinishMeal.setOnClickListener(v -> {
            addressInterface8.EditAddress(position);
        });
        // The more button notifies callback 9, switches the arrow icon to its open state and opens
        // the more menu; the menu's dismiss listener switches it back.
        holder.rlMore.setOnClickListener(v -> {
            addressInterface9.EditAddress(position);
            holder.ivMore.setImageResource(R.mipmap.icon_flag_display);
            tips(position, holder);
        });

        holder.tvNoticeRobbingOrder.setOnClickListener(v -> {
            addressInterface10.EditAddress(position);
        });
        holder.tvModifyOrder.setOnClickListener(v -> {
            addressInterface11.EditAddress(position);
        });
        holder.tvFulfillOrder.setOnClickListener(v -> {
            addressInterface12.EditAddress(position);
        });
    }


    /*更多*/
    public void tips(int position, final ViewHolder holder) {
        // Builds the more menu from view_more_dialog; each entry opens a confirmation popup with a
        // state code for tips1 and then closes this menu.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_more_dialog, null);
        PopupWindow popWin = PopWinUtils.popWin1(context, contentView);
        TextView tv_applyRefund = contentView.findViewById(R.id.tv_applyRefund);
        TextView tv_designatedDeliveryPersonnel = contentView.findViewById(R.id.tv_designatedDeliveryPersonnel);
        // The entry bound to tv_applyRefund asks to mark the order as being delivered and passes
        // state 1.
        tv_applyRefund.setOnClickListener(v -> {
            tips1("温馨提示", "确定设为配送中吗？", position, holder, 1);
            popWin.dismiss();
        });
        tv_designatedDeliveryPersonnel.setOnClickListener(v -> {
            tips1("温馨提示", "确定通知指定配送员配送吗？", position, holder, 2);
            popWin.dismiss();
        });
        // Restores the closed arrow icon however the menu closes, whether by an entry or by
        // tapping outside.
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                holder.ivMore.setImageResource(R.mipmap.icon_more_close);
            }
        });
        popWin.showAsDropDown(holder.rlMore);
    }

    /*提示*/
    private void tips1(String title, String content, int position, final ViewHolder holder, int state) {
        // Confirmation popup for the more menu; Cancel only closes it, and Confirm runs the action
        // chosen by state.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popWin = PopWinUtils.popWin(context, contentView);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_left = contentView.findViewById(R.id.tv_left);
        TextView tv_right = contentView.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            popWin.dismiss();
        });
        tv_right.setText("确定");
        // State 1 marks the order as delivering and state 2 fetches riders to pick from; the order
        // id is read from data at the captured position when Confirm is tapped.
        tv_right.setOnClickListener(v -> {
            if (state == 1) {
                setOrderDelivery(data.get(position).getId(), position);
            } else if (state == 2) {
                getUserrider(data.get(position).getId(), holder, position);
            }
            popWin.dismiss();
        });
        // The popup and its anchor are passed to PopWinUtils.popWin together with three zero
        // values.
        PopWinUtils.popWin(context, popWin, holder.rlMore, 0, 0, 0);
    }

    /*获取配送员*/
    public void getUserrider(final int orderId, final ViewHolder holder, final int position) {
        // Posts only the login token; a reply with msg 1 opens the rider picker, and the other
        // codes show messages or send the user to sign-in.
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getUserrider.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The reply is parsed into DeliveryClerkModel; a msg value not listed in the
                // switch does nothing.
                DeliveryClerkModel model = JSON.parseObject(result, DeliveryClerkModel.class);
                switch (model.getMsg()) {
                    /*-3未登录或超时，1获取配送员成功，0店铺没有配送员，-1参数错误*/
                    case -3:
                        // An expired session clears the stored token before starting the sign-in
                        // screen, so later requests don't reuse it.
                        SPUtils.setToken("", context);
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "未登录或超时");
                        break;
                    case 1:
                        // Hands the parsed rider list on unchanged; the picker later maps the
                        // selected index back into this same model to get the rider's user id.
                        popSelectDelivery(orderId, holder, model, position);
                        break;
                    case 0:
                        T.showShort(context, "您的店铺没有配送员，请先添加配送员");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                }
            }

            @Override
            public void requestFailure(final Request request, final IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }


    /*指定配送员拉单*/
    public void appointRiderSend(int orderId, int riderId, final int position) {
        // Sends the order id and chosen rider id as strings along with the token.
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("id", orderId + "");
        map.put("riderId", riderId + "");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/appointRiderSendOrder.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel model = JSON.parseObject(result, CodeModel.class);
                switch (model.getMsg()) {
                    /*-3未登录或超时，1指定配送员成功，0订单不存在，-1参数错误，-6当前配送方式为平台配送,无法指定配送员*/
                    case -3:
                        SPUtils.setToken("", context);
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "未登录或超时");
                        break;
                    case 1:
                        T.showShort(context, "指定配送员配送成功");
                        // Success posts SwitchFragmentMessageEvent1(1) on EventBus instead of
                        // changing this adapter's list; position is not used here.
                        EventBus.getDefault().post(new SwitchFragmentMessageEvent1(1));
                        break;
                    case 0:
                        T.showShort(context, "订单不存在");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -6:
                        T.showShort(context, "当前配送方式为平台配送,无法指定配送员");
                        break;
                }
            }

            @Override
            public void requestFailure(final Request request, final IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }

    /*订单设为配送中*/
    public void setOrderDelivery(int orderId, final int position) {
        // Sends the token and order id; the reply codes are handled like appointRiderSend's, with
        // extra messages for -2 and -6.
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("id", orderId + "");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/setOrderDelivery.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel model = JSON.parseObject(result, CodeModel.class);
                switch (model.getMsg()) {
                    /*-3未登录或超时，1修改成功，0修改数据为空，-1参数错误，-2退款失败，-6订单设为配送中无操作权限*/
                    case -3:
                        SPUtils.setToken("", context);
                        context.startActivity(new Intent(context, SigninCodeActivity.class));
                        T.showShort(context, "未登录或超时");
                        break;
                    case 1:
                        T.showShort(context, "订单设为配送中成功");
                        // Posts the same event as a successful rider assignment, so both actions
                        // end in the same refresh path.
                        EventBus.getDefault().post(new SwitchFragmentMessageEvent1(1));
                        break;
                    case 0:
                        T.showShort(context, "订单设为配送中空数据");
                        break;
                    case -1:
                        T.showShort(context, "参数错误");
                        break;
                    case -2:
                        T.showShort(context, "退款失败");
                        break;
                    case -6:
                        T.showShort(context, "订单设为配送中无操作权限");
                        break;
                }
            }

            @Override
            public void requestFailure(final Request request, final IOException e) {
                L.e(TAG, e.toString());
                T.showShort(context, "网络异常，操作未完成");
            }
        });
    }


    /*弹出选择配送员*/
    public void popSelectDelivery(final int orderId, final ViewHolder holder, final DeliveryClerkModel model, final int position) {
        // Rider picker: lists the riders from model in a one-column grid and assigns the chosen
        // rider to orderId when OK is tapped.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_select_delivery, null);
        final PopupWindow popWin = PopWinUtils.popWin(context, contentView);
        TextView tv_search = contentView.findViewById(R.id.tv_search);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        RecyclerView rv_selectDelivery = contentView.findViewById(R.id.rv_selectDelivery);
        Button btn_ok = contentView.findViewById(R.id.btn_ok);
        tv_cancle.setOnClickListener(v -> {
            popWin.dismiss();
        });
        // The list shown and the list indexed on OK are both taken from model, so deliveryPosition
        // maps straight to a rider.
        List<DeliveryClerkModel.JsonObjectListBean> jsonObjectList = model.getJsonObjectList();
        //recyclerview
        selectDistributorListAdapter = new SelectDistributorListAdapter(context, jsonObjectList, index -> {
        });
        rv_selectDelivery.setLayoutManager(new GridLayoutManager(context, 1));
        rv_selectDelivery.setAdapter(selectDistributorListAdapter);
        rv_selectDelivery.setNestedScrollingEnabled(false);
        // Scans the choice array, where 1 marks a chosen entry; if several are 1 the last index
        // wins, so {0, 1, 1} picks index 2. With no 1 the popup stays open with a prompt.
        btn_ok.setOnClickListener(v -> {
            selectDelivery = -1;
            deliveryPosition = -1;
            try {
                int[] chooseBox = selectDistributorListAdapter.getChooseBox();
                for (int i = 0; i < chooseBox.length; i++) {
                    if (chooseBox[i] == 1) {
                        selectDelivery = 1;
                        deliveryPosition = i;
                    }
                }
                if (selectDelivery == 1) {
                    // The popup closes only after the assignment request has been sent.
                    appointRiderSend(orderId, model.getJsonObjectList().get(deliveryPosition).getUserId(), position);
                    popWin.dismiss();
                } else if (selectDelivery == -1) {
                    T.showShort(context, "请选择配送员");
                }
            } catch (NullPointerException e) {

            }
        });
        PopWinUtils.popWin(context, popWin, holder.rlMore, 0, 0, 0);
    }

    /*打印*/
    public void tip(int position, final ViewHolder holder, int orderId) {
        // Printer chooser from view_more_dialog3; each entry opens tips2 with printer type 1 for
        // the general printer or 2 for the Bluetooth printer, then closes the chooser.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popWin = PopWinUtils.popWin1(context, contentView);
        TextView tv_generalPrinter = contentView.findViewById(R.id.tv_generalPrinter);
        TextView tv_bluetoothPrinter = contentView.findViewById(R.id.tv_bluetoothPrinter);
        tv_generalPrinter.setText("普通打印机");
        tv_bluetoothPrinter.setText("蓝牙打印机");
        tv_generalPrinter.setOnClickListener(v -> {
            tips2("温馨提示", "确定使用普通打印机进行打印吗？", position, holder, 1, orderId);
            popWin.dismiss();
        });
        tv_bluetoothPrinter.setOnClickListener(v -> {
            tips2("温馨提示", "确定使用蓝牙打印机进行打印吗？", position, holder, 2, orderId);
            popWin.dismiss();
        });
        popWin.showAsDropDown(holder.llPrinting);
    }


    /**
     * Confirmation popup for printing; Confirm posts a NotifyPrintMessageEvent carrying 2, the
     * printer type, the row position and the order id, for an EventBus subscriber to act on.
     */
    private void tips2(String title, String content, int position, final ViewHolder holder, int state, int orderId) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popWin = PopWinUtils.popWin(context, contentView);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_left = contentView.findViewById(R.id.tv_left);
        TextView tv_right = contentView.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            popWin.dismiss();
        });
        tv_right.setText("确定");
        // A state other than 1 or 2 posts nothing but still closes the popup.
        tv_right.setOnClickListener(v -> {
            if (state == 1) {
                /*普通打印机*/
                EventBus.getDefault().post(new NotifyPrintMessageEvent(2, 1, position, orderId));
            } else if (state == 2) {
                /*蓝牙打印机*/
                EventBus.getDefault().post(new NotifyPrintMessageEvent(2, 2, position, orderId));
            }
            popWin.dismiss();
        });
        PopWinUtils.popWin(context, popWin, holder.llPrinting, 0, 0, 0);
    }

    /**
     * Removes the order from the shared list and animates its removal. Rows after it are rebound
     * so their click lambdas capture the new, shifted positions; without that, removing index 1
     * from five rows would leave the old last row reporting index 4, which is now out of range.
     */
    public void deleteItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Passes the new list size as the count from position, which covers every row that moved.
        notifyItemRangeChanged(position, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One order card; its view fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_autoAssignRidersExplain)
        TextView tvAutoAssignRidersExplain;
        @BindView(R.id.tv_arrangeDeliveryTime)
        TextView tvArrangeDeliveryTime;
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
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.ll_content3)
        LinearLayout llContent3;
        @BindView(R.id.rl_operation5)
        RelativeLayout rlOperation5;
        @BindView(R.id.tv_fulfillOrder)
        TextView tvFulfillOrder;
        @BindView(R.id.tv_pre_order)
        TextView tvPreOrder;
        /**
         * Text sizes read from the freshly inflated layout before any bind changes them, so a
         * delivery row can restore sizes that an earlier pickup row enlarged.
         */
        final float defaultAddressTextSize;
        final float defaultTimeTextSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, since orderAddress and tvExpectedDeliveryTime are
            // null until then.
            defaultAddressTextSize = orderAddress.getTextSize();
            defaultTimeTextSize = tvExpectedDeliveryTime.getTextSize();
        }
    }

    /**
     * Shared parser for the server timestamps, used by the timer and deadline code; strings in any
     * other layout raise ParseException and fall back to zeros or a hidden line.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
