/*
 * Binds an EstoreRsecuritiesListAdapter.ViewHolder to the views of one inflated list row, and
 * later releases them. The constructor looks up each required view by resource id inside the row
 * and writes it straight into the holder's package-visible fields, so the holder is complete as
 * soon as construction returns. unbind() reverses this by nulling the same fields and dropping the
 * stored holder, and it may run only once per binding. The holder's ButterKnife.bind call is what
 * locates and creates this object for the holder class.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class EstoreRsecuritiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind(), which treats
   * null here as proof that the bindings were already released.
   */
  private EstoreRsecuritiesListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source for the id and
   * throws if the id is absent. The typed lookups also throw if the view found is not of the
   * requested class. The quoted field name goes into that error message. If one lookup fails, the
   * constructor does not complete: the fields written before it stay set on the holder and the
   * later ones stay untouched.
   */
  @UiThread
  public EstoreRsecuritiesListAdapter$ViewHolder_ViewBinding(EstoreRsecuritiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
    target.tvTip7 = Utils.findRequiredViewAsType(source, R.id.tv_tip7, "field 'tvTip7'", TextView.class);
    target.tvTip8 = Utils.findRequiredViewAsType(source, R.id.tv_tip8, "field 'tvTip8'", TextView.class);
    target.tvTip9 = Utils.findRequiredViewAsType(source, R.id.tv_tip9, "field 'tvTip9'", TextView.class);
    target.tvTip10 = Utils.findRequiredViewAsType(source, R.id.tv_tip10, "field 'tvTip10'", TextView.class);
    target.tvTip11 = Utils.findRequiredViewAsType(source, R.id.tv_tip11, "field 'tvTip11'", TextView.class);
    target.tvTip12 = Utils.findRequiredViewAsType(source, R.id.tv_tip12, "field 'tvTip12'", TextView.class);
    target.tvTip13 = Utils.findRequiredViewAsType(source, R.id.tv_tip13, "field 'tvTip13'", TextView.class);
    target.tvTip14 = Utils.findRequiredViewAsType(source, R.id.tv_tip14, "field 'tvTip14'", TextView.class);
    target.tvTip15 = Utils.findRequiredViewAsType(source, R.id.tv_tip15, "field 'tvTip15'", TextView.class);
    target.tvTip16 = Utils.findRequiredViewAsType(source, R.id.tv_tip16, "field 'tvTip16'", TextView.class);
    target.tvTip17 = Utils.findRequiredViewAsType(source, R.id.tv_tip17, "field 'tvTip17'", TextView.class);
    target.tvTip18 = Utils.findRequiredViewAsType(source, R.id.tv_tip18, "field 'tvTip18'", TextView.class);
    target.tvTip19 = Utils.findRequiredViewAsType(source, R.id.tv_tip19, "field 'tvTip19'", TextView.class);
    target.tvFfavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_ffavorablePrice, "field 'tvFfavorablePrice'", TextView.class);
    target.tv_QquantityIssued = Utils.findRequiredViewAsType(source, R.id.tv_qquantityIssued, "field 'tv_QquantityIssued'", TextView.class);
    target.tvUusageQuantity = Utils.findRequiredViewAsType(source, R.id.tv_uusageQuantity, "field 'tvUusageQuantity'", TextView.class);
    target.tvSsurplusQuantitye = Utils.findRequiredViewAsType(source, R.id.tv_ssurplusQuantitye, "field 'tvSsurplusQuantitye'", TextView.class);
    target.tv_SstartTime = Utils.findRequiredViewAsType(source, R.id.tv_sstartTime, "field 'tv_SstartTime'", TextView.class);
    target.tvEendTime = Utils.findRequiredViewAsType(source, R.id.tv_eendTime, "field 'tvEendTime'", TextView.class);
    target.tvCcreationTime = Utils.findRequiredViewAsType(source, R.id.tv_ccreationTime, "field 'tvCcreationTime'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvRevocationActivities = Utils.findRequiredViewAsType(source, R.id.tv_revocationActivities, "field 'tvRevocationActivities'", TextView.class);
    target.llTopBottom = Utils.findRequiredViewAsType(source, R.id.ll_top_bottom, "field 'llTopBottom'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    // view1 and view2 are declared as plain View, so the untyped lookup is used and no class check
    // is made.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  /**
   * Copies the holder into a local and nulls this.target before clearing any field. A second call
   * therefore finds null and throws IllegalStateException instead of clearing twice. Subclasses
   * that override this must call super so these fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    EstoreRsecuritiesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views; nothing else on the
    // holder changes.
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.tvTip5 = null;
    target.tvTip6 = null;
    target.tvTip7 = null;
    target.tvTip8 = null;
    target.tvTip9 = null;
    target.tvTip10 = null;
    target.tvTip11 = null;
    target.tvTip12 = null;
    target.tvTip13 = null;
    target.tvTip14 = null;
    target.tvTip15 = null;
    target.tvTip16 = null;
    target.tvTip17 = null;
    target.tvTip18 = null;
    target.tvTip19 = null;
    target.tvFfavorablePrice = null;
    target.tv_QquantityIssued = null;
    target.tvUusageQuantity = null;
    target.tvSsurplusQuantitye = null;
    target.tv_SstartTime = null;
    target.tvEendTime = null;
    target.tvCcreationTime = null;
    target.tvModify = null;
    target.tvRevocationActivities = null;
    target.llTopBottom = null;
    target.llTop = null;
    target.llContent = null;
    target.llTime = null;
    target.rlOperation = null;
    target.view1 = null;
    target.view2 = null;
  }
}
