package com.example.chiefbusiness.bean;

/**
 * EventBus event of Bluetooth discovery; flag 1 marks its end.
 */
public class BluetoothDeviceFoundMessageEvent {

    private final int flag;

    public BluetoothDeviceFoundMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
