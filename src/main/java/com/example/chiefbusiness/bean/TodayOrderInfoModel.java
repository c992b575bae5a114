/*
 * Holds a reply made of an outer int msg and one nested TodayOrderInfoBean of ready-made per-store
 * counts, scores and amounts. Every member is a plain getter or setter, so nothing is summed,
 * derived or validated here: each total is exactly what was set. Callers reach the figures through
 * getTodayOrderInfo(), which is null until set. Several field and accessor names carry irregular
 * spellings, and code that uses them must match those spellings exactly.
 */
package com.example.chiefbusiness.bean;

public class TodayOrderInfoModel {

    /**
     * Null on a new instance until set, so reading any figure through getTodayOrderInfo() needs a
     * null check first.
     */
    private TodayOrderInfoBean todayOrderInfo;
    /**
     * A plain int that this class never checks or interprets.
     */
    private int msg;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public TodayOrderInfoBean getTodayOrderInfo() {
        return todayOrderInfo;
    }

    public void setTodayOrderInfo(TodayOrderInfoBean todayOrderInfo) {
        this.todayOrderInfo = todayOrderInfo;
    }

    /**
     * Static nested, so it can be created on its own with the implicit no-argument constructor,
     * without an enclosing TodayOrderInfoModel.
     */
    public static class TodayOrderInfoBean {
        /**
         * Unset ints read as 0 and unset Strings as null, so a missing total looks the same as a
         * real total of 0.
         */
        private int id;
        private int delStatus;
        /**
         * Timestamps stay as raw text and are never parsed here, so their format is whatever was
         * stored.
         */
        private String gmtCreated;
        private String gmtModify;
        private int storeId;
        /**
         * The three score fields are independent ints; no rule here relates totalScore to
         * totalPackageScore or totalDeliveryScore, and fractions can't be held.
         */
        private int totalScore;
        private int totalPackageScore;
        private int totalDeliveryScore;
        /**
         * Stored as given; the class does not divide it by any order count, so any average must be
         * computed by the caller.
         */
        private int totalDeliverTime;
        private int totalAcceptNum;
        private int totalSaleNum;
        /**
         * Spelled tatalRefund here and in getTatalRefund and setTatalRefund; any caller or
         * name-based mapping must use this exact spelling, and renaming only the field would leave
         * it out of step with its accessors.
         */
        private int tatalRefund;
        private int totalRefundAmount;
        /**
         * Income, sale, refund and delivery amounts are separate stored values; setting one never
         * updates another, so totalIncome is not recomputed when totalRefundAmount changes.
         */
        private int totalIncome;
        /**
         * Spelled tatalSaleAmount in the field and both accessors, so lookups by name must use
         * that spelling.
         */
        private int tatalSaleAmount;
        private int totalDeliveryAmount;
        private int totalDoRiderAmount;
        private int totalPlatformSubPrice;
        /**
         * These three counts are stored independently; nothing here makes their sum equal
         * totalAcceptNum or totalSaleNum.
         */
        private int totalElmeNum;
        private int totalMeituanNum;
        private int totalAppNum;
        private int totalStoreSubPrice;
        /**
         * Spelled totaDiscounAmount in the field, getter and setter alike; code that refers to it
         * by name must match that spelling exactly.
         */
        private int totaDiscounAmount;
        private int totalServiceAmount;
        /**
         * Held as an int like every amount here, so values past 2,147,483,647 can't be stored in
         * it.
         */
        private int totalUserPayAmount;
        private int totalStoreDeliveryPay;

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

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTotalPackageScore() {
            return totalPackageScore;
        }

        public void setTotalPackageScore(int totalPackageScore) {
            this.totalPackageScore = totalPackageScore;
        }

        public int getTotalDeliveryScore() {
            return totalDeliveryScore;
        }

        public void setTotalDeliveryScore(int totalDeliveryScore) {
            this.totalDeliveryScore = totalDeliveryScore;
        }

        public int getTotalDeliverTime() {
            return totalDeliverTime;
        }

        public void setTotalDeliverTime(int totalDeliverTime) {
            this.totalDeliverTime = totalDeliverTime;
        }

        public int getTotalAcceptNum() {
            return totalAcceptNum;
        }

        public void setTotalAcceptNum(int totalAcceptNum) {
            this.totalAcceptNum = totalAcceptNum;
        }

        public int getTotalSaleNum() {
            return totalSaleNum;
        }

        public void setTotalSaleNum(int totalSaleNum) {
            this.totalSaleNum = totalSaleNum;
        }

        public int getTatalRefund() {
            return tatalRefund;
        }

        public void setTatalRefund(int tatalRefund) {
            this.tatalRefund = tatalRefund;
        }

        public int getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public void setTotalRefundAmount(int totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(int totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getTatalSaleAmount() {
            return tatalSaleAmount;
        }

        public void setTatalSaleAmount(int tatalSaleAmount) {
            this.tatalSaleAmount = tatalSaleAmount;
        }

        public int getTotalDeliveryAmount() {
            return totalDeliveryAmount;
        }

        public void setTotalDeliveryAmount(int totalDeliveryAmount) {
            this.totalDeliveryAmount = totalDeliveryAmount;
        }

        public int getTotalDoRiderAmount() {
            return totalDoRiderAmount;
        }

        public void setTotalDoRiderAmount(int totalDoRiderAmount) {
            this.totalDoRiderAmount = totalDoRiderAmount;
        }

        public int getTotalPlatformSubPrice() {
            return totalPlatformSubPrice;
        }

        public void setTotalPlatformSubPrice(int totalPlatformSubPrice) {
            this.totalPlatformSubPrice = totalPlatformSubPrice;
        }

        public int getTotalElmeNum() {
            return totalElmeNum;
        }

        public void setTotalElmeNum(int totalElmeNum) {
            this.totalElmeNum = totalElmeNum;
        }

        public int getTotalMeituanNum() {
            return totalMeituanNum;
        }

        public void setTotalMeituanNum(int totalMeituanNum) {
            this.totalMeituanNum = totalMeituanNum;
        }

        public int getTotalAppNum() {
            return totalAppNum;
        }

        public void setTotalAppNum(int totalAppNum) {
            this.totalAppNum = totalAppNum;
        }

        public int getTotalStoreSubPrice() {
            return totalStoreSubPrice;
        }

        public void setTotalStoreSubPrice(int totalStoreSubPrice) {
            this.totalStoreSubPrice = totalStoreSubPrice;
        }

        public int getTotaDiscounAmount() {
            return totaDiscounAmount;
        }

        public void setTotaDiscounAmount(int totaDiscounAmount) {
            this.totaDiscounAmount = totaDiscounAmount;
        }

        public int getTotalServiceAmount() {
            return totalServiceAmount;
        }

        public void setTotalServiceAmount(int totalServiceAmount) {
            this.totalServiceAmount = totalServiceAmount;
        }

        public int getTotalUserPayAmount() {
            return totalUserPayAmount;
        }

        public void setTotalUserPayAmount(int totalUserPayAmount) {
            this.totalUserPayAmount = totalUserPayAmount;
        }

        public int getTotalStoreDeliveryPay() {
            return totalStoreDeliveryPay;
        }

        /**
         * As with every setter in this bean, the value is stored unchanged with no range or sign
         * check.
         */
        public void setTotalStoreDeliveryPay(int totalStoreDeliveryPay) {
            this.totalStoreDeliveryPay = totalStoreDeliveryPay;
        }
    }
}
