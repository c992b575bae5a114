/*
 * ButterKnife binding for DeliveryClerkListActivity: the constructor assigns the five view fields,
 * including the refresh layout and the RecyclerView, from the layout, and unbind sets them back to
 * null.
 */
package com.example.chiefbusiness.ui.storeOperation2.deliveryClerk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryClerkListActivity_ViewBinding implements Unbinder {
  private DeliveryClerkListActivity target;

  @UiThread
  public DeliveryClerkListActivity_ViewBinding(DeliveryClerkListActivity target) {
    // Looks views up under the window's decor view, so it must run after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryClerkListActivity_ViewBinding(DeliveryClerkListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class, so all
    // five ids must be present in the layout.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvClerkList = Utils.findRequiredViewAsType(source, R.id.rv_clerkList, "field 'rvClerkList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryClerkListActivity target = this.target;
    // Guards against a second unbind: target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvTitle = null;
    target.ivOperation = null;
    target.srlRefresh = null;
    target.rvClerkList = null;
  }
}
