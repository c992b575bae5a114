/*
 * Connects each view field of a GoodsListAdapter.ViewHolder to the view with the matching id
 * inside an inflated row, and clears those fields again. The constructor looks up all twelve views
 * under the source view and stores them on the holder. unbind then sets every field back to null.
 * unbind may run only once for each binding, because the first call drops the stored target and a
 * second call finds it null and throws.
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

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It stays non-null until unbind, and a null value
   * is how a repeated unbind is detected.
   */
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Through ButterKnife's Utils, a lookup throws if the id is missing from the layout or the
    // view is of another type. The quoted text names the field in that error.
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
    GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call fail at the check
    // above instead of quietly running twice.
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
