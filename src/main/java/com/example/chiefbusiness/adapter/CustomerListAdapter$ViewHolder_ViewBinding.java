/*
 * Connects each field of a CustomerListAdapter row holder to its TextView in the row layout and
 * releases those references when asked. The constructor finds every view by id under the given
 * root, and unbind() clears the fields once.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

/**
 * Holds the row holder whose view fields it fills, so that unbind() can reach them again later.
 */
public class CustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks bindings that are already
   * released.
   */
  private CustomerListAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which takes the root, an id, a
   * description used in error text and the expected class. The row layout must therefore contain
   * all eight ids as TextViews.
   */
  @UiThread
  public CustomerListAdapter$ViewHolder_ViewBinding(CustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTransactionTimes = Utils.findRequiredViewAsType(source, R.id.tv_transactionTimes, "field 'tvTransactionTimes'", TextView.class);
    target.tv_turnoverAmount = Utils.findRequiredViewAsType(source, R.id.tv_turnoverAmount, "field 'tv_turnoverAmount'", TextView.class);
    target.tvAverageUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_averageUnitPrice, "field 'tvAverageUnitPrice'", TextView.class);
    target.tvCancellationTimes = Utils.findRequiredViewAsType(source, R.id.tv_cancellationTimes, "field 'tvCancellationTimes'", TextView.class);
    target.tvCancellationAmount = Utils.findRequiredViewAsType(source, R.id.tv_cancellationAmount, "field 'tvCancellationAmount'", TextView.class);
    target.tvLatestTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_latestTransactionTime, "field 'tvLatestTransactionTime'", TextView.class);
    target.lastOrderCancellationTime = Utils.findRequiredViewAsType(source, R.id.tv_lastOrderCancellationTime, "field 'lastOrderCancellationTime'", TextView.class);
  }

  /**
   * Can run only once per binding. A second call finds target null and throws
   * IllegalStateException instead of clearing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before its fields are nulled, so later calls fail the null check
    // above.
    this.target = null;

    target.tvUserName = null;
    target.tvTransactionTimes = null;
    target.tv_turnoverAmount = null;
    target.tvAverageUnitPrice = null;
    target.tvCancellationTimes = null;
    target.tvCancellationAmount = null;
    target.tvLatestTransactionTime = null;
    target.lastOrderCancellationTime = null;
  }
}
