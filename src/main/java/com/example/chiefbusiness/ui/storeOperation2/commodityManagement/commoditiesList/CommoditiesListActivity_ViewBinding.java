/*
 * Wires CommoditiesListActivity's eight view fields to views found by id, either under a given
 * root or under the activity window's decor view, and nulls them all on unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class CommoditiesListActivity_ViewBinding implements Unbinder {
  private CommoditiesListActivity target;

  @UiThread
  public CommoditiesListActivity_ViewBinding(CommoditiesListActivity target) {
    // Delegates with the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditiesListActivity_ViewBinding(CommoditiesListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // class, so the layout must use TabLayout and NoSlidingViewPager for tabMana and receiveVp.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
    target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditiesListActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field of the activity is null, so code that reaches them after
    // unbind fails with a NullPointerException.
    target.tvTitle = null;
    target.ivMessage = null;
    target.ivOperation = null;
    target.tabMana = null;
    target.receiveVp = null;
    target.llSort = null;
    target.tvSort = null;
    target.ivSort = null;
  }
}
