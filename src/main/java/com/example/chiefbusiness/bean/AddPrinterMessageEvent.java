package com.example.chiefbusiness.bean;

/**
 * EventBus event of a bonded Bluetooth device; flag 100 carries its name and address.
 */
public class AddPrinterMessageEvent {

    private final int flag;
    private final String printerName;
    private final String printerAddress;

    public AddPrinterMessageEvent(int flag, String printerName, String printerAddress) {
        this.flag = flag;
        this.printerName = printerName;
        this.printerAddress = printerAddress;
    }

    public int getFlag() {
        return flag;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }
}
