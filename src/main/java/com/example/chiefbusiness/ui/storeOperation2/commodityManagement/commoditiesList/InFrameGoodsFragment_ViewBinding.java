/*
 * Attaches the four views of InFrameGoodsFragment's layout to its fields and detaches them again.
 * The constructor looks up each id under source and casts it, failing with the quoted field name
 * if the view is missing or has the wrong type.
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

public class InFrameGoodsFragment_ViewBinding implements Unbinder {
  private InFrameGoodsFragment target;

  @UiThread
  public InFrameGoodsFragment_ViewBinding(InFrameGoodsFragment target, View source) {
    this.target = target;

    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.rv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFrameGoodsFragment target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the fragment.
    this.target = null;

    target.rvLeftList = null;
    target.rvRightList = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
