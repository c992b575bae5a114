package com.example.chiefbusiness.bean;

/**
 * EventBus event with the date range chosen on the order page.
 */
public class TimeMessageEvent1 {

    private final int flag;
    private final String startTime;
    private final String endTime;

    public TimeMessageEvent1(int flag, String startTime, String endTime) {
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
