/*
 * Connects the eight view fields of EditBluetoothPrinterActivity, covering the title, back icon,
 * the two display fields, the toggle row and icons and the OK button, to views found by id under a
 * root view, and nulls them on unbind. The one-argument constructor uses the window's decor view
 * as root; a binding can be unbound only once.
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

public class EditBluetoothPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind, which marks the binding as already cleared.
   */
  private EditBluetoothPrinterActivity target;

  @UiThread
  public EditBluetoothPrinterActivity_ViewBinding(EditBluetoothPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBluetoothPrinterActivity_ViewBinding(EditBluetoothPrinterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or has another view class, with the
    // quoted field name in the message, so the layout must hold all eight ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etMatchingEquipment = Utils.findRequiredViewAsType(source, R.id.et_matchingEquipment, "field 'etMatchingEquipment'", EditText.class);
    target.etHardwareAddress = Utils.findRequiredViewAsType(source, R.id.et_hardwareAddress, "field 'etHardwareAddress'", EditText.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.ivDefault_yes = Utils.findRequiredViewAsType(source, R.id.iv_default_yes, "field 'ivDefault_yes'", ImageView.class);
    target.ivDefault_no = Utils.findRequiredViewAsType(source, R.id.iv_default_no, "field 'ivDefault_no'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the views, so calling unbind again throws at the null check
    // instead of running twice.
    EditBluetoothPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the views be collected after the activity is gone.
    target.tvTitle = null;
    target.ivMessage = null;
    target.etMatchingEquipment = null;
    target.etHardwareAddress = null;
    target.rlDefault = null;
    target.ivDefault_yes = null;
    target.ivDefault_no = null;
    target.btnOk = null;
  }
}
