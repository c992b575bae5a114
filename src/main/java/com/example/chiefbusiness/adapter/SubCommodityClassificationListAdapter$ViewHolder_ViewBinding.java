/*
 * Wires each view field of a SubCommodityClassificationListAdapter row holder to the matching
 * child of the row layout, and clears those references again on unbind. The constructor does every
 * lookup at once, so the holder's fields are usable as soon as it returns, and unbind may follow
 * at most once.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SubCommodityClassificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private SubCommodityClassificationListAdapter.ViewHolder target;

  @UiThread
  public SubCommodityClassificationListAdapter$ViewHolder_ViewBinding(
      SubCommodityClassificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout mismatch fails at bind time instead of leaving a null field.
    target.tvClassificationName = Utils.findRequiredViewAsType(source, R.id.tv_classificationName, "field 'tvClassificationName'", TextView.class);
    target.tvEnableState = Utils.findRequiredViewAsType(source, R.id.tv_enableState, "field 'tvEnableState'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAddSubcategory = Utils.findRequiredViewAsType(source, R.id.tv_addSubcategory, "field 'tvAddSubcategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCommodityClassificationListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references keeps the holder from holding the row's views reachable after
    // unbinding.
    target.tvClassificationName = null;
    target.tvEnableState = null;
    target.tvGoodsNum = null;
    target.rlMore = null;
    target.ivMore = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.tvAddSubcategory = null;
  }
}
