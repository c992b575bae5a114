/*
 * Carries one page of transaction rows with a reply code and a page count. Each row keeps an
 * amount, a number string, a pay type and a creation time, all stored as given.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Transaction records. incomeAmout is in hundredths of a yuan.
 */
public class TransactionRecordModel {

    private int msg;
    /**
     * Not tied to the size of jsonObjectList, and the list stays null if it is never set.
     */
    private int pageCount;
    private List<JsonObjectListBean> jsonObjectList;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * One record.
     */
    public static class JsonObjectListBean {

        /**
         * An incomeAmout of 2599 is shown as 25.99 yuan; as an int, it cannot hold anything finer
         * than a hundredth.
         */
        private int incomeAmout;
        private String number;
        /**
         * payType is a bare int, and no named values are defined for it here.
         */
        private int payType;
        private String gmtCreated;

        public int getIncomeAmout() {
            return incomeAmout;
        }

        public void setIncomeAmout(int incomeAmout) {
            this.incomeAmout = incomeAmout;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
