/*
 * Connects the address adapter's row holder to the views of one inflated row. The constructor
 * looks up five views by id and stores them in the holder's fields, and unbind later sets them
 * back to null. unbind works only once: it drops its reference to the holder first, so a second
 * call finds none and throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class Origin1AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Origin1AddressAdapter.ViewHolder target;

  @UiThread
  public Origin1AddressAdapter$ViewHolder_ViewBinding(Origin1AddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type; the
    // quoted field name appears in that error.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAfter = Utils.findRequiredViewAsType(source, R.id.iv_after, "field 'ivAfter'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Origin1AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes any later unbind call throw instead
    // of touching the holder again.
    this.target = null;

    target.ivOne = null;
    target.ivAfter = null;
    target.tvAddress = null;
    target.tvDetailedAddress = null;
    target.llView = null;
  }
}
