/*
 * Mutable holder of a withdrawalPrice String and an int msg, exposed through plain accessors.
 */
package com.example.chiefbusiness.bean;

public class RateModel {

    /**
     * Kept as a String, so no numeric parsing or rounding happens here; null until set.
     */
    private String withdrawalPrice;
    private int msg;

    public String getWithdrawalPrice() {
        return withdrawalPrice;
    }

    public void setWithdrawalPrice(String withdrawalPrice) {
        this.withdrawalPrice = withdrawalPrice;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
