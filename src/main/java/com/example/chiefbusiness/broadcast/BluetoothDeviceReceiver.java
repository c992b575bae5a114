/*
 * Collects Bluetooth discovery results into a device list shared with its creator, and refreshes
 * the given adapter and RecyclerView as new devices appear. When discovery starts, the
 * name-and-address key list is cleared. Each found device whose key is not yet present is added to
 * both lists. When discovery finishes, BluetoothDeviceFoundMessageEvent(1) is posted and the
 * adapter is refreshed. When a device becomes bonded, AddPrinterMessageEvent(100, name, address)
 * is posted from a new thread.
 */
package com.example.chiefbusiness.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.example.chiefbusiness.adapter.BluetoothDeviceListAdapter;
import com.example.chiefbusiness.bean.AddPrinterMessageEvent;
import com.example.chiefbusiness.bean.BluetoothDeviceFoundMessageEvent;
import com.example.chiefbusiness.bean.BluetoothDeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BluetoothDeviceReceiver extends BroadcastReceiver {
    /**
     * The constructor replaces this initial list with the caller's own list, so every device added
     * here also appears in the list the caller holds.
     */
    private List<BluetoothDeviceModel> deviceList_found = new ArrayList<>();
    /**
     * Keys of the form "name\naddress" used to skip repeats. A device reported twice in one scan
     * produces one entry, and a null name takes part in the key as the text "null".
     */
    private ArrayList<String> theDeviceList_found = new ArrayList<>();
    protected final String TAG = "BluetoothDeviceReceiver";
    private BluetoothDeviceListAdapter bluetoothDeviceListAdapter;
    private RecyclerView recyclerView;

    public BluetoothDeviceReceiver(List<BluetoothDeviceModel> deviceList_found, BluetoothDeviceListAdapter bluetoothDeviceListAdapter, RecyclerView swipeMenuRecyclerView) {

        this.deviceList_found = deviceList_found;
        this.bluetoothDeviceListAdapter = bluetoothDeviceListAdapter;
        this.recyclerView = swipeMenuRecyclerView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionStr = intent.getAction();

        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(actionStr)) {
            // Only the key list is cleared here. deviceList_found keeps devices from earlier
            // scans, so a device found again in a new scan is added a second time unless the
            // caller has cleared its list.
            theDeviceList_found.clear();
        }

        if (BluetoothDevice.ACTION_FOUND.equals(actionStr)) {
            BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (!theDeviceList_found.contains(btd.getName() + "\n" + btd.getAddress())) {

                BluetoothDeviceModel blueBean = new BluetoothDeviceModel();
                blueBean.setDeviceName(btd.getName());
                blueBean.setPairingKey(btd.getAddress());
                deviceList_found.add(blueBean);
                theDeviceList_found.add(btd.getName() + "\n" + btd.getAddress());
                // Any exception from the refresh is printed rather than thrown out of onReceive,
                // and the device stays in both lists either way.
                try {
                    bluetoothDeviceListAdapter.notifyDataSetChanged();
                    recyclerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(actionStr)) {
            EventBus.getDefault().post(new BluetoothDeviceFoundMessageEvent(1));
            bluetoothDeviceListAdapter.notifyDataSetChanged();
        }


        // 设备配对状态变化
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(actionStr)) {
            final BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only the bonded state acts; the bonding and unbonded branches do nothing.
            if (btd.getBondState() == BluetoothDevice.BOND_BONDED) {
                Log.e(TAG, "BOND_BONDED：name：" + btd.getName() + ",address：" + btd.getAddress());
                // Because the event is posted from a new thread, EventBus subscribers using the
                // default posting mode run on that thread, not on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AddPrinterMessageEvent(100, btd.getName(), btd.getAddress()));
                    }
                }).start();

            } else if (btd.getBondState() == BluetoothDevice.BOND_BONDING) {

            } else if (btd.getBondState() == BluetoothDevice.BOND_NONE) {

            }
        }
    }


}
