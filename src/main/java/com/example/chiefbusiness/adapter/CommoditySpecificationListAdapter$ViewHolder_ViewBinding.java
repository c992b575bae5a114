/*
 * Connects the six widget fields of a specification-row holder to the views in its item layout,
 * and clears them again on unbind. The constructor looks up each id in the source view and stores
 * the result straight in the holder's fields. unbind() sets those same fields back to null. The
 * binding keeps its holder reference only until unbind(), so a second call throws instead of
 * clearing twice.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class CommoditySpecificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommoditySpecificationListAdapter.ViewHolder target;

  @UiThread
  public CommoditySpecificationListAdapter$ViewHolder_ViewBinding(
      CommoditySpecificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here with a message
    // naming the field.
    target.etSpecificationsName = Utils.findRequiredViewAsType(source, R.id.et_specificationsName, "field 'etSpecificationsName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.etStockEarlyWarning = Utils.findRequiredViewAsType(source, R.id.et_stockEarlyWarning, "field 'etStockEarlyWarning'", EditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() trips the null check above.
    this.target = null;

    target.etSpecificationsName = null;
    target.etPrice = null;
    target.etStock = null;
    target.etStockEarlyWarning = null;
    target.etSort = null;
    target.ivDelete = null;
  }
}
