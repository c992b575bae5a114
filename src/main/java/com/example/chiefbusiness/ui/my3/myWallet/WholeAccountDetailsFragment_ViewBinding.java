/*
 * Links WholeAccountDetailsFragment's four annotated view fields to views under a given root, and
 * clears them again on unbind.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholeAccountDetailsFragment_ViewBinding implements Unbinder {
  private WholeAccountDetailsFragment target;

  @UiThread
  public WholeAccountDetailsFragment_ViewBinding(WholeAccountDetailsFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different type, so a layout without any of
    // these four ids fails at bind time.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeAccountDetailsFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null in the fragment, so any later use of them sees null.
    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
