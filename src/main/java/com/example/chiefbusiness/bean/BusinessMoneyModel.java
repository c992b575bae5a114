/*
 * Holds four money amounts as strings, each with a plain getter and setter. Nothing here parses or
 * adds them, so callers must convert the text to numbers and handle null for any amount never set.
 * The four values are independent, and no rule ties them together in this class.
 */
package com.example.chiefbusiness.bean;

public class BusinessMoneyModel {

    /**
     * overPrice : 客户实付
     * deductPrice : 支持优惠
     * storePay : 商家活动生成费用
     * platformPay : 平台活动生成费用
     */

    private String overPrice;
    private String deductPrice;
    private String storePay;
    private String platformPay;

    public String getOverPrice() {
        return overPrice;
    }

    public void setOverPrice(String overPrice) {
        this.overPrice = overPrice;
    }

    public String getDeductPrice() {
        return deductPrice;
    }

    public void setDeductPrice(String deductPrice) {
        this.deductPrice = deductPrice;
    }

    public String getStorePay() {
        return storePay;
    }

    public void setStorePay(String storePay) {
        this.storePay = storePay;
    }

    public String getPlatformPay() {
        return platformPay;
    }

    public void setPlatformPay(String platformPay) {
        this.platformPay = platformPay;
    }
}
