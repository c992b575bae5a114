/*
 * Wraps one voucher's amounts, issue count and validity window with a reply code; the nested bean
 * only stores what it is given.
 */
package com.example.chiefbusiness.bean;

/**
 * One voucher. Prices are in hundredths of a yuan.
 */
public class StoreVoucherDetailsModel {

    private int msg;
    private JsonObjectBean jsonObject;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Voucher data.
     */
    public static class JsonObjectBean {

        /**
         * A price of 500 and a usePrice of 3000 stand for 5.00 and 30.00 yuan; nothing here checks
         * how the two relate.
         */
        private int price;
        private int usePrice;
        private int openNum;
        /**
         * Start and end are text, so nothing here checks that gmtStart comes before gmtEnd;
         * callers must parse both before comparing them.
         */
        private String gmtStart;
        private String gmtEnd;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getUsePrice() {
            return usePrice;
        }

        public void setUsePrice(int usePrice) {
            this.usePrice = usePrice;
        }

        public int getOpenNum() {
            return openNum;
        }

        public void setOpenNum(int openNum) {
            this.openNum = openNum;
        }

        public String getGmtStart() {
            return gmtStart;
        }

        public void setGmtStart(String gmtStart) {
            this.gmtStart = gmtStart;
        }

        public String getGmtEnd() {
            return gmtEnd;
        }

        public void setGmtEnd(String gmtEnd) {
            this.gmtEnd = gmtEnd;
        }
    }
}
