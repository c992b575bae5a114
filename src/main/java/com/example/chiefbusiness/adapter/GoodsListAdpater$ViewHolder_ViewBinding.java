/*
 * Binds the three text views of a GoodsListAdpater.ViewHolder by id inside a row: goods name,
 * quantity and price. unbind sets them back to null and may run only once, because the stored
 * target is cleared first and a second call throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class GoodsListAdpater$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdpater.ViewHolder target;

  @UiThread
  public GoodsListAdpater$ViewHolder_ViewBinding(GoodsListAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted text names
    // the field in that error.
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_orderGoodsName, "field 'tvOrderGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderGoodsName = null;
    target.tvGoodsNum = null;
    target.tvPrice1 = null;
  }
}
