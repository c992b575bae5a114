/*
 * Holds a Bluetooth device's name and a pairing key string through plain getters and setters, with
 * no checks; both stay null until set.
 */
package com.example.chiefbusiness.bean;

public class BluetoothDeviceModel {
    private String deviceName;
    private String pairingKey;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPairingKey() {
        return pairingKey;
    }

    public void setPairingKey(String pairingKey) {
        this.pairingKey = pairingKey;
    }
}
