/*
 * Wires an AccountDetailsListAdapter row holder to its four text views and later releases them.
 * The constructor looks up each view under source by resource id and writes it into the holder's
 * fields. unbind nulls those fields and may run only once per binding.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class AccountDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountDetailsListAdapter.ViewHolder target;

  @UiThread
  public AccountDetailsListAdapter$ViewHolder_ViewBinding(AccountDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails, quoting the field name, if the row layout lacks that id or the
    // view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvAllMoney = null;
  }
}
