/*
 * Fills one order card per entry of a list of order beans, for orders shown as cancelled. For each
 * row, onBindViewHolder writes the status label, the pickup or delivery time and the address
 * toggle. It also writes the store-to-user distance, remarks, a nested goods list and the amounts
 * converted from hundredths, hides the operation sections, and wires taps to AddressInterface
 * callbacks that receive the row position. The address and expand/collapse state is kept on the
 * bean itself (displayAddress, displayFlag), so a recycled holder redraws the same state on
 * rebind. The holder records its layout-default text size and colour at construction so that
 * delivery rows can undo the styling that pickup rows apply. A tap on the printing area calls
 * printingInterface and then goes through tips() and tips1(): pick a printer, confirm, and a
 * NotifyPrintMessageEvent is posted on EventBus.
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
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.MyGridLayoutManager;
import com.example.chiefbusiness.widget.MyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已取消订单适配器
 */
public class CancelledOrderListAdapter extends RecyclerView.Adapter<CancelledOrderListAdapter.ViewHolder> {
    protected final String TAG = CancelledOrderListAdapter.class.getSimpleName();
    private Context context;
    private List<OrderListModel.JsonObjectListBean> data;
    /**
     * Scratch value holding the store coordinate of the row being bound. Each bind overwrites it,
     * and only the distance calculation in onBindViewHolder reads it.
     */
    private LatLng latLng;
    /**
     * Row callbacks. Each receives, through EditAddress, the adapter position the row was bound
     * with.
     */
    private AddressInterface locationInterface, sendMessageInterface, callInterface, questionMark1Interface,
            questionMark2Interface, customerServiceInterface, printingInterface;
    private AddressInterface spareInterface8,spareInterface9;

    /**
     * Keeps a reference to the caller's list rather than copying it, so changes to that list
     * become visible through data.get and getItemCount.
     */
    public CancelledOrderListAdapter(Context context, List<OrderListModel.JsonObjectListBean> data,
                                 AddressInterface locationInterface, AddressInterface sendMessageInterface, AddressInterface callInterface,
                                 AddressInterface questionMark1Interface, AddressInterface questionMark2Interface,
                                 AddressInterface customerServiceInterface, AddressInterface printingInterface
                ) {
        this.context = context;
        this.data = data;
        this.locationInterface = locationInterface;
        this.sendMessageInterface = sendMessageInterface;
        this.callInterface = callInterface;
        this.questionMark1Interface = questionMark1Interface;
        this.questionMark2Interface = questionMark2Interface;
        this.customerServiceInterface = customerServiceInterface;
        this.printingInterface = printingInterface;

    }

