/*
 * Looks up twelve views of a BasicInformationFragment's layout, stores them in the fragment's
 * fields, and nulls them in unbind(). Only the two-argument constructor exists, so the caller must
 * pass the root view the fragment inflated; no window is consulted. unbind() throws on a second
 * call because it clears the stored target first.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BasicInformationFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind() can reach the same fragment's fields; it is null once unbound.
   */
  private BasicInformationFragment target;

  @UiThread
  public BasicInformationFragment_ViewBinding(BasicInformationFragment target, View source) {
    this.target = target;

    // Every lookup is required: one missing id or wrong view class in the layout makes the
    // constructor throw, while the fields set before it stay assigned.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etStorePhone = Utils.findRequiredViewAsType(source, R.id.et_storePhone, "field 'etStorePhone'", EditText.class);
    target.etMerchantAddress = Utils.findRequiredViewAsType(source, R.id.et_merchant_address, "field 'etMerchantAddress'", EditText.class);
    target.llSelectBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_selectBusinessTime, "field 'llSelectBusinessTime'", LinearLayout.class);
    target.tvBusinessHour = Utils.findRequiredViewAsType(source, R.id.tv_businessHour, "field 'tvBusinessHour'", TextView.class);
    target.ivInBusiness = Utils.findRequiredViewAsType(source, R.id.iv_inBusiness, "field 'ivInBusiness'", ImageView.class);
    target.ivRest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'ivRest'", ImageView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvDisplayLabel = Utils.findRequiredViewAsType(source, R.id.rv_displayLabel, "field 'rvDisplayLabel'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer keeps this layout's views reachable
    // through its fields.
    target.etMerchantName = null;
    target.etStorePhone = null;
    target.etMerchantAddress = null;
    target.llSelectBusinessTime = null;
    target.tvBusinessHour = null;
    target.ivInBusiness = null;
    target.ivRest = null;
    target.rvClass = null;
    target.rvDisplayLabel = null;
    target.ivLogo = null;
    target.llLogo = null;
    target.btnSubmission = null;
  }
}
