/*
 * Binds the choose icon, the clickable row layout and the name label of a
 * SelectClassificationListAdapter.ViewHolder to views found by id in one item view, and nulls them
 * on unbind. All lookups are done in the constructor. unbind works only once, because it drops the
 * holder reference first.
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

public class SelectClassificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassificationListAdapter.ViewHolder target;

  @UiThread
  public SelectClassificationListAdapter$ViewHolder_ViewBinding(
      SelectClassificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", RelativeLayout.class);
    target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassificationListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.llChoose = null;
    target.tvDeliverName = null;
  }
}
