/*
 * Stores one slot's start and end as text, for example "09:00" and "11:30"; nothing checks the
 * format or that the start comes first.
 */
package com.example.chiefbusiness.bean;

/**
 * One delivery time slot, "HH:mm".
 */
public class TimeData {

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
