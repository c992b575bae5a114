/*
 * Wraps a reply code with the rider's latitude and longitude as text, so callers must parse both
 * into numbers before using them as coordinates and must handle null or unparsable strings
 * themselves.
 */
package com.example.chiefbusiness.bean;

/**
 * Rider position; coordinates are strings at the top level.
 */
public class RriderInfoModel {

    private int msg;
    private String latitude;
    private String longitude;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
