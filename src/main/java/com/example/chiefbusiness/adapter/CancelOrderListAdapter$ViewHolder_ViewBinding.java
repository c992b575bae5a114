/*
 * Fills the label, check image and clickable container of a cancel-reason row holder by id, and
 * sets them to null on unbind. A missing id or a wrong view type fails when the holder is built.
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

public class CancelOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind detectable.
   */
  private CancelOrderListAdapter.ViewHolder target;

  @UiThread
  public CancelOrderListAdapter$ViewHolder_ViewBinding(CancelOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvApplicationCancellation = Utils.findRequiredViewAsType(source, R.id.tv_applicationCancellation, "field 'tvApplicationCancellation'", TextView.class);
    target.ivApplicationCancellation = Utils.findRequiredViewAsType(source, R.id.iv_applicationCancellation, "field 'ivApplicationCancellation'", ImageView.class);
    target.rlApplicationCancellation = Utils.findRequiredViewAsType(source, R.id.rl_applicationCancellation, "field 'rlApplicationCancellation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplicationCancellation = null;
    target.ivApplicationCancellation = null;
    target.rlApplicationCancellation = null;
  }
}
