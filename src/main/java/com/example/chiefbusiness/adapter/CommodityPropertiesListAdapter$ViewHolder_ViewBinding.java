/*
 * Binds the three views of the commodity properties row holder by id and nulls them on unbind.
 * Unbind may run only once.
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

public class CommodityPropertiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityPropertiesListAdapter.ViewHolder target;

  @UiThread
  public CommodityPropertiesListAdapter$ViewHolder_ViewBinding(
      CommodityPropertiesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, naming the field in the message.
    target.etCommodityProperties1 = Utils.findRequiredViewAsType(source, R.id.et_commodityProperties1, "field 'etCommodityProperties1'", EditText.class);
    target.et_commodityProperties2 = Utils.findRequiredViewAsType(source, R.id.et_commodityProperties2, "field 'et_commodityProperties2'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityPropertiesListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommodityProperties1 = null;
    target.et_commodityProperties2 = null;
    target.ivDelete = null;
  }
}
