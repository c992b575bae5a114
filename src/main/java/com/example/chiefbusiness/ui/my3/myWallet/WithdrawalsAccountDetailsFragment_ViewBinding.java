/*
 * Connects the fragment's four view fields to views found by id under the given root, and sets
 * them back to null on unbind.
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

public class WithdrawalsAccountDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawalsAccountDetailsFragment target;

  @UiThread
  public WithdrawalsAccountDetailsFragment_ViewBinding(WithdrawalsAccountDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsAccountDetailsFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of reaching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
