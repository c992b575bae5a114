/*
 * Assigns the fragment's two RecyclerViews and two LinearLayouts by looking up their ids in the
 * given root view. Each lookup fails when the view is missing or of the wrong type, and unbind
 * nulls the same fields again.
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

public class InFrameCommoditiesFragment_ViewBinding implements Unbinder {
  private InFrameCommoditiesFragment target;

  @UiThread
  public InFrameCommoditiesFragment_ViewBinding(InFrameCommoditiesFragment target, View source) {
    this.target = target;

    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFrameCommoditiesFragment target = this.target;
    // Unbinding is allowed once per binding; because the target is set to null first, a second
    // call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftList = null;
    target.rvRightList = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
