/*
 * Shows Bluetooth devices as RecyclerView rows built from bluetooth_device_item_layout, each with
 * a name, a pairing key and a connect button. The caller supplies the list and an
 * AddressInterface. A tap on connect hands that row's index to AddressInterface.EditAddress,
 * leaving the response to the caller.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BluetoothDeviceModel;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

public class BluetoothDeviceListAdapter extends RecyclerView.Adapter<BluetoothDeviceListAdapter.ViewHolder> {
      protected final String TAG = "ClerkListAdapter";

    private Context context;

    private List<BluetoothDeviceModel> list;

    private AddressInterface addressInterface;
    public BluetoothDeviceListAdapter(Context context, List<BluetoothDeviceModel> list, AddressInterface addressInterface) {
        this.context = context;
        this.list = list;
        this.addressInterface = addressInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_ parameters declared on the row's top view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bluetooth_device_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // These labels are replaced at once by the model's name and key below, so they never stay
        // on screen.
        holder.tvDeviceName.setText("设备名称");
        holder.tvPairingKey.setText("设备秘钥");
        holder.tvDeviceName.setText(list.get(position).getDeviceName());
        holder.tvPairingKey.setText(list.get(position).getPairingKey());
        // Position is fixed when the row is bound, and each rebind installs a fresh listener with
        // the current index.
        holder.tvConnect.setOnClickListener(v ->{
            addressInterface.EditAddress(position);
        } );

    }

    @Override
    public int getItemCount() {
        // The caller's list is read directly, so it must be non-null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deviceName)
        TextView tvDeviceName;
        @BindView(R.id.tv_pairingKey)
        TextView tvPairingKey;
        @BindView(R.id.tv_connect)
        TextView tvConnect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
