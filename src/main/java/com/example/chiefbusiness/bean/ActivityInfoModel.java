/*
 * Holds the reply for one promotion: a msg status code and the promotion itself. The promotion has
 * an id, a numeric status, start, end and creation times as text, and its details as a JSON string
 * that callers must parse separately.
 */
package com.example.chiefbusiness.bean;

/**
 * One store promotion.
 */
public class ActivityInfoModel {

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
     * Promotion data; details is JSON text of BusinessMoneyModel rows.
     */
    public static class JsonObjectBean {

        private int id;
        private int status;
        /**
         * Start and end times are plain strings, so any comparison or formatting is left to the
         * caller.
         */
        private String gmtStart;
        private String gmtEnd;
        private String gmtCreated;
        /**
         * Stored unparsed. Reading it as BusinessMoneyModel rows needs a JSON parser and a list
         * type, and malformed text only fails at that point.
         */
        private String details;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
