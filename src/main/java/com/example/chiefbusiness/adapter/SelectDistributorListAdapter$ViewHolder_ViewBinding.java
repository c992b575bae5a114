/*
 * Binds the choose icon, row layout, name label and mobile label of a
 * SelectDistributorListAdapter.ViewHolder to views found by id in one item view, and nulls all
 * four on unbind. Every lookup happens in the constructor. unbind is one-shot: it clears the
 * target reference first, so a later call throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SelectDistributorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDistributorListAdapter.ViewHolder target;

  @UiThread
  public SelectDistributorListAdapter$ViewHolder_ViewBinding(
      SelectDistributorListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", RelativeLayout.class);
    target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
    // Like the lookups above, this throws if the item layout lacks tv_mobile, naming the field in
    // the message.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDistributorListAdapter.ViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.llChoose = null;
    target.tvDeliverName = null;
    target.tvMobile = null;
  }
}
