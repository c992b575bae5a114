/*
 * Binds each view of one discount-list row to its holder's fields, and later releases those
 * references again. The constructor looks up every id in the given row view, checks its type and
 * stores it on the holder. unbind then sets the same fields back to null, so the holder's view
 * fields are usable only between those two calls.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class FullDiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in; unbind sets this to null to mark the bindings as cleared.
   */
  private FullDiscountListAdapter.ViewHolder target;

  @UiThread
  public FullDiscountListAdapter$ViewHolder_ViewBinding(FullDiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message, so a row layout missing
    // any of these ids fails here when the row is created.
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.rvFullDiscount = Utils.findRequiredViewAsType(source, R.id.rv_fullDiscount, "field 'rvFullDiscount'", RecyclerView.class);
    target.tvFfavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_ffavorablePrice, "field 'tvFfavorablePrice'", TextView.class);
    target.tv_QquantityIssued = Utils.findRequiredViewAsType(source, R.id.tv_qquantityIssued, "field 'tv_QquantityIssued'", TextView.class);
    target.tvUusageQuantity = Utils.findRequiredViewAsType(source, R.id.tv_uusageQuantity, "field 'tvUusageQuantity'", TextView.class);
    target.tvSsurplusQuantitye = Utils.findRequiredViewAsType(source, R.id.tv_ssurplusQuantitye, "field 'tvSsurplusQuantitye'", TextView.class);
    target.tv_SstartTime = Utils.findRequiredViewAsType(source, R.id.tv_sstartTime, "field 'tv_SstartTime'", TextView.class);
    target.tvEendTime = Utils.findRequiredViewAsType(source, R.id.tv_eendTime, "field 'tvEendTime'", TextView.class);
    target.tvCcreationTime = Utils.findRequiredViewAsType(source, R.id.tv_ccreationTime, "field 'tvCcreationTime'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvRevocationActivities = Utils.findRequiredViewAsType(source, R.id.tv_revocationActivities, "field 'tvRevocationActivities'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    // view1 and view2 are looked up as plain View, so no class check is done for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDiscountListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind hits the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, and reading any of them
    // afterwards gives null.
    target.tvTip1 = null;
    target.rvFullDiscount = null;
    target.tvFfavorablePrice = null;
    target.tv_QquantityIssued = null;
    target.tvUusageQuantity = null;
    target.tvSsurplusQuantitye = null;
    target.tv_SstartTime = null;
    target.tvEendTime = null;
    target.tvCcreationTime = null;
    target.tvModify = null;
    target.tvRevocationActivities = null;
    target.llContent = null;
    target.llTime = null;
    target.rlOperation = null;
    target.view1 = null;
    target.view2 = null;
  }
}
