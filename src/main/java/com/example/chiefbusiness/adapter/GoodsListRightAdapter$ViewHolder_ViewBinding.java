/*
 * Connects the three views of a GoodsListRightAdapter.ViewHolder (the sub-category container, its
 * title and the nested commodity list) to the row view by id, and detaches all three in unbind.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class GoodsListRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListRightAdapter.ViewHolder target;

  @UiThread
  public GoodsListRightAdapter$ViewHolder_ViewBinding(GoodsListRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row or has another view type.
    target.rlSubClassification = Utils.findRequiredViewAsType(source, R.id.rl_subClassification, "field 'rlSubClassification'", RelativeLayout.class);
    target.tvSubClassification = Utils.findRequiredViewAsType(source, R.id.tv_subClassification, "field 'tvSubClassification'", TextView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListRightAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw; the fields are then cleared through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSubClassification = null;
    target.tvSubClassification = null;
    target.rvCommodity = null;
  }
}
