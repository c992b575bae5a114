/*
 * Carries one page of the store's vouchers with a reply code and a page count. Each row adds an
 * id, a remaining count and a creation time to the fields of a single voucher. All values are
 * stored as given, with no checks and no derived values.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Vouchers of the store. Prices are in hundredths of a yuan.
 */
public class StoreVoucherModel {

    private int msg;
    /**
     * Independent of jsonObjectList, so an empty or null list can sit beside any page count.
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
     * One voucher.
     */
    public static class JsonObjectListBean {

        private int id;
        /**
         * Amounts are whole hundredths: a price of 1000 is 10.00 yuan, and a usePrice of 5000 is
         * 50.00 yuan.
         */
        private int price;
        private int usePrice;
        private int openNum;
        /**
         * ramainNum is not derived from openNum. A row with openNum 100 and ramainNum 40 is stored
         * exactly like that, and nothing here keeps ramainNum at or below openNum.
         */
        private int ramainNum;
        /**
         * The three times are unparsed text, so any ordering or expiry check needs the caller to
         * convert them first.
         */
        private String gmtStart;
        private String gmtEnd;
        private String gmtCreated;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getRamainNum() {
            return ramainNum;
        }

        public void setRamainNum(int ramainNum) {
            this.ramainNum = ramainNum;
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

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
