/*
 * Connects the eight view fields of AddBluetoothPrinterActivity to views found by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root and passes it to the two-argument constructor, which does the
 * lookups. unbind may run only once per binding, because a second call finds no target and throws.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddBluetoothPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get written; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AddBluetoothPrinterActivity target;

  @UiThread
  public AddBluetoothPrinterActivity_ViewBinding(AddBluetoothPrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBluetoothPrinterActivity_ViewBinding(AddBluetoothPrinterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field text names the field in that error, so a layout without
    // any of these ids fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rlNoBluetoothDevice = Utils.findRequiredViewAsType(source, R.id.rl_noBluetoothDevice, "field 'rlNoBluetoothDevice'", RelativeLayout.class);
    target.llHaveBluetoothDevice = Utils.findRequiredViewAsType(source, R.id.ll_haveBluetoothDevice, "field 'llHaveBluetoothDevice'", LinearLayout.class);
    target.rvBoundbluetoothDevice = Utils.findRequiredViewAsType(source, R.id.rv_boundbluetoothDevice, "field 'rvBoundbluetoothDevice'", RecyclerView.class);
    target.rvBluetoothDevice = Utils.findRequiredViewAsType(source, R.id.rv_bluetoothDevice, "field 'rvBluetoothDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so an unbind
    // that is called again hits the check on the next line.
    AddBluetoothPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected once the activity goes away.
    target.tvTitle = null;
    target.ivMessage = null;
    target.tvRightText = null;
    target.srlRefresh = null;
    target.rlNoBluetoothDevice = null;
    target.llHaveBluetoothDevice = null;
    target.rvBoundbluetoothDevice = null;
    target.rvBluetoothDevice = null;
  }
}
