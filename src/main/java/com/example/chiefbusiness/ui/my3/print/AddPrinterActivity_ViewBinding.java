/*
 * Connects the eight view fields of AddPrinterActivity, including the two input fields, the two
 * toggle icons and the OK button, to views found by id under a root view, and clears them on
 * unbind. The one-argument constructor takes the window's decor view as root; unbind may be called
 * only once.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class AddPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; becomes null on unbind, marking the binding as used up.
   */
  private AddPrinterActivity target;

  @UiThread
  public AddPrinterActivity_ViewBinding(AddPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPrinterActivity_ViewBinding(AddPrinterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or has a different view class, naming
    // the field in the message, so the layout must contain all eight ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etTerminalNumbers = Utils.findRequiredViewAsType(source, R.id.et_terminalNumbers, "field 'etTerminalNumbers'", EditText.class);
    target.etQrKey = Utils.findRequiredViewAsType(source, R.id.et_qrKey, "field 'etQrKey'", EditText.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.ivDefault_yes = Utils.findRequiredViewAsType(source, R.id.iv_default_yes, "field 'ivDefault_yes'", ImageView.class);
    target.ivDefault_no = Utils.findRequiredViewAsType(source, R.id.iv_default_no, "field 'ivDefault_no'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the views makes a second unbind fail at the null check.
    AddPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etTerminalNumbers = null;
    target.etQrKey = null;
    target.rlDefault = null;
    target.ivDefault_yes = null;
    target.ivDefault_no = null;
    target.btnOk = null;
  }
}
