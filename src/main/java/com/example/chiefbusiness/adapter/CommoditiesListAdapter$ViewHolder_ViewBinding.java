/*
 * Looks up each view of a goods row by its resource id inside the row's root view and stores it in
 * the matching ViewHolder field, and unbind later sets those fields back to null. The constructor
 * must run before unbind. Unbind works only once: a second call throws because the target
 * reference has already been cleared.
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

public class CommoditiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in here. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CommoditiesListAdapter.ViewHolder target;

  @UiThread
  public CommoditiesListAdapter$ViewHolder_ViewBinding(CommoditiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's view tree for the id and casts the result to the given class.
    // If an id is absent, this required lookup throws with the quoted field text, so the row
    // layout must contain all twelve ids.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvMainRawMaterials = Utils.findRequiredViewAsType(source, R.id.tv_mainRawMaterials, "field 'tvMainRawMaterials'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlLowerShelf = Utils.findRequiredViewAsType(source, R.id.rl_lowerShelf, "field 'rlLowerShelf'", RelativeLayout.class);
    target.rlUpperShelf = Utils.findRequiredViewAsType(source, R.id.rl_upperShelf, "field 'rlUpperShelf'", RelativeLayout.class);
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_showStatus, "field 'tvShowStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditiesListAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, which makes unbind single-use. The
    // first call releases the views, and any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvMainRawMaterials = null;
    target.tvSalesVolume = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.rlDelete = null;
    target.rlEdit = null;
    target.rlLowerShelf = null;
    target.rlUpperShelf = null;
    target.tvShowStatus = null;
  }
}
