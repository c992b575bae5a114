/*
 * Holds the paged reply listing store customers: a msg status code, a page count and one row per
 * customer. Each row gives a nickname, the paid order count and amount, the average paid amount,
 * the cancelled count and amount, and two time strings.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Customers of the store. Amounts are in hundredths of a yuan.
 */
public class CustomerModel {

    private int msg;
    /**
     * Number of pages the listing spans; jsonObjectList holds only the current page.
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
     * One customer.
     */
    public static class JsonObjectListBean {

        private String nickname;
        private int payNum;
        private int payAmount;
        /**
         * The average arrives as its own field and is not computed here from payAmount and payNum.
         * As an int it carries whole hundredths only: 2550 means 25.50 yuan.
         */
        private int avgPayAmount;
        /**
         * The cancelled count and amount sit beside the paid ones, and no field here combines
         * them.
         */
        private int cancelNum;
        private int cancelAmount;
        private String gmtModify;
        /**
         * Spelled gmtLastCancle, so a name-based parser expects that exact key. Like gmtModify, it
         * stays raw text.
         */
        private String gmtLastCancle;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getAvgPayAmount() {
            return avgPayAmount;
        }

        public void setAvgPayAmount(int avgPayAmount) {
            this.avgPayAmount = avgPayAmount;
        }

        public int getCancelNum() {
            return cancelNum;
        }

        public void setCancelNum(int cancelNum) {
            this.cancelNum = cancelNum;
        }

        public int getCancelAmount() {
            return cancelAmount;
        }

        public void setCancelAmount(int cancelAmount) {
            this.cancelAmount = cancelAmount;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public String getGmtLastCancle() {
            return gmtLastCancle;
        }

        public void setGmtLastCancle(String gmtLastCancle) {
            this.gmtLastCancle = gmtLastCancle;
        }
    }
}
