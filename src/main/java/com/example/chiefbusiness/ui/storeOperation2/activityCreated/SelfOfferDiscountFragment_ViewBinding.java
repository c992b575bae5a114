/*
 * Binds the fragment's refresh layout and RecyclerView fields to views found in its inflated
 * layout, and resets both fields to null on unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfOfferDiscountFragment_ViewBinding implements Unbinder {
  private SelfOfferDiscountFragment target;

  @UiThread
  public SelfOfferDiscountFragment_ViewBinding(SelfOfferDiscountFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfOfferDiscountFragment target = this.target;
    // Calling unbind twice throws here, because the first call clears target before nulling the
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
  }
}
