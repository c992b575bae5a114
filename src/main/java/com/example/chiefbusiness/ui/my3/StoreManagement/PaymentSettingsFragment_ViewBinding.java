/*
 * Binds the five views of PaymentSettingsFragment by id into its fields and clears them again on
 * unbind. The stored target reference is how unbind tells whether the bindings are still active.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class PaymentSettingsFragment_ViewBinding implements Unbinder {
  private PaymentSettingsFragment target;

  @UiThread
  public PaymentSettingsFragment_ViewBinding(PaymentSettingsFragment target, View source) {
    this.target = target;

    // Each lookup casts to the expected view type and throws if the id is missing from the layout,
    // naming the field in the error message.
    target.ivInvoiceSupport = Utils.findRequiredViewAsType(source, R.id.iv_invoiceSupport, "field 'ivInvoiceSupport'", ImageView.class);
    target.ivNotInvoiceSupport = Utils.findRequiredViewAsType(source, R.id.iv_not_invoiceSupport, "field 'ivNotInvoiceSupport'", ImageView.class);
    target.ivAutoPrint = Utils.findRequiredViewAsType(source, R.id.iv_autoPrint, "field 'ivAutoPrint'", ImageView.class);
    target.ivNotAutoPrint = Utils.findRequiredViewAsType(source, R.id.iv_not_autoPrint, "field 'ivNotAutoPrint'", ImageView.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSettingsFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.ivInvoiceSupport = null;
    target.ivNotInvoiceSupport = null;
    target.ivAutoPrint = null;
    target.ivNotAutoPrint = null;
    target.btnSubmission = null;
  }
}
