/*
 * Connects each field of a DeliveryClerkListAdapter row holder to its view in the clerk row layout
 * and releases them on request. The constructor fills two ImageViews and nine TextViews by id
 * under the given root, and unbind() nulls all of them once.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

/**
 * Keeps the bound holder so that unbind() can clear the same fields later.
 */
public class DeliveryClerkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryClerkListAdapter.ViewHolder target;

  /**
   * Each required lookup checks both the id and the view class. The row layout must contain all
   * eleven ids with these view types.
   */
  @UiThread
  public DeliveryClerkListAdapter$ViewHolder_ViewBinding(DeliveryClerkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The head picture and the sex icon are looked up as ImageView, and every other field as
    // TextView.
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_headPicture, "field 'ivHeadPicture'", ImageView.class);
    target.tvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerkName, "field 'tvClerkName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvClerkTime = Utils.findRequiredViewAsType(source, R.id.tv_clerkTime, "field 'tvClerkTime'", TextView.class);
    target.tvClerkMobile = Utils.findRequiredViewAsType(source, R.id.tv_clerkMobile, "field 'tvClerkMobile'", TextView.class);
    target.tvViewDistributionStatistics = Utils.findRequiredViewAsType(source, R.id.tv_viewDistributionStatistics, "field 'tvViewDistributionStatistics'", TextView.class);
    target.tvCancelDistributionRight = Utils.findRequiredViewAsType(source, R.id.tv_cancelDistributionRight, "field 'tvCancelDistributionRight'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tv_thisMonth, "field 'tvThisMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  /**
   * Valid once only. A second call throws IllegalStateException because target has already been
   * set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryClerkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPicture = null;
    target.tvClerkName = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvClerkTime = null;
    target.tvClerkMobile = null;
    target.tvViewDistributionStatistics = null;
    target.tvCancelDistributionRight = null;
    target.tvToday = null;
    target.tvThisMonth = null;
    target.tvTotal = null;
  }
}
