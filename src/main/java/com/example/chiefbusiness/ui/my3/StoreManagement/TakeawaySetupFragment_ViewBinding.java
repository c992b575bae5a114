/*
 * Looks up each view of the takeaway setup layout inside a given root view and stores it in the
 * matching field of a TakeawaySetupFragment, then clears those fields again on unbind. The
 * constructor and unbind work as a pair. The constructor runs on the UI thread with the inflated
 * layout as its source. Unbind may run only once afterwards, because it drops its own reference to
 * the fragment before nulling the fields. Both methods walk the same thirty-five fields, so a view
 * added to one must be added to the other.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.MyListView;

public class TakeawaySetupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbinding; a null value here marks the bindings as
   * already cleared.
   */
  private TakeawaySetupFragment target;

  /**
   * There is no one-argument form, so the caller must pass the fragment's inflated root view. Each
   * lookup throws an exception naming the field, taken from the description string, if the id is
   * missing from that view or the view is not of the requested class. A layout change therefore
   * fails here rather than at first use.
   */
  @UiThread
  public TakeawaySetupFragment_ViewBinding(TakeawaySetupFragment target, View source) {
    this.target = target;

    target.etAdvanceTakeaway = Utils.findRequiredViewAsType(source, R.id.et_advanceTakeaway, "field 'etAdvanceTakeaway'", EditText.class);
    target.tvPackingCharges = Utils.findRequiredViewAsType(source, R.id.tv_packingCharges, "field 'tvPackingCharges'", TextView.class);
    target.tvExpectedDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_expectedDeliveryTime, "field 'tvExpectedDeliveryTime'", TextView.class);
    target.etMealTime = Utils.findRequiredViewAsType(source, R.id.et_mealTime, "field 'etMealTime'", EditText.class);
    target.tvServiceRadius = Utils.findRequiredViewAsType(source, R.id.tv_serviceRadius, "field 'tvServiceRadius'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The field name and the layout id differ here (rl_startingPrice feeds
    // rlInitialDeliveryPrice2), so renaming either side must keep this mapping in step.
    target.rlInitialDeliveryPrice2 = Utils.findRequiredViewAsType(source, R.id.rl_startingPrice, "field 'rlInitialDeliveryPrice2'", RelativeLayout.class);
    target.rlEachSingle = Utils.findRequiredViewAsType(source, R.id.rl_eachSingle, "field 'rlEachSingle'", RelativeLayout.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_startDate, "field 'etStartDate'", EditText.class);
    target.ivNotAllow = Utils.findRequiredViewAsType(source, R.id.iv_notAllow, "field 'ivNotAllow'", ImageView.class);
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'ivAllow'", ImageView.class);
    target.ivMerchantDistribution = Utils.findRequiredViewAsType(source, R.id.iv_merchantDistribution, "field 'ivMerchantDistribution'", ImageView.class);
    target.ivSpecialDelivery = Utils.findRequiredViewAsType(source, R.id.iv_specialDelivery, "field 'ivSpecialDelivery'", ImageView.class);
    target.ivFromDoorToDoor = Utils.findRequiredViewAsType(source, R.id.iv_fromDoorToDoor, "field 'ivFromDoorToDoor'", ImageView.class);
    target.llMerchantDistribution = Utils.findRequiredViewAsType(source, R.id.ll_merchantDistribution, "field 'llMerchantDistribution'", LinearLayout.class);
    target.ivFixedAmount = Utils.findRequiredViewAsType(source, R.id.iv_fixedAmount, "field 'ivFixedAmount'", ImageView.class);
    target.ivChargeByDistance = Utils.findRequiredViewAsType(source, R.id.iv_chargeByDistance, "field 'ivChargeByDistance'", ImageView.class);
    target.llFixedAmount = Utils.findRequiredViewAsType(source, R.id.ll_fixedAmount, "field 'llFixedAmount'", LinearLayout.class);
    // The eleven etPleaseInput fields map one to one onto et_pleaseInput1 through et_pleaseInput11
    // by their number suffix, e.g. etPleaseInput7 reads et_pleaseInput7.
    target.etPleaseInput1 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput1, "field 'etPleaseInput1'", EditText.class);
    target.etPleaseInput2 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput2, "field 'etPleaseInput2'", EditText.class);
    target.etPleaseInput3 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput3, "field 'etPleaseInput3'", EditText.class);
    target.llChargeByDistance = Utils.findRequiredViewAsType(source, R.id.ll_chargeByDistance, "field 'llChargeByDistance'", LinearLayout.class);
    target.etPleaseInput4 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput4, "field 'etPleaseInput4'", EditText.class);
    target.etPleaseInput5 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput5, "field 'etPleaseInput5'", EditText.class);
    target.etPleaseInput6 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput6, "field 'etPleaseInput6'", EditText.class);
    target.etPleaseInput7 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput7, "field 'etPleaseInput7'", EditText.class);
    target.etPleaseInput8 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput8, "field 'etPleaseInput8'", EditText.class);
    target.etPleaseInput9 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput9, "field 'etPleaseInput9'", EditText.class);
    target.etPleaseInput10 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput10, "field 'etPleaseInput10'", EditText.class);
    target.etPleaseInput11 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput11, "field 'etPleaseInput11'", EditText.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    // Another name mismatch: the layout id is btn_business_go while the field is btnGo.
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_business_go, "field 'btnGo'", Button.class);
    target.llDeliveryTimePeriod = Utils.findRequiredViewAsType(source, R.id.ll_deliveryTimePeriod, "field 'llDeliveryTimePeriod'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // The view is requested as MyListView, so the layout must declare that class or a subclass at
    // lv_data; a plain ListView there would fail the type check.
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member cleared first, so a second call finds null
    // and throws IllegalStateException instead of running twice.
    TakeawaySetupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every view field is nulled, the fragment no longer references the old view tree, and it
    // must not use these fields until it is bound again.
    target.etAdvanceTakeaway = null;
    target.tvPackingCharges = null;
    target.tvExpectedDeliveryTime = null;
    target.etMealTime = null;
    target.tvServiceRadius = null;
    target.tvArea = null;
    target.rlInitialDeliveryPrice2 = null;
    target.rlEachSingle = null;
    target.etStartDate = null;
    target.ivNotAllow = null;
    target.ivAllow = null;
    target.ivMerchantDistribution = null;
    target.ivSpecialDelivery = null;
    target.ivFromDoorToDoor = null;
    target.llMerchantDistribution = null;
    target.ivFixedAmount = null;
    target.ivChargeByDistance = null;
    target.llFixedAmount = null;
    target.etPleaseInput1 = null;
    target.etPleaseInput2 = null;
    target.etPleaseInput3 = null;
    target.llChargeByDistance = null;
    target.etPleaseInput4 = null;
    target.etPleaseInput5 = null;
    target.etPleaseInput6 = null;
    target.etPleaseInput7 = null;
    target.etPleaseInput8 = null;
    target.etPleaseInput9 = null;
    target.etPleaseInput10 = null;
    target.etPleaseInput11 = null;
    target.btnSubmission = null;
    target.btnGo = null;
    target.llDeliveryTimePeriod = null;
    target.ivCheck = null;
    target.lvData = null;
  }
}
