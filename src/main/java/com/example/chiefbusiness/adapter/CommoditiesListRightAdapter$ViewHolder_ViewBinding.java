/*
 * Looks up the three views of one commodities-list row in the inflated row view and stores them in
 * the holder's fields, and clears those fields again on unbind. The constructor must run before
 * unbind. Unbind works only once, because a second call finds target null and throws.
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

public class CommoditiesListRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommoditiesListRightAdapter.ViewHolder target;

  @UiThread
  public CommoditiesListRightAdapter$ViewHolder_ViewBinding(
      CommoditiesListRightAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // row layout or the view has a different type.
    target.rlSubClassification = Utils.findRequiredViewAsType(source, R.id.rl_subClassification, "field 'rlSubClassification'", RelativeLayout.class);
    target.tvSubClassification = Utils.findRequiredViewAsType(source, R.id.tv_subClassification, "field 'tvSubClassification'", TextView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditiesListRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind call throw instead
    // of clearing twice.
    this.target = null;

    target.rlSubClassification = null;
    target.tvSubClassification = null;
    target.rvCommodity = null;
  }
}
