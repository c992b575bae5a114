/*
 * Looks up each view of a category row by id and stores it in the matching field of a
 * CommodityClassificationListAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once against the inflated row. The target reference links the
 * constructor to unbind, and unbind works at most once per binding.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class CommodityClassificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CommodityClassificationListAdapter.ViewHolder target;

  @UiThread
  public CommodityClassificationListAdapter$ViewHolder_ViewBinding(
      CommodityClassificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws if source has no view with
    // that id or the view is not of the given class. The quoted string names the field in that
    // error. The lookups are independent of each other, so their order does not matter.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvClassificationName = Utils.findRequiredViewAsType(source, R.id.tv_classificationName, "field 'tvClassificationName'", TextView.class);
    target.tvEnableState = Utils.findRequiredViewAsType(source, R.id.tv_enableState, "field 'tvEnableState'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAddSubcategory = Utils.findRequiredViewAsType(source, R.id.tv_addSubcategory, "field 'tvAddSubcategory'", TextView.class);
    target.rvSubClassification = Utils.findRequiredViewAsType(source, R.id.rv_subClassification, "field 'rvSubClassification'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before nulling the views, so a repeated call fails with
    // IllegalStateException instead of silently doing nothing.
    CommodityClassificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the row's views.
    target.llItem = null;
    target.tvClassificationName = null;
    target.tvEnableState = null;
    target.tvGoodsNum = null;
    target.rlMore = null;
    target.ivMore = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.tvAddSubcategory = null;
    target.rvSubClassification = null;
  }
}
