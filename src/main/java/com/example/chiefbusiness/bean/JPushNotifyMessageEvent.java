package com.example.chiefbusiness.bean;

/**
 * EventBus event sent when a new-order push arrives.
 */
public class JPushNotifyMessageEvent {

    private final int flag;

    public JPushNotifyMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
