/*
 * Wraps a single int count, set through the constructor or the setter and read back unchanged.
 */
package com.example.chiefbusiness.bean;

public class DealNumModel {

    private int dealNum;

    public int getDealNum() {
        return dealNum;
    }

    public void setDealNum(int dealNum) {
        this.dealNum = dealNum;
    }

    public DealNumModel(int dealNum) {
        this.dealNum = dealNum;
    }
}
