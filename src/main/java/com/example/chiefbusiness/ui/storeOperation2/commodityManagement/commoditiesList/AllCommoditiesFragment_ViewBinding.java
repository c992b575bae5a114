/*
 * Looks up the fragment's four views by id in the given root view and assigns them to its fields.
 * unbind clears those fields again so the fragment no longer holds the views.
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

public class AllCommoditiesFragment_ViewBinding implements Unbinder {
  private AllCommoditiesFragment target;

  @UiThread
  public AllCommoditiesFragment_ViewBinding(AllCommoditiesFragment target, View source) {
    this.target = target;

    // Each lookup is required, and its message names the fragment field that the view fills.
    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommoditiesFragment target = this.target;
    // Because target is set to null on the first call, any second call to unbind throws an
    // exception instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftList = null;
    target.rvRightList = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
