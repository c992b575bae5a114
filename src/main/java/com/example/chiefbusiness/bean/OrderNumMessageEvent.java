package com.example.chiefbusiness.bean;

/**
 * EventBus event with the order count of a pending tab.
 */
public class OrderNumMessageEvent {

    private final int flag;
    private final int num;

    public OrderNumMessageEvent(int flag, int num) {
        this.flag = flag;
        this.num = num;
    }

    public int getFlag() {
        return flag;
    }

    public int getNum() {
        return num;
    }
}
