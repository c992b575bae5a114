/*
 * Finds the fragment's two RecyclerViews and two LinearLayouts by id in the inflated layout and
 * assigns them to its fields; unbind later nulls those fields and drops the fragment reference.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class OffShelfCommoditiesFragment_ViewBinding implements Unbinder {
  private OffShelfCommoditiesFragment target;

  @UiThread
  public OffShelfCommoditiesFragment_ViewBinding(OffShelfCommoditiesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or the view
    // has a different type.
    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffShelfCommoditiesFragment target = this.target;
    // Bindings can be cleared only once: target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftList = null;
    target.rvRightList = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
