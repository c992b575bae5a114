/*
 * Holds one opening slot as start and end time strings in HH:mm form; it does no parsing or order
 * check.
 */
package com.example.chiefbusiness.bean;

/**
 * One opening-time slot, "HH:mm".
 */
public class BusinessTimeModel {

    private String stime;
    private String etime;

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }
}
