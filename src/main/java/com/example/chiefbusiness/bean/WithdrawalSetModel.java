/*
 * Holds a reply made of an outer int msg and one nested JsonObjectBean of withdrawal and
 * commission settings. Every member is a plain getter or setter, so values come back exactly as
 * set, with no limits checked or rates applied here. Callers get the settings through
 * getJsonObject(), which stays null until set, so they must check it for null before reading any
 * field.
 */
package com.example.chiefbusiness.bean;

public class WithdrawalSetModel {
    /**
     * Null until set, so callers must check it before reading any field through it.
     */
    private JsonObjectBean jsonObject;
    /**
     * A plain int that this class stores without checking or interpreting.
     */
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
     * Static nested, so it is created on its own with the implicit no-argument constructor.
     */
    public static class JsonObjectBean {
        /**
         * Unset ints read as 0 and unset Strings as null, so a limit that was never set looks the
         * same as a limit of 0.
         */
        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        private int joinType;
        /**
         * One String rather than a list, so splitting it into separate store ids is left to the
         * reader.
         */
        private String storeIds;
        /**
         * commissionMethod is an int while commissionType is a String, so callers compare them
         * differently: the first with ==, the second with equals().
         */
        private int commissionMethod;
        private String commissionType;
        /**
         * Rates and amounts are whole ints; this class applies no rate to any amount, so any
         * commission or fee is calculated by the caller.
         */
        private int commissionRate;
        private int lowestAmount;
        /**
         * The vip fields sit beside the regular commission fields as a separate set; setting one
         * set never changes the other.
         */
        private String vipcommissionType;
        private int vipcommissionRate;
        private int viplowestAmount;
        private int fixedAmount;
        /**
         * The lowest and highest withdrawal amounts are not checked against each other, so a
         * lowest value above the highest is stored without error.
         */
        private int lowestWithdrawalAmount;
        private int lowestWithdrawalRate;
        private int lowestWithdrawalCost;
        private int highestWithdrawalAmount;
        private int cycleWithdrawal;
        private String cardType;
        /**
         * Kept as a String, so leading zeros and long digit runs survive unchanged, which an int
         * could not hold.
         */
        private String bankNumber;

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

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public String getStoreIds() {
            return storeIds;
        }

        public void setStoreIds(String storeIds) {
            this.storeIds = storeIds;
        }

        public int getCommissionMethod() {
            return commissionMethod;
        }

        public void setCommissionMethod(int commissionMethod) {
            this.commissionMethod = commissionMethod;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public int getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(int commissionRate) {
            this.commissionRate = commissionRate;
        }

        public int getLowestAmount() {
            return lowestAmount;
        }

        public void setLowestAmount(int lowestAmount) {
            this.lowestAmount = lowestAmount;
        }

        public String getVipcommissionType() {
            return vipcommissionType;
        }

        public void setVipcommissionType(String vipcommissionType) {
            this.vipcommissionType = vipcommissionType;
        }

        public int getVipcommissionRate() {
            return vipcommissionRate;
        }

        public void setVipcommissionRate(int vipcommissionRate) {
            this.vipcommissionRate = vipcommissionRate;
        }

        public int getViplowestAmount() {
            return viplowestAmount;
        }

        public void setViplowestAmount(int viplowestAmount) {
            this.viplowestAmount = viplowestAmount;
        }

        public int getFixedAmount() {
            return fixedAmount;
        }

        public void setFixedAmount(int fixedAmount) {
            this.fixedAmount = fixedAmount;
        }

        public int getLowestWithdrawalAmount() {
            return lowestWithdrawalAmount;
        }

        public void setLowestWithdrawalAmount(int lowestWithdrawalAmount) {
            this.lowestWithdrawalAmount = lowestWithdrawalAmount;
        }

        public int getLowestWithdrawalRate() {
            return lowestWithdrawalRate;
        }

        public void setLowestWithdrawalRate(int lowestWithdrawalRate) {
            this.lowestWithdrawalRate = lowestWithdrawalRate;
        }

        public int getLowestWithdrawalCost() {
            return lowestWithdrawalCost;
        }

        public void setLowestWithdrawalCost(int lowestWithdrawalCost) {
            this.lowestWithdrawalCost = lowestWithdrawalCost;
        }

        public int getHighestWithdrawalAmount() {
            return highestWithdrawalAmount;
        }

        public void setHighestWithdrawalAmount(int highestWithdrawalAmount) {
            this.highestWithdrawalAmount = highestWithdrawalAmount;
        }

        public int getCycleWithdrawal() {
            return cycleWithdrawal;
        }

        public void setCycleWithdrawal(int cycleWithdrawal) {
            this.cycleWithdrawal = cycleWithdrawal;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        /**
         * Stores the card number text as given, with no format or length check.
         */
        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }
    }
}
