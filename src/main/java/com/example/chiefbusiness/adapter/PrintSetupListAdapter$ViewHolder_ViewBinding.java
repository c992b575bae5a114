/*
 * Binds the five TextView fields of a PrintSetupListAdapter.ViewHolder to views found by id in one
 * item view, and clears them again on unbind. All lookups happen once, in the constructor. unbind
 * is one-shot: it drops its reference to the holder before nulling the fields, so a second call
 * finds nothing to clear and throws.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class PrintSetupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintSetupListAdapter.ViewHolder target;

  @UiThread
  public PrintSetupListAdapter$ViewHolder_ViewBinding(PrintSetupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source holds no view with this id, and the field name in
    // the message identifies which binding failed.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvTerminalNumber = Utils.findRequiredViewAsType(source, R.id.tv_terminalNumber, "field 'tvTerminalNumber'", TextView.class);
    target.tvQrKey = Utils.findRequiredViewAsType(source, R.id.tv_qrKey, "field 'tvQrKey'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetupListAdapter.ViewHolder target = this.target;
    // The null check is what makes a repeated unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefault = null;
    target.tvTerminalNumber = null;
    target.tvQrKey = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
