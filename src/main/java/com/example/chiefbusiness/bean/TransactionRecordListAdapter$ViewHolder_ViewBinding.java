/*
 * Connects the four TextView fields of TransactionRecordListAdapter.ViewHolder to views in an
 * inflated row, and clears them again in unbind(). ButterKnife.bind in that ViewHolder finds this
 * class by name and calls its constructor. unbind() may run only once, because a second call finds
 * target null and throws.
 */
package com.example.chiefbusiness.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class TransactionRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionRecordListAdapter.ViewHolder target;

  @UiThread
  public TransactionRecordListAdapter$ViewHolder_ViewBinding(TransactionRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView; the
    // quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvAllMoney = null;
  }
}
