package com.example.chiefbusiness.bean;

/**
 * EventBus event asking the pending order lists to reload.
 */
public class SwitchFragmentMessageEvent1 {

    private final int flag;

    public SwitchFragmentMessageEvent1(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
