/*
 * Connects a SetBusinessHoursListAdapter.ViewHolder to its row views. The constructor finds the
 * start time, end time and delete texts by id and stores them in the holder. unbind nulls them
 * again and drops its own reference to the holder.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SetBusinessHoursListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetBusinessHoursListAdapter.ViewHolder target;

  @UiThread
  public SetBusinessHoursListAdapter$ViewHolder_ViewBinding(
      SetBusinessHoursListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source as a TextView; the quoted field text names the field if it does
    // not.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusinessHoursListAdapter.ViewHolder target = this.target;
    // unbind works only once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDelete = null;
  }
}
