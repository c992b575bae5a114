/*
 * Connects each view field of HaveInHandOrderListAdapter.ViewHolder to its widget in an inflated
 * order row, and later clears those fields again. The constructor looks up every field in the
 * source view by resource id, casts it to the field's declared widget type, and keeps the holder
 * as its target. unbind nulls the same fields and drops the target. The binding runs when
 * ButterKnife.bind is called from the ViewHolder constructor. It must be constructed once and
 * unbound at most once, because a second unbind throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.MyRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so the object returned by ButterKnife.bind can later release
 * the holder's view references through unbind.
 */
public class HaveInHandOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding fills. It is non-null from construction until
   * unbind, and unbind uses null here as the sign that the bindings were already cleared.
   */
  private HaveInHandOrderListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread with source as the root of the row inflated from new_order_item_layout.
   * If any id below is missing from that layout, or names a widget of another type, Utils throws
   * while the lookup runs. The ViewHolder constructor then fails, so layout and field list must
   * change together.
   */
  @UiThread
  public HaveInHandOrderListAdapter$ViewHolder_ViewBinding(HaveInHandOrderListAdapter.ViewHolder target,
      View source) {
    // Kept before the lookups so that unbind can reach the same holder.
    this.target = target;

    // The quoted third argument only names the field in the exception message when the lookup
    // fails. The class argument sets the cast, so tv_expected_delivery_time must be a TextView or
    // a subclass.
    target.tvExpectedDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_delivery_time, "field 'tvExpectedDeliveryTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'tvRefundReason'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.orderPhone, "field 'orderPhone'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.orderAddress, "field 'orderAddress'", TextView.class);
    target.orderDistance = Utils.findRequiredViewAsType(source, R.id.orderDistance, "field 'orderDistance'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivSendMessage = Utils.findRequiredViewAsType(source, R.id.iv_sendMessage, "field 'ivSendMessage'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    target.llOrderListStatus = Utils.findRequiredViewAsType(source, R.id.ll_orderList_status, "field 'llOrderListStatus'", LinearLayout.class);
    target.ivDisplayFlag = Utils.findRequiredViewAsType(source, R.id.iv_displayFlag, "field 'ivDisplayFlag'", ImageView.class);
    target.tvOrderListStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderList_status, "field 'tvOrderListStatus'", TextView.class);
    target.llDisplay_yesorno = Utils.findRequiredViewAsType(source, R.id.ll_display_yesorno, "field 'llDisplay_yesorno'", LinearLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
    target.tvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'tvPrice5'", TextView.class);
    target.ivQuestionMark1 = Utils.findRequiredViewAsType(source, R.id.iv_questionMark1, "field 'ivQuestionMark1'", ImageView.class);
    target.tvPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_price6, "field 'tvPrice6'", TextView.class);
    target.iv_questionMark2 = Utils.findRequiredViewAsType(source, R.id.iv_questionMark2, "field 'iv_questionMark2'", ImageView.class);
    target.tvPrice7 = Utils.findRequiredViewAsType(source, R.id.tv_price7, "field 'tvPrice7'", TextView.class);
    target.tvPrice8 = Utils.findRequiredViewAsType(source, R.id.tv_price8, "field 'tvPrice8'", TextView.class);
    target.tvPrice10 = Utils.findRequiredViewAsType(source, R.id.tv_price10, "field 'tvPrice10'", TextView.class);
    // view3 is declared as a plain View, so it uses findRequiredView and no cast is needed. Any
    // widget type at R.id.view3 is accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.tvMealTimes = Utils.findRequiredViewAsType(source, R.id.tv_mealTimes, "field 'tvMealTimes'", TextView.class);
    target.tvFinishMeal = Utils.findRequiredViewAsType(source, R.id.tv_finishMeal, "field 'tvFinishMeal'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'llContent3'", LinearLayout.class);
    target.tvAutoAssignRidersExplain = Utils.findRequiredViewAsType(source, R.id.tv_autoAssignRidersExplain, "field 'tvAutoAssignRidersExplain'", TextView.class);
    target.tvArrangeDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_arrangeDeliveryTime, "field 'tvArrangeDeliveryTime'", TextView.class);
    target.rlRider = Utils.findRequiredViewAsType(source, R.id.rl_rider, "field 'rlRider'", RelativeLayout.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_riderName, "field 'tvRiderName'", TextView.class);
    target.tvRider = Utils.findRequiredViewAsType(source, R.id.tv_rider, "field 'tvRider'", TextView.class);
    target.takeStatus = Utils.findRequiredViewAsType(source, R.id.takeStatus, "field 'takeStatus'", TextView.class);
    target.ivCall2 = Utils.findRequiredViewAsType(source, R.id.iv_call2, "field 'ivCall2'", ImageView.class);
    target.ivLocation2 = Utils.findRequiredViewAsType(source, R.id.iv_location2, "field 'ivLocation2'", ImageView.class);
    target.orderTimes = Utils.findRequiredViewAsType(source, R.id.orderTimes, "field 'orderTimes'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.llPrinting = Utils.findRequiredViewAsType(source, R.id.ll_printing, "field 'llPrinting'", LinearLayout.class);
    target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customerService, "field 'llCustomerService'", LinearLayout.class);
    target.rlOperation1 = Utils.findRequiredViewAsType(source, R.id.rl_operation1, "field 'rlOperation1'", RelativeLayout.class);
    target.tvAcceptingOrders = Utils.findRequiredViewAsType(source, R.id.tv_acceptingOrders, "field 'tvAcceptingOrders'", TextView.class);
    target.tvCancellOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancellOrder, "field 'tvCancellOrder'", TextView.class);
    target.rlOperation2 = Utils.findRequiredViewAsType(source, R.id.rl_operation2, "field 'rlOperation2'", RelativeLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvNoticeRobbingOrder = Utils.findRequiredViewAsType(source, R.id.tv_noticeRobbingOrder, "field 'tvNoticeRobbingOrder'", TextView.class);
    target.tvModifyOrder = Utils.findRequiredViewAsType(source, R.id.tv_modifyOrder, "field 'tvModifyOrder'", TextView.class);
    target.rlOperation3 = Utils.findRequiredViewAsType(source, R.id.rl_operation3, "field 'rlOperation3'", RelativeLayout.class);
    target.tvReplyReminder = Utils.findRequiredViewAsType(source, R.id.tv_replyReminder, "field 'tvReplyReminder'", TextView.class);
    target.rlOperation4 = Utils.findRequiredViewAsType(source, R.id.rl_operation4, "field 'rlOperation4'", RelativeLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancelOrder, "field 'tvCancelOrder'", TextView.class);
    target.rlOperation5 = Utils.findRequiredViewAsType(source, R.id.rl_operation5, "field 'rlOperation5'", RelativeLayout.class);
    target.tvFulfillOrder = Utils.findRequiredViewAsType(source, R.id.tv_fulfillOrder, "field 'tvFulfillOrder'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    // The cast is to the app's MyRecyclerView widget, so the layout must place that class, or a
    // subclass, at rv_goods. A plain RecyclerView there fails this cast.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", MyRecyclerView.class);
    // This is the last lookup. The constructor fills exactly the fields that unbind nulls, in the
    // same order.
    target.tvPreOrder = Utils.findRequiredViewAsType(source, R.id.tv_pre_order, "field 'tvPreOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local variable so the field can be nulled first and the clearing
    // below can still reach the holder.
    HaveInHandOrderListAdapter.ViewHolder target = this.target;
    // A repeated call finds target null and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields marks the binding as spent even if a later step is
    // never reached.
    this.target = null;

    // Each field set in the constructor is nulled here. Adding a bound view therefore needs a
    // matching line both there and here.
    target.tvExpectedDeliveryTime = null;
    target.tvOrderStatus = null;
    target.rlRefund = null;
    target.tvRefundStatus = null;
    target.tvRefundReason = null;
    target.orderName = null;
    target.orderPhone = null;
    target.orderAddress = null;
    target.orderDistance = null;
    target.ivCall = null;
    target.ivSendMessage = null;
    target.ivLocation = null;
    target.tvRemarks = null;
    target.tvOrderType = null;
    target.llOrderListStatus = null;
    target.ivDisplayFlag = null;
    target.tvOrderListStatus = null;
    target.llDisplay_yesorno = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.tvPrice5 = null;
    target.ivQuestionMark1 = null;
    target.tvPrice6 = null;
    target.iv_questionMark2 = null;
    target.tvPrice7 = null;
    target.tvPrice8 = null;
    target.tvPrice10 = null;
    target.view3 = null;
    target.llContent2 = null;
    target.tvMealTimes = null;
    target.tvFinishMeal = null;
    target.llContent3 = null;
    target.tvAutoAssignRidersExplain = null;
    target.tvArrangeDeliveryTime = null;
    target.rlRider = null;
    target.tvRiderName = null;
    target.tvRider = null;
    target.takeStatus = null;
    target.ivCall2 = null;
    target.ivLocation2 = null;
    target.orderTimes = null;
    target.orderNumber = null;
    target.llPrinting = null;
    target.llCustomerService = null;
    target.rlOperation1 = null;
    target.tvAcceptingOrders = null;
    target.tvCancellOrder = null;
    target.rlOperation2 = null;
    target.rlMore = null;
    target.ivMore = null;
    target.tvNoticeRobbingOrder = null;
    target.tvModifyOrder = null;
    target.rlOperation3 = null;
    target.tvReplyReminder = null;
    target.rlOperation4 = null;
    target.tvCancelOrder = null;
    target.rlOperation5 = null;
    target.tvFulfillOrder = null;
    target.tvTip1 = null;
    target.rvGoods = null;
    target.tvPreOrder = null;
  }
}
