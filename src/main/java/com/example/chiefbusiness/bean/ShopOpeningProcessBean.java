/*
 * Mutable holder pairing an int msg with one nested JsonObjectBean. That bean holds an id, a
 * delete-status int, two String timestamps, a read count and an openStoreIntroduce String.
 * Accessors only store and return values as given.
 */
package com.example.chiefbusiness.bean;

public class ShopOpeningProcessBean {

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

    public static class JsonObjectBean {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        /**
         * setReadNum replaces the count and there is no increment method, so adding one means
         * reading, adding and writing back, for example 41 becomes 42. Two such updates
         * interleaved can lose one.
         */
        private int readNum;
        /**
         * Single String stored unchanged; no length or content check.
         */
        private String openStoreIntroduce;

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

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public String getOpenStoreIntroduce() {
            return openStoreIntroduce;
        }

        public void setOpenStoreIntroduce(String openStoreIntroduce) {
            this.openStoreIntroduce = openStoreIntroduce;
        }
    }
}
