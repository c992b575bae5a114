/*
 * Looks up each of the activity's @BindView fields in a view tree by resource id and clears them
 * again. The one-argument constructor takes the window's decor view as the root and passes it to
 * the two-argument constructor, which assigns every field; unbind sets the same fields to null and
 * can succeed only once per binder.
 */
package com.example.chiefbusiness.ui.storeOperation2.deliveryClerk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.github.mikephil.charting.charts.LineChart;

public class DistributionStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings that were already released.
   */
  private DistributionStatisticsActivity target;

  @UiThread
  public DistributionStatisticsActivity_ViewBinding(DistributionStatisticsActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionStatisticsActivity_ViewBinding(DistributionStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributorName, "field 'tvDistributorName'", TextView.class);
    target.tvDistributionToday = Utils.findRequiredViewAsType(source, R.id.tv_distributionToday, "field 'tvDistributionToday'", TextView.class);
    target.tvDistributionYesterday = Utils.findRequiredViewAsType(source, R.id.tv_distributionYesterday, "field 'tvDistributionYesterday'", TextView.class);
    target.tvDistributionThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_distributionThisMonth, "field 'tvDistributionThisMonth'", TextView.class);
    target.tvDistributionTotal = Utils.findRequiredViewAsType(source, R.id.tv_distributionTotal, "field 'tvDistributionTotal'", TextView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", LineChart.class);
    target.tvYesterdayAddedNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayAddedNum, "field 'tvYesterdayAddedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionStatisticsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object outlives
    // its layout.
    target.tvTitle = null;
    target.ivMessage = null;
    target.ivOperation = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlScreen = null;
    target.tvDistributorName = null;
    target.tvDistributionToday = null;
    target.tvDistributionYesterday = null;
    target.tvDistributionThisMonth = null;
    target.tvDistributionTotal = null;
    target.chart2 = null;
    target.tvYesterdayAddedNum = null;
  }
}
