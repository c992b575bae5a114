package com.example.chiefbusiness.bean;

/**
 * EventBus event asking the managed order lists to reload.
 */
public class SwitchFragmentMessageEvent2 {

    private final int flag;

    public SwitchFragmentMessageEvent2(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
