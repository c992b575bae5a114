/*
 * Fills the nine TextView fields and one Button of a business statistics row holder with views
 * found by id, and sets them to null on unbind. Each lookup requires the view to exist and have
 * the stated type, so a mismatched layout fails when the holder is built, naming the field.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BusinessStatisticsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound, and unbind uses null to detect a second call.
   */
  private BusinessStatisticsListAdapter.ViewHolder target;

  @UiThread
  public BusinessStatisticsListAdapter$ViewHolder_ViewBinding(BusinessStatisticsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string is used only in the error message thrown when tv_accountPeriod is missing
    // or is not a TextView.
    target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tv_accountPeriod, "field 'tvAccountPeriod'", TextView.class);
    target.tvCompletedSingular = Utils.findRequiredViewAsType(source, R.id.tv_completedSingular, "field 'tvCompletedSingular'", TextView.class);
    target.tSingularCancelled = Utils.findRequiredViewAsType(source, R.id.tv_singularCancelled, "field 'tSingularCancelled'", TextView.class);
    target.tvUserPayment = Utils.findRequiredViewAsType(source, R.id.tv_userPayment, "field 'tvUserPayment'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvPlatformServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_platformServiceFee, "field 'tvPlatformServiceFee'", TextView.class);
    target.tvPlatformDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_platformDeliveryFee, "field 'tvPlatformDeliveryFee'", TextView.class);
    target.tvActualArrival = Utils.findRequiredViewAsType(source, R.id.tv_actualArrival, "field 'tvActualArrival'", TextView.class);
    // This id is cast to Button rather than TextView, so the layout must hold a Button, or a
    // subclass of it, here.
    target.btnViewOrder = Utils.findRequiredViewAsType(source, R.id.btn_viewOrder, "field 'btnViewOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessStatisticsListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder stop holding the row's views once unbound.
    target.tvAccountPeriod = null;
    target.tvCompletedSingular = null;
    target.tSingularCancelled = null;
    target.tvUserPayment = null;
    target.tvSubsidy = null;
    target.tvBusiness = null;
    target.tvPlatformServiceFee = null;
    target.tvPlatformDeliveryFee = null;
    target.tvActualArrival = null;
    target.btnViewOrder = null;
  }
}
