/*
 * Reports Bluetooth broadcasts. Every received action is reported. For a bond-state change, the
 * device's name and address are written with Log.e only when the new state is BOND_NONE. onReceive
 * reads none of the fields, and the empty constructor leaves them at their initial values.
 */
package com.example.chiefbusiness.broadcast;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.example.chiefbusiness.adapter.BluetoothDeviceListAdapter;
import com.example.chiefbusiness.bean.BluetoothDeviceModel;
import com.example.chiefbusiness.utils.feedback.L;

import java.util.ArrayList;
import java.util.List;

public class BluetoothPrinterReceiver extends BroadcastReceiver {

    private List<BluetoothDeviceModel> deviceList_found = new ArrayList<>();
    private ArrayList<String> theDeviceList_found = new ArrayList<>();
    /**
     * The same tag text as BluetoothDeviceReceiver, so log lines from both receivers share one
     * tag.
     */
    protected final String TAG = "BluetoothDeviceReceiver";
    private BluetoothDeviceListAdapter bluetoothDeviceListAdapter;
    private RecyclerView recyclerView;

    public BluetoothPrinterReceiver() {


    }

    @Override
    public void onReceive(Context context, Intent intent) {
        L.e(TAG, "action：" + intent.getAction());

        // 设备配对状态变化
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            L.e(TAG, "ACTION_BOND_STATE_CHANGED");
            final BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // BOND_NONE means the device is not paired, for example after pairing fails or is
            // removed. Bonded and bonding states pass without a device line.
            if (btd.getBondState() == BluetoothDevice.BOND_NONE) {
                Log.e(TAG, "BOND_NONE：name：" + btd.getName() + ",address：" + btd.getAddress());

            }
        }
    }

}
