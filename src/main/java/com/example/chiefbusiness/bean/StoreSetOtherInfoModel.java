/*
 * Mutable holder pairing an int msg with one nested JsonObjectBean of per-store settings: an id, a
 * store id, two String timestamps, several int settings and two reply Strings. The accessors store
 * and return values as given. No setting is validated against another, and none is applied or
 * acted on by this class.
 */
package com.example.chiefbusiness.bean;

public class StoreSetOtherInfoModel {

    /**
     * Null until setJsonObject is called, so callers must check it before reading settings.
     */
    private JsonObjectBean jsonObject;
    private int msg;

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, holding no reference to the outer model.
     */
    public static class JsonObjectBean {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        /**
         * storeId is a plain int copied in by callers; no link to any store is checked here.
         */
        private int storeId;
        /**
         * autoAccept, openBillStatus and autoPrint are ints rather than booleans, so any int can
         * be stored and callers decide how each value is read.
         */
        private int autoAccept;
        private int openBillStatus;
        /**
         * rushOrderStartTime and rushOrderInterval are stored independently with no unit attached.
         * Zero or negative values are accepted, so a caller looping by the interval must guard
         * against 0.
         */
        private int rushOrderStartTime;
        private int rushOrderInterval;
        /**
         * Both reply texts are plain Strings; null until set and not trimmed or length-checked
         * here.
         */
        private String rushOrderReply;
        private String appraiseReply;
        private int autoPrint;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getAutoAccept() {
            return autoAccept;
        }

        public void setAutoAccept(int autoAccept) {
            this.autoAccept = autoAccept;
        }

        public int getOpenBillStatus() {
            return openBillStatus;
        }

        public void setOpenBillStatus(int openBillStatus) {
            this.openBillStatus = openBillStatus;
        }

        public int getRushOrderStartTime() {
            return rushOrderStartTime;
        }

        public void setRushOrderStartTime(int rushOrderStartTime) {
            this.rushOrderStartTime = rushOrderStartTime;
        }

        public int getRushOrderInterval() {
            return rushOrderInterval;
        }

        public void setRushOrderInterval(int rushOrderInterval) {
            this.rushOrderInterval = rushOrderInterval;
        }

        public String getRushOrderReply() {
            return rushOrderReply;
        }

        public void setRushOrderReply(String rushOrderReply) {
            this.rushOrderReply = rushOrderReply;
        }

        public String getAppraiseReply() {
            return appraiseReply;
        }

        public void setAppraiseReply(String appraiseReply) {
            this.appraiseReply = appraiseReply;
        }

        public int getAutoPrint() {
            return autoPrint;
        }

        public void setAutoPrint(int autoPrint) {
            this.autoPrint = autoPrint;
        }
    }
}