    @Override
    @NonNull
    public CancelledOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the item's root in XML are
        // not applied, and RecyclerView assigns its default params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null, false);
        return new CancelledOrderListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelledOrderListAdapter.ViewHolder holder, int position) {
        OrderListModel.JsonObjectListBean bean = data.get(position);
        // The card tip shows the order id prefixed with "#".
        holder.tvTip1.setText("#"+bean.getId());
        //不立即送（到）或自提格式化
        try {
            if (bean.getDeliveryType()==2) {//自提
                // For pickup orders this text is written again at 268 with a trimmed time and
                // pickup styling.
                holder.tvExpectedDeliveryTime.setText("自提时间："+bean.getDateDeliveryTime());
            }else {//立即送
                String predictFinishTime = bean.getUsertoorderdelivery().getPredictFinishTime();
                if (predictFinishTime.length()>=19){
                    predictFinishTime = predictFinishTime.substring(5, 16);
                }
                holder.tvExpectedDeliveryTime.setText("预定"+predictFinishTime+"送达");
            }
        } catch (NullPointerException e) {
            holder.tvExpectedDeliveryTime.setText("");
        }
        // Maps the numeric status from -3 to 3 onto a label. Any other value sets no text, so the
        // view keeps whatever it held before.
        switch (bean.getStatus () ){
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
        holder.orderName.setText(bean.getUserName());
        holder.orderPhone.setText(bean.getUserPhone());

        // Toggles the address between the prompt text and the real address or pickup label, and
        // stores the choice on the bean so that the delivery branch below restores it on rebind.
        // setOnClickListener also makes the view clickable again. That re-enables delivery rows on
        // a recycled holder and is why the setClickable(false) for pickup rows has to come after
        // it.
        holder.orderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isDisplayAddress()) {//展示自提和地址
                    bean.setDisplayAddress(false);
                    holder.orderAddress.setText("点击查看配送地址");
                    holder.orderAddress.setTextColor(CancelledOrderListAdapter.this.context.getResources().getColor(R.color.color_ffea));
                } else {//展示点击查看
                    bean.setDisplayAddress(true);
                    try {
                        if (bean.getDeliveryType()==2){
                            holder.orderAddress.setText("用户自提");
                        }else {
                            holder.orderAddress.setText(bean.getUserAddress());
                        }
                    }catch (NullPointerException e){
                        holder.orderAddress.setText(bean.getUserAddress());
                    }
                    holder.orderAddress.setTextColor(CancelledOrderListAdapter.this.context.getResources().getColor(R.color.color_ff66));
                }
            }
        });

        if (bean.getDeliveryType()==2){//自提
            // Must follow the setOnClickListener above, since setting a listener turns clickable
            // back on.
            holder.orderAddress.setClickable(false);//地址不可点击
            holder.orderAddress.setText("自提订单");
            holder.orderAddress.setTextColor(context.getResources().getColor(R.color.red1));
            // getDimensionPixelSize already returns pixels, so the unit is COMPLEX_UNIT_PX to
            // avoid scaling the value twice.
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_22));
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
            String dateDeliveryTime = bean.getDateDeliveryTime();
            // Unlike the delivery time above, a null pickup time is checked here and shows as
            // "null" after the prefix instead of throwing. A full 19-character timestamp is
            // trimmed to "MM-dd HH:mm".
            if (dateDeliveryTime != null && dateDeliveryTime.length()>=19){
                dateDeliveryTime = dateDeliveryTime.substring(5, 16);
            }
            holder.tvExpectedDeliveryTime.setText("自提时间："+dateDeliveryTime);
            holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_18));
            holder.tvExpectedDeliveryTime.setTextColor(context.getResources().getColor(R.color.red1));
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
            holder.llContent3.setVisibility(View.GONE);
        }else {//立即送（到)
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.orderAddress.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消字体加粗
            holder.tvExpectedDeliveryTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消字体加粗
            // Same text and colour as the tap handler above gives for the bean's current state.
            holder.orderAddress.setText(bean.isDisplayAddress() ? bean.getUserAddress() : "点击查看配送地址");
            holder.orderAddress.setTextColor(context.getResources().getColor(bean.isDisplayAddress() ? R.color.color_ff66 : R.color.color_ffea));
            // holder.addressTextSize is in pixels (from getTextSize), which matches
            // COMPLEX_UNIT_PX.
            holder.orderAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.addressTextSize);
            holder.tvExpectedDeliveryTime.setTextColor(holder.timeTextColors);
            holder.tvExpectedDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.timeTextSize);
        }

        //计算距离
        try {
            // Store position first, user position second. A missing delivery record or a missing
            // or unreadable coordinate clears the distance text.
            latLng = new LatLng(
                    Double.parseDouble(bean.getUsertoorderdelivery().getStoreLatitude()),
                    Double.parseDouble(bean.getUsertoorderdelivery().getStoreLongitude())
            );
            // AMapDistanceUtils.mOrkm builds the displayed text from the two coordinates.
            holder.orderDistance.setText(
                    AMapDistanceUtils.mOrkm(latLng, new LatLng(
                            Double.parseDouble(bean.getUsertoorderdelivery().getUserLatitude()),
                            Double.parseDouble(bean.getUsertoorderdelivery().getUserLongitude())))
            );
        } catch (NullPointerException | NumberFormatException e) {
            holder.orderDistance.setText("");
        }
        //备注异常捕获
        try {
            // An empty or null memo shows "无". A NullPointerException thrown while reading the
            // memo is treated the same way.
            if (bean.getMemo()==null || bean.getMemo().equals("")){
                holder.tvRemarks.setText("无");
            }else {
                holder.tvRemarks.setText(bean.getMemo());
            }
        } catch (NullPointerException e) {
            holder.tvRemarks.setText("无");
        }

        holder.tvOrderType.setText("商品");
        // These three views are all driven from bean.isDisplayFlag(), so a rebind shows the same
        // expanded or collapsed state that the tap handler last stored.
        holder.tvOrderListStatus.setText(bean.isDisplayFlag() ? "收起" : "展开");
        holder.llDisplay_yesorno.setVisibility(bean.isDisplayFlag() ? View.VISIBLE : View.GONE);
        holder.ivDisplayFlag.setImageResource(bean.isDisplayFlag() ? R.mipmap.icon_flag_display : R.mipmap.icon_flag_undisplay);
        //加载菜
        holder.rvGoods.setLayoutManager(new MyGridLayoutManager(context, 1));
        GoodsListAdpater goodsAdapter = new GoodsListAdpater(bean.getUsertoordergoods());
        holder.rvGoods.setAdapter(goodsAdapter);
        //展开操作
        holder.llOrderListStatus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (bean.isDisplayFlag()) {//展开状态
                    bean.setDisplayFlag(false);
                    holder.llDisplay_yesorno.setVisibility(View.GONE);
                    holder.tvOrderListStatus.setText("展开");
                    holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_undisplay);
                } else {//收起状态
                    bean.setDisplayFlag(true);
                    holder.llDisplay_yesorno.setVisibility(View.VISIBLE);
                    holder.tvOrderListStatus.setText("收起");
                    holder.ivDisplayFlag.setImageResource(R.mipmap.icon_flag_display);
                }
            }
        });
        //各项价格加载
        holder.tvPrice2.setText("￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getGoodsPackPrice()), "0.01"))));
        holder.tvPrice3.setText("￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPackPrice()), "0.01"))));
        holder.tvPrice4.setText("￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getDeliveryPrice()), "0.01"))));
        holder.tvPrice5.setText("￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));
        // This value and tvPrice7 are deductions, so they get a leading minus sign.
        holder.tvPrice6.setText("-￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getSotreSubPrice()), "0.01"))));//店铺承担
        holder.tvPrice7.setText("-￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getServicePrice()), "0.01"))));//平台服务费
        // Shows the same bean.getPrice() value as tvPrice5.
        holder.tvPrice8.setText("￥"+String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getPrice()), "0.01"))));
        // Income is formatted without the currency sign.
        holder.tvPrice10.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Double.valueOf(bean.getIncomeAmout()), "0.01"))));
        //隐藏分隔线和操作内容
        holder.view3.setVisibility(View.GONE);
        holder.llContent2.setVisibility(View.GONE);
        holder.view4.setVisibility(View.GONE);
        holder.llContent3.setVisibility(View.GONE);
        //订单时间和订单号加载
        holder.orderTimes.setText(bean.getGmtCreated());
        holder.orderNumber.setText(bean.getNumber());
        //操作取消展示
        holder.rlOperation1.setVisibility(View.GONE);
        //点击事件
        holder.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                locationInterface.EditAddress(position);
            }
        });
        holder.ivSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendMessageInterface.EditAddress(position);
            }
        });
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                callInterface.EditAddress(position);
            }
        });
        holder.ivQuestionMark1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                questionMark1Interface.EditAddress(position);
            }
        });
        holder.iv_questionMark2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                questionMark2Interface.EditAddress(position);
            }
        });
        holder.llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                customerServiceInterface.EditAddress(position);
            }
        });
        holder.llPrinting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                printingInterface.EditAddress(position);
                // After the printing callback, opens the printer-choice popup anchored under the
                // printing area.
                tips(position, holder,bean.getId());
            }
        });
    }
    //显示出提示框
    public void tips(int position, CancelledOrderListAdapter.ViewHolder holder, int orderId) {
        View contentView1 = LayoutInflater.from(context).inflate(R.layout.view_more_dialog3, null);
        PopupWindow popWindow = PopWinUtils.popWin1(context, contentView1);
        TextView tv_generalPrinter = (TextView) contentView1.findViewById(R.id.tv_generalPrinter);
        TextView tv_bluetoothPrinter = (TextView) contentView1.findViewById(R.id.tv_bluetoothPrinter);
        tv_generalPrinter.setText("普通打印机");
        tv_bluetoothPrinter.setText("蓝牙打印机");
        tv_generalPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tips1("温馨提示", "确定使用普通打印机进行打印吗？", position,holder, 1, orderId);
                popWindow.dismiss();
            }
        });
        tv_bluetoothPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tips1("温馨提示", "确定使用蓝牙打印机进行打印吗？", position,holder, 2, orderId);
                popWindow.dismiss();
            }
        });
        popWindow.showAsDropDown(holder.llPrinting);
    }
    //自定义弹窗
    private void tips1(String bigTip, String smallTip, int position, CancelledOrderListAdapter.ViewHolder holder, int printingFlag, int orderId) {
        View contentView1 = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow popWindow = PopWinUtils.popWin(context, contentView1);
        TextView tv_title = (TextView) contentView1.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) contentView1.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) contentView1.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) contentView1.findViewById(R.id.tv_right);
        tv_title.setText(bigTip);
        tv_content.setText(smallTip);
        tv_left.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (printingFlag==1){
                    EventBus.getDefault().post(new NotifyPrintMessageEvent(7,1,position,orderId));
                }else if (printingFlag==2){
                    EventBus.getDefault().post(new NotifyPrintMessageEvent(7,2,position,orderId));
                }
                popWindow.dismiss();
            }
        });
        // Shows the dialog through the PopWinUtils helper, using holder.llPrinting as the anchor.
        PopWinUtils.popWin(context, popWindow, holder.llPrinting, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so the caller must notify the adapter after
        // changing that list.
        return data.size();
    }

    /**
     * Non-static inner holder. Its bound fields are package-private because the binding class
     * assigns them directly.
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
        @BindView(R.id.tv_autoAssignRidersExplain)
        TextView tvAutoAssignRidersExplain;
        @BindView(R.id.tv_arrangeDeliveryTime)
        TextView tvArrangeDeliveryTime;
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
        @BindView(R.id.ll_content2)
        LinearLayout llContent2;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.view4)
        View view4;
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
        @BindView(R.id.tv_tip1)
        TextView tvTip1;
        @BindView(R.id.rv_goods)
        MyRecyclerView rvGoods;

        /**
         * Layout defaults of the address and time views, read once per holder. Delivery rows
         * restore them after a pickup row has changed the styling.
         */
        ColorStateList timeTextColors;
        float addressTextSize, timeTextSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the reads below, which rely on orderAddress and
            // tvExpectedDeliveryTime already being bound. Values are read here, before any bind,
            // so they are the layout's own defaults. getTextSize returns pixels.
            ButterKnife.bind(this, itemView);
            addressTextSize = orderAddress.getTextSize();
            timeTextColors = tvExpectedDeliveryTime.getTextColors();
            timeTextSize = tvExpectedDeliveryTime.getTextSize();
        }
    }
}
