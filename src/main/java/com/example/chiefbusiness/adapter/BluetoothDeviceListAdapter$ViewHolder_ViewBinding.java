/*
 * Attaches the three text views of a BluetoothDeviceListAdapter row to its holder by resource id
 * and detaches them on unbind, which may be called only once.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BluetoothDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BluetoothDeviceListAdapter.ViewHolder target;

  @UiThread
  public BluetoothDeviceListAdapter$ViewHolder_ViewBinding(BluetoothDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the inflated row lacks that id or the view
    // is not a TextView.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    target.tvPairingKey = Utils.findRequiredViewAsType(source, R.id.tv_pairingKey, "field 'tvPairingKey'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the earlier null check reject a second unbind.
    this.target = null;

    target.tvDeviceName = null;
    target.tvPairingKey = null;
    target.tvConnect = null;
  }
}
