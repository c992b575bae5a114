/*
 * Mutable holder pairing an int msg with one nested JsonObjectBean of account fields: ids, String
 * timestamps, phone and area code, credential Strings, several int status values, and int score,
 * amount and pay totals. Every member is a plain getter or setter, so nothing is validated,
 * derived or kept consistent between fields here. Int fields read 0 and String fields read null
 * until set, and the nested object itself is null until setJsonObject runs.
 */
package com.example.chiefbusiness.bean;

public class SignInCodeModel {

    /**
     * Null until set, so callers must check it before reading any account field.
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
     * Static nested class; instances are created independently of the outer model.
     */
    public static class JsonObjectBean {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        /**
         * areaCode and phone are Strings, so leading zeros and any formatting are kept exactly as
         * given.
         */
        private String areaCode;
        private String phone;
        /**
         * Held as a plain String and returned unchanged by its getter; the class applies no
         * masking or hashing.
         */
        private String password;
        private String nickname;
        /**
         * Stored and returned as given; no expiry or format is checked here.
         */
        private String token;
        /**
         * These status fields are bare ints with no named values, and each setter accepts any int.
         */
        private int openStatus;
        private int type;
        private int riderStatus;
        private int vipStatus;
        /**
         * score and amount are plain ints with no range check; negatives are stored as given.
         */
        private int score;
        private int amount;
        /**
         * Like password, kept as a plain String with no masking in this class.
         */
        private String userpayPwd;
        private int voiceRemindStatus;
        /**
         * The four timestamps are raw Strings; nothing checks that gmtFirstPay comes before
         * gmtLastPay.
         */
        private String gmtJoinStore;
        private String gmtFirstPay;
        private String gmtLastCancle;
        private String gmtLastPay;
        /**
         * payNum and payAmount are not linked. An average must be computed by callers, for example
         * 900 over 3 gives 300, and a payNum of 0 must be guarded first.
         */
        private int payNum;
        private int payAmount;
        /**
         * An int rather than a boolean, so callers compare its value themselves and any int can be
         * stored.
         */
        private int isStoreManager;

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

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRiderStatus() {
            return riderStatus;
        }

        public void setRiderStatus(int riderStatus) {
            this.riderStatus = riderStatus;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getUserpayPwd() {
            return userpayPwd;
        }

        public void setUserpayPwd(String userpayPwd) {
            this.userpayPwd = userpayPwd;
        }

        public int getVoiceRemindStatus() {
            return voiceRemindStatus;
        }

        public void setVoiceRemindStatus(int voiceRemindStatus) {
            this.voiceRemindStatus = voiceRemindStatus;
        }

        public String getGmtJoinStore() {
            return gmtJoinStore;
        }

        public void setGmtJoinStore(String gmtJoinStore) {
            this.gmtJoinStore = gmtJoinStore;
        }

        public String getGmtFirstPay() {
            return gmtFirstPay;
        }

        public void setGmtFirstPay(String gmtFirstPay) {
            this.gmtFirstPay = gmtFirstPay;
        }

        public String getGmtLastCancle() {
            return gmtLastCancle;
        }

        public void setGmtLastCancle(String gmtLastCancle) {
            this.gmtLastCancle = gmtLastCancle;
        }

        public String getGmtLastPay() {
            return gmtLastPay;
        }

        public void setGmtLastPay(String gmtLastPay) {
            this.gmtLastPay = gmtLastPay;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getIsStoreManager() {
            return isStoreManager;
        }

        public void setIsStoreManager(int isStoreManager) {
            this.isStoreManager = isStoreManager;
        }
    }
}
