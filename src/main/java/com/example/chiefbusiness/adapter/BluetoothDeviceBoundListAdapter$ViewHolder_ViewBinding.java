/*
 * Binds a BluetoothDeviceBoundListAdapter row holder to its device-name, pairing-key and connect
 * text views. unbind clears them again and throws if it is called twice.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BluetoothDeviceBoundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BluetoothDeviceBoundListAdapter.ViewHolder target;

  @UiThread
  public BluetoothDeviceBoundListAdapter$ViewHolder_ViewBinding(
      BluetoothDeviceBoundListAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups run from the holder's constructor through ButterKnife.bind, so a row layout
    // missing any of these ids fails when the view is created.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
    target.tvPairingKey = Utils.findRequiredViewAsType(source, R.id.tv_pairingKey, "field 'tvPairingKey'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothDeviceBoundListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the check above.
    this.target = null;

    target.tvDeviceName = null;
    target.tvPairingKey = null;
    target.tvConnect = null;
  }
}
