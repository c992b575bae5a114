/*
 * Holds the view binding for one order-list row: the constructor looks up each child view of the
 * row by its resource id and stores it straight into the matching field of the target ViewHolder,
 * and unbind() later clears those fields again. ButterKnife.bind finds this class by reflection,
 * from the target's binary class name followed by "_ViewBinding". So the class name has to match
 * CancelledOrderListAdapter$ViewHolder exactly. Binding must happen first, and unbind() may only
 * follow it once.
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
 * Implements Unbinder so the object returned from ButterKnife.bind can release the bound views.
 * Because it writes the holder's fields directly, those fields must stay non-private and in this
 * package.
 */
public class CancelledOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private CancelledOrderListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, because it reads the view hierarchy of the inflated row.
   */
  @UiThread
  public CancelledOrderListAdapter$ViewHolder_ViewBinding(CancelledOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from source or the view is
    // not of the given class. The quoted field description is only used in that error message.
    // Every id used here must exist in the row layout.
    target.tvExpectedDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_delivery_time, "field 'tvExpectedDeliveryTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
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
    target.tvAutoAssignRidersExplain = Utils.findRequiredViewAsType(source, R.id.tv_autoAssignRidersExplain, "field 'tvAutoAssignRidersExplain'", TextView.class);
    target.tvArrangeDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_arrangeDeliveryTime, "field 'tvArrangeDeliveryTime'", TextView.class);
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
    target.tvMealTimes = Utils.findRequiredViewAsType(source, R.id.tv_mealTimes, "field 'tvMealTimes'", TextView.class);
    target.tvFinishMeal = Utils.findRequiredViewAsType(source, R.id.tv_finishMeal, "field 'tvFinishMeal'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'llContent3'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    // view3 and view4 are plain View dividers, so they are fetched without a type cast.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.orderTimes = Utils.findRequiredViewAsType(source, R.id.orderTimes, "field 'orderTimes'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.llPrinting = Utils.findRequiredViewAsType(source, R.id.ll_printing, "field 'llPrinting'", LinearLayout.class);
    target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customerService, "field 'llCustomerService'", LinearLayout.class);
    target.rlOperation1 = Utils.findRequiredViewAsType(source, R.id.rl_operation1, "field 'rlOperation1'", RelativeLayout.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    // rvGoods must be the custom MyRecyclerView class in the layout, not a plain RecyclerView, or
    // the typed lookup fails.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still reaches the
    // holder.
    CancelledOrderListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference first, so this object no longer keeps the holder
    // reachable.
    this.target = null;

    // Nulls every bound view field so the holder stops referencing the row's views. The list must
    // mirror the assignments in the constructor.
    target.tvExpectedDeliveryTime = null;
    target.tvOrderStatus = null;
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
    target.tvAutoAssignRidersExplain = null;
    target.tvArrangeDeliveryTime = null;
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
    target.tvMealTimes = null;
    target.tvFinishMeal = null;
    target.llContent3 = null;
    target.llContent2 = null;
    target.view3 = null;
    target.view4 = null;
    target.orderTimes = null;
    target.orderNumber = null;
    target.llPrinting = null;
    target.llCustomerService = null;
    target.rlOperation1 = null;
    target.tvTip1 = null;
    target.rvGoods = null;
  }
}
