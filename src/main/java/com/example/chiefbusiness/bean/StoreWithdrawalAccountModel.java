/*
 * Pairs a reply code with the bound account's bank number and card holder name. Both are kept as
 * text, so leading zeros in the number survive. If jsonObject was never set, getJsonObject()
 * returns null, so callers must check it before reading either field.
 */
package com.example.chiefbusiness.bean;

/**
 * Bound withdrawal account.
 */
public class StoreWithdrawalAccountModel {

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
     * Account data.
     */
    public static class JsonObjectBean {

        private String bankNumber;
        private String cardUserName;

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getCardUserName() {
            return cardUserName;
        }

        public void setCardUserName(String cardUserName) {
            this.cardUserName = cardUserName;
        }
    }
}
