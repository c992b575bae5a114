/*
 * Holds a store record together with a reply code: name, contact details, logo, open status and
 * several text fields. Every field is stored exactly as set. openTimes, labelIds, showLabel and
 * signImgs are raw strings whose inner structure the caller must parse, and the class checks
 * nothing.
 */
package com.example.chiefbusiness.bean;

/**
 * Store record. openTimes is JSON text of BusinessTimeModel rows.
 */
public class StoreBasicMessage {

    private int msg;
    /**
     * Null until set, so check getJsonObject() before reading any store field.
     */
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
     * Store data.
     */
    public static class JsonObjectBean {

        private String name;
        private String phone;
        private String address;
        private String logo;
        /**
         * openStatus is a bare int, and this class defines no constants for its values.
         */
        private int openStatus;
        /**
         * Kept as a single text value. Turning it into time rows takes a separate JSON parse, and
         * writing rows back means serializing them to text again.
         */
        private String openTimes;
        /**
         * labelIds and signImgs are single strings, so the caller must split any list they hold;
         * no separator is defined here.
         */
        private String labelIds;
        private String showLabel;
        private String signImgs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public String getOpenTimes() {
            return openTimes;
        }

        public void setOpenTimes(String openTimes) {
            this.openTimes = openTimes;
        }

        public String getLabelIds() {
            return labelIds;
        }

        public void setLabelIds(String labelIds) {
            this.labelIds = labelIds;
        }

        public String getShowLabel() {
            return showLabel;
        }

        public void setShowLabel(String showLabel) {
            this.showLabel = showLabel;
        }

        public String getSignImgs() {
            return signImgs;
        }

        public void setSignImgs(String signImgs) {
            this.signImgs = signImgs;
        }
    }
}
