/*
 * Binds the six text views of one FullDiscountItemListAdapter row into its ViewHolder, looking
 * each up by id in the row and throwing if one is missing or is not a TextView. unbind() nulls
 * those fields and the stored holder. A second call throws IllegalStateException because the
 * holder is already null.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class FullDiscountItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FullDiscountItemListAdapter.ViewHolder target;

  @UiThread
  public FullDiscountItemListAdapter$ViewHolder_ViewBinding(FullDiscountItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDiscountItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes the repeat-call check above work.
    this.target = null;

    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.tvTip5 = null;
    target.tvTip6 = null;
  }
}
