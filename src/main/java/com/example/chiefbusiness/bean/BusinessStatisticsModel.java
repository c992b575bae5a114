/*
 * Carries a page of business statistics: summary totals for sales, income, counts and unit price,
 * paging numbers, a message code, and a list of per-record totals. Each field has only a getter
 * and a setter, so it keeps whatever is written into it. All numbers are int, so they hold whole
 * values only and cannot go past 2,147,483,647.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

public class BusinessStatisticsModel {

    /**
     * Summary amounts are kept as int, so a fractional part cannot be stored here; any scaling
     * must be done before the value is set.
     */
    private int saleAmount;
    private int inCome;
    private int saleNum;
    private int refundNum;
    private int univalence;
    /**
     * pageCount, pageIndex and allCount are stored as given; nothing checks that pageIndex stays
     * within pageCount or that the list size matches allCount.
     */
    private int pageCount;
    private int pageIndex;
    private int allCount;
    /**
     * msg is an int code, not text, and this class gives no meaning to its values.
     */
    private int msg;
    /**
     * This stays null until setJsonObjectList is called, so readers must check for null before
     * iterating.
     */
    private List<JsonObjectListBean> jsonObjectList;

    public int getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount) {
        this.saleAmount = saleAmount;
    }

    public int getInCome() {
        return inCome;
    }

    public void setInCome(int inCome) {
        this.inCome = inCome;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getUnivalence() {
        return univalence;
    }

    public void setUnivalence(int univalence) {
        this.univalence = univalence;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * This returns the stored list itself, so changes made through it are visible to every holder
     * of this object.
     */
    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    /**
     * The list passed in is kept as it is and not copied; a null argument is stored as null.
     */
    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * One record of running totals for a store, nested so it can be used as the element type of
     * jsonObjectList.
     */
    public static class JsonObjectListBean {

        /**
         * Every int field defaults to 0 until it is set, so 0 cannot tell a real zero from a value
         * that was never filled in.
         */
        private int id;
        private int delStatus;
        /**
         * Both timestamps are plain strings; this class does no date parsing or format checking.
         */
        private String gmtCreated;
        private String gmtModify;
        private int storeId;
        private int totalScore;
        private int totalPackageScore;
        private int totalDeliveryScore;
        /**
         * Like the other totals, this time total is a whole int with no unit recorded in the code.
         */
        private int totalDeliverTime;
        private int totalAcceptNum;
        private int totalSaleNum;
        /**
         * Field names are used as they stand, and each accessor repeats the field's exact
         * spelling, for example getTatalRefund and setTatalRefund; renaming only one side would
         * break the pairing.
         */
        private int tatalRefund;
        private int totalRefundAmount;
        private int totalIncome;
        /**
         * The same applies here: the accessors for tatalSaleAmount repeat its spelling exactly.
         */
        private int tatalSaleAmount;
        private int totalDeliveryAmount;
        private int totalDoRiderAmount;
        private int totalPlatformSubPrice;
        /**
         * The three per-channel counts are kept separately, and nothing here checks that they add
         * up to totalSaleNum.
         */
        private int totalElmeNum;
        private int totalMeituanNum;
        private int totalAppNum;
        private int totalStoreSubPrice;
        /**
         * totaDiscounAmount is another field whose accessor pair, getTotaDiscounAmount and
         * setTotaDiscounAmount, copies its spelling exactly.
         */
        private int totaDiscounAmount;
        private int totalServiceAmount;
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

        /**
         * This returns the refund count under the same spelling as its field.
         */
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

        /**
         * The accessor keeps the field's spelling; callers must use this exact method name.
         */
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

        /**
         * This is the last total in the record; like every other total, it returns 0 if never set.
         */
        public int getTotalStoreDeliveryPay() {
            return totalStoreDeliveryPay;
        }

        /**
         * The value is stored without a check, so negative amounts are accepted unchanged.
         */
        public void setTotalStoreDeliveryPay(int totalStoreDeliveryPay) {
            this.totalStoreDeliveryPay = totalStoreDeliveryPay;
        }
    }
}
