/*
 * Binds CommodityClassificationFragment's tabMana and receiveVp fields to the views with matching
 * ids under source, and nulls both again on unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class CommodityClassificationFragment_ViewBinding implements Unbinder {
  private CommodityClassificationFragment target;

  @UiThread
  public CommodityClassificationFragment_ViewBinding(CommodityClassificationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
    target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityClassificationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMana = null;
    target.receiveVp = null;
  }
}
