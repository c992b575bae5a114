package com.example.chiefbusiness.bean;

/**
 * EventBus event asking a goods type list to reload; flag picks the list.
 */
public class RefreshMessageEvent {

    private final int flag;

    public RefreshMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
