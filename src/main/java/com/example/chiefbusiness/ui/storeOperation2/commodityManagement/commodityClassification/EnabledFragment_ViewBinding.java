/*
 * Connects EnabledFragment to its layout. The constructor finds srl_refresh and
 * rv_estoreRsecurities in the given view and assigns them to the fragment's fields, failing if
 * either view is missing or has the wrong type. unbind sets both fields and target to null, so a
 * second call to unbind throws IllegalStateException.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnabledFragment_ViewBinding implements Unbinder {
  private EnabledFragment target;

  @UiThread
  public EnabledFragment_ViewBinding(EnabledFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnabledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
  }
}
