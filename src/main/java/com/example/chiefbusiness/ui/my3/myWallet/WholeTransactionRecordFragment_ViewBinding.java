/*
 * Assigns the fragment's four view fields from views looked up by id under a root view, and sets
 * them back to null on unbind. The constructor holds the fragment as target until unbind runs.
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

public class WholeTransactionRecordFragment_ViewBinding implements Unbinder {
  private WholeTransactionRecordFragment target;

  @UiThread
  public WholeTransactionRecordFragment_ViewBinding(WholeTransactionRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has a different type,
    // so a layout mismatch shows up when binding.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvEstoreRsecurities = Utils.findRequiredViewAsType(source, R.id.rv_estoreRsecurities, "field 'rvEstoreRsecurities'", RecyclerView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_haveData, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeTransactionRecordFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the fragment's references to the views once the bindings
    // are cleared.
    target.srlRefresh = null;
    target.rvEstoreRsecurities = null;
    target.llHaveData = null;
    target.llNoData = null;
  }
}
