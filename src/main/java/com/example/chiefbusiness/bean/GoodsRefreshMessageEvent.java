package com.example.chiefbusiness.bean;

/**
 * EventBus event asking a goods tab to reload; flag is the tab.
 */
public class GoodsRefreshMessageEvent {

    private final int flag;

    public GoodsRefreshMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
