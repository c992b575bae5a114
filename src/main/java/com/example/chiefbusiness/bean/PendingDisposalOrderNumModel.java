/*
 * Mutable holder for four independent int order counts plus an int msg, with plain getters and
 * setters and no logic.
 */
package com.example.chiefbusiness.bean;

public class PendingDisposalOrderNumModel {

    /**
     * No total is kept, so a sum such as 3+2+1+0 = 6 is left to callers. Each count reads 0 until
     * it is set.
     */
    private int newOrderNum;
    private int readyOrderNum;
    private int busyOrderNum;
    private int refundOrderNum;
    private int msg;

    public int getNewOrderNum() {
        return newOrderNum;
    }

    public void setNewOrderNum(int newOrderNum) {
        this.newOrderNum = newOrderNum;
    }

    public int getReadyOrderNum() {
        return readyOrderNum;
    }

    public void setReadyOrderNum(int readyOrderNum) {
        this.readyOrderNum = readyOrderNum;
    }

    public int getBusyOrderNum() {
        return busyOrderNum;
    }

    public void setBusyOrderNum(int busyOrderNum) {
        this.busyOrderNum = busyOrderNum;
    }

    public int getRefundOrderNum() {
        return refundOrderNum;
    }

    public void setRefundOrderNum(int refundOrderNum) {
        this.refundOrderNum = refundOrderNum;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
