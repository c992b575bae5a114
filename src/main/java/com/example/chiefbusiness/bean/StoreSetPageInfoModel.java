/*
 * Mutable holder pairing an int msg with one nested JsonObjectBean. That bean carries an id, a
 * delete-status int, two String timestamps, a store id and two content Strings. Getters and
 * setters only store and return values, with no parsing or checks.
 */
package com.example.chiefbusiness.bean;

public class StoreSetPageInfoModel {

    /**
     * Null until setJsonObject is called, so nested reads need a null check.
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
     * Static nested class with no reference to an enclosing model instance.
     */
    public static class JsonObjectBean {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        /**
         * Plain int with no check that it refers to any existing store.
         */
        private int storeId;
        /**
         * Both content fields are single Strings, stored and returned unchanged; this class does
         * no splitting or parsing of them.
         */
        private String autoOrderMemo;
        private String shuffling;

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

        public String getShuffling() {
            return shuffling;
        }

        public void setShuffling(String shuffling) {
            this.shuffling = shuffling;
        }

        public String getAutoOrderMemo() {
            return autoOrderMemo;
        }

        public void setAutoOrderMemo(String autoOrderMemo) {
            this.autoOrderMemo = autoOrderMemo;
        }
    }
}
