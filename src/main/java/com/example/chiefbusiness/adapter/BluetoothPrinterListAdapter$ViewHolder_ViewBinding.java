/*
 * Fills the seven TextView fields of a Bluetooth printer row holder with views found by id in the
 * row, and sets them back to null on unbind. The constructor does all the lookups, and unbind may
 * be called only once for each binding.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BluetoothPrinterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, which uses null to tell that the binding was already
   * cleared.
   */
  private BluetoothPrinterListAdapter.ViewHolder target;

  @UiThread
  public BluetoothPrinterListAdapter$ViewHolder_ViewBinding(BluetoothPrinterListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not a TextView, and the
    // quoted field name labels the error, so a layout that drops one of these ids fails as soon as
    // the holder is built.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_terminalNum, "field 'tvTerminalNum'", TextView.class);
    target.tvQrKeys = Utils.findRequiredViewAsType(source, R.id.tv_qrKeys, "field 'tvQrKeys'", TextView.class);
    target.tvTerminalNumber = Utils.findRequiredViewAsType(source, R.id.tv_terminalNumber, "field 'tvTerminalNumber'", TextView.class);
    target.tvQrKey = Utils.findRequiredViewAsType(source, R.id.tv_qrKey, "field 'tvQrKey'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothPrinterListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references means the holder no longer points at the row's views after unbind.
    target.tvDefault = null;
    target.tvTerminalNum = null;
    target.tvQrKeys = null;
    target.tvTerminalNumber = null;
    target.tvQrKey = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
