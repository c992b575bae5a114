/*
 * Binds the back button, segment tab bar, add button and view pager of CommodityManagementActivity
 * by resource id, and nulls them again on unbind. The one-argument form searches the activity's
 * window decor view, so the layout must already be set. An absent id or wrong view type throws
 * naming the field.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.example.chiefbusiness.widget.SegmentTabLayout;

public class CommodityManagementActivity_ViewBinding implements Unbinder {
  private CommodityManagementActivity target;

  @UiThread
  public CommodityManagementActivity_ViewBinding(CommodityManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManagementActivity_ViewBinding(CommodityManagementActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Must be a SegmentTabLayout, because tl_init calls setTabData and getCurrentTab on it.
    target.tabLayout_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout_1'", SegmentTabLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagementActivity target = this.target;
    // Binding is released only once; a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the click handling and tab code in the activity would see null fields.
    target.ivBack = null;
    target.tabLayout_1 = null;
    target.ivAdd = null;
    target.receiveVp = null;
  }
}
