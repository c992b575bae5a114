/*
 * Finds the five views a CustomerListFragment needs by id under the given root and assigns them to
 * its fields, failing if one is missing or of the wrong type. unbind clears the same fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  @UiThread
  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    this.target = target;

    target.llComprehensiveSorting = Utils.findRequiredViewAsType(source, R.id.ll_comprehensiveSorting, "field 'llComprehensiveSorting'", LinearLayout.class);
    target.llUserScreening = Utils.findRequiredViewAsType(source, R.id.ll_userScreening, "field 'llUserScreening'", LinearLayout.class);
    // Fetched without a type check because only a plain View is needed; the fragment uses it as
    // the popup anchor.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.srlCustomerList = Utils.findRequiredViewAsType(source, R.id.srl_customerList, "field 'srlCustomerList'", SmartRefreshLayout.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customerList, "field 'rvCustomerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind finds null and throws.
    this.target = null;

    target.llComprehensiveSorting = null;
    target.llUserScreening = null;
    target.view = null;
    target.srlCustomerList = null;
    target.rvCustomerList = null;
  }
}
