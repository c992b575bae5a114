package com.example.chiefbusiness.bean;

/**
 * EventBus event sent after a meal was marked ready.
 */
public class FinishMealMessageEvent {

    private final int flag;

    public FinishMealMessageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
