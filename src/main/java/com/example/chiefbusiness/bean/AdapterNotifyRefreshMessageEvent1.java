package com.example.chiefbusiness.bean;

/**
 * EventBus event asking an order list to refresh its adapter; flag picks the list.
 */
public class AdapterNotifyRefreshMessageEvent1 {

    private final int flag;

    public AdapterNotifyRefreshMessageEvent1(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
