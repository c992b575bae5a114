/*
 * Binds the six annotated views of PrintSetupActivity by id and releases them again. The
 * constructor looks up each required view under source, the window's decor view by default, and
 * assigns it to the activity field. unbind nulls those fields and the target, so a second call
 * throws.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrintSetupActivity_ViewBinding implements Unbinder {
  private PrintSetupActivity target;

  @UiThread
  public PrintSetupActivity_ViewBinding(PrintSetupActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSetupActivity_ViewBinding(PrintSetupActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvYilianyunPrinter = Utils.findRequiredViewAsType(source, R.id.rv_yilianyunPrinter, "field 'rvYilianyunPrinter'", RecyclerView.class);
    target.rvBluetoothPrinter = Utils.findRequiredViewAsType(source, R.id.rv_bluetoothPrinter, "field 'rvBluetoothPrinter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetupActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.ivOperation = null;
    target.srlRefresh = null;
    target.rvYilianyunPrinter = null;
    target.rvBluetoothPrinter = null;
  }
}
