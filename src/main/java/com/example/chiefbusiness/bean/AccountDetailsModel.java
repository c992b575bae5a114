/*
 * Holds the parsed reply of a paged ledger request: a msg status code, the page count and the rows
 * of the current page. Each row holds int amounts, numeric type and source codes, and a creation
 * time as text.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Account ledger. Amounts are in hundredths of a yuan.
 */
public class AccountDetailsModel {

    private int msg;
    /**
     * Number of pages the ledger spans; jsonObjectList holds only the rows of the current page.
     */
    private int pageCount;
    /**
     * Stays null until set, so read it only after a null check.
     */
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
     * One ledger row.
     */
    public static class JsonObjectListBean {

        private int amount;
        private int amountOf;
        /**
         * type and source are plain numeric codes, and no value is mapped to a meaning here.
         */
        private int type;
        private int source;
        /**
         * Creation time is kept as the raw text of the reply and is not parsed here.
         */
        private String gmtCreated;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getAmountOf() {
            return amountOf;
        }

        public void setAmountOf(int amountOf) {
            this.amountOf = amountOf;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
