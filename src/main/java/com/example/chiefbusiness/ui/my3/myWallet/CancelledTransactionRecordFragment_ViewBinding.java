/*
 * Connects CancelledTransactionRecordFragment to its inflated view through ButterKnife. The
 * constructor looks up the refresh layout, the RecyclerView and the two containers for data and
 * for no data by id in source, checks each against its field's type, and stores them in the
 * fragment's fields. There is no one-argument form, so the caller passes the fragment's root view.
 * unbind nulls the same four fields and throws IllegalStateException on a second call.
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

public class CancelledTransactionRecordFragment_ViewBinding implements Unbinder {
  private CancelledTransactionRecordFragment target;

  @UiThread
  public CancelledTransactionRecordFragment_ViewBinding(CancelledTransactionRecordFragment target,
      View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelledTransactionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
