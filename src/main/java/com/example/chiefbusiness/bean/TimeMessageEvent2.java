package com.example.chiefbusiness.bean;

/**
 * EventBus event with a date range for an order management tab.
 */
public class TimeMessageEvent2 {

    private final int flag;
    private final String startTime;
    private final String endTime;

    public TimeMessageEvent2(int flag, String startTime, String endTime) {
        this.flag = flag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
