/*
 * Mutable holder pairing an int msg with one nested JsonObjectBean. That bean carries an id, a
 * delete-status int, two String timestamps, a joinProtocol String and an int day count. Getters
 * return and setters overwrite fields as given, with no validation or conversion.
 */
package com.example.chiefbusiness.bean;

public class MerchantSettlementAgreementModel {

    /**
     * Null until setJsonObject is called, so callers must check it before reading nested fields to
     * avoid a NullPointerException.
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
     * Static nested class; its instances hold no reference to an enclosing model.
     */
    public static class JsonObjectBean {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        /**
         * Kept as one String of any length; nothing trims or checks it here.
         */
        private String joinProtocol;
        /**
         * Plain int with no range check; 0 is both the default and a value a caller can set.
         */
        private int newStoreShowLabelDay;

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

        public String getJoinProtocol() {
            return joinProtocol;
        }

        public void setJoinProtocol(String joinProtocol) {
            this.joinProtocol = joinProtocol;
        }

        public int getNewStoreShowLabelDay() {
            return newStoreShowLabelDay;
        }

        public void setNewStoreShowLabelDay(int newStoreShowLabelDay) {
            this.newStoreShowLabelDay = newStoreShowLabelDay;
        }
    }
}
