package com.example.chiefbusiness.bean;

/**
 * Store account balance.
 */
public class AccountBalanceModel {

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
     * amount is in hundredths of a yuan; payPwd is empty when no wallet password is set.
     */
    public static class JsonObjectBean {

        private int amount;
        private String payPwd;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getPayPwd() {
            return payPwd;
        }

        public void setPayPwd(String payPwd) {
            this.payPwd = payPwd;
        }
    }
}
