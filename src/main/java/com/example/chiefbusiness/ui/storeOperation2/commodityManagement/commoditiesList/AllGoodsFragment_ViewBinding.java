/*
 * Wires AllGoodsFragment's four view fields to views found by id under a given root view, and sets
 * them back to null on unbind.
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

public class AllGoodsFragment_ViewBinding implements Unbinder {
  private AllGoodsFragment target;

  @UiThread
  public AllGoodsFragment_ViewBinding(AllGoodsFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so all four fields are set once the constructor returns.
    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftList = null;
    target.rvRightList = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
