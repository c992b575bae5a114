/*
 * Binds the four @BindView fields of ConductTransactionRecordFragment to views found in an
 * inflated layout, and unbind releases them; binding happens in the constructor, and unbind works
 * only once.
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

public class ConductTransactionRecordFragment_ViewBinding implements Unbinder {
  private ConductTransactionRecordFragment target;

  @UiThread
  public ConductTransactionRecordFragment_ViewBinding(
      ConductTransactionRecordFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductTransactionRecordFragment target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops holding its views once these fields are nulled.
    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
