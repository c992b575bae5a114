/*
 * Connects a BusinessStatisticsActivity to its layout through Butter Knife's Unbinder contract.
 * Construction looks up sixteen views by resource id, checks each one's type and stores it in the
 * matching field of the activity. unbind() later clears those same fields. The two steps must
 * happen in that order, and unbind() may run only once, because the binding holds the activity
 * only until it is released.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); it is null afterwards, which is how a repeated
   * unbind() is detected.
   */
  private BusinessStatisticsActivity target;

  @UiThread
  public BusinessStatisticsActivity_ViewBinding(BusinessStatisticsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessStatisticsActivity_ViewBinding(BusinessStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the field description is passed for the error text, so a
    // missing id or a view of another type fails here during binding rather than later as a null
    // or cast error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvBusinessSales = Utils.findRequiredViewAsType(source, R.id.tv_businessSales, "field 'tvBusinessSales'", TextView.class);
    target.tvGrossIncome = Utils.findRequiredViewAsType(source, R.id.tv_grossIncome, "field 'tvGrossIncome'", TextView.class);
    target.tvValidOrder = Utils.findRequiredViewAsType(source, R.id.tv_validOrder, "field 'tvValidOrder'", TextView.class);
    target.tvInvalidOrder = Utils.findRequiredViewAsType(source, R.id.tv_invalidOrder, "field 'tvInvalidOrder'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvLately7day = Utils.findRequiredViewAsType(source, R.id.tv_lately7day, "field 'tvLately7day'", TextView.class);
    target.tvLately30day = Utils.findRequiredViewAsType(source, R.id.tv_lately30day, "field 'tvLately30day'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.rlSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_selectTime, "field 'rlSelectTime'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvBusinessStatistics = Utils.findRequiredViewAsType(source, R.id.rv_businessStatistics, "field 'rvBusinessStatistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessStatisticsActivity target = this.target;
    // After the first call target is null, so a second unbind() ends in this
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views; the list mirrors
    // the constructor's lookups one to one.
    target.tvTitle = null;
    target.ivMessage = null;
    target.tvBusinessSales = null;
    target.tvGrossIncome = null;
    target.tvValidOrder = null;
    target.tvInvalidOrder = null;
    target.tvToday = null;
    target.tvLately7day = null;
    target.tvLately30day = null;
    target.tvCustom = null;
    target.rlSelectTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlScreen = null;
    target.srlRefresh = null;
    target.rvBusinessStatistics = null;
  }
}
