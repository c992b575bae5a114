package com.example.chiefbusiness.bean;

/**
 * EventBus event with a date range for a record tab; empty strings mean no range.
 */
public class TimeMessageEvent {

    private final int flag;
    private final String startTime;
    private final String endTime;

    public TimeMessageEvent(int flag, String startTime, String endTime) {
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
