/*
 * Mutable data holder for one rider's delivery figures: a name, four int delivery counts, an int
 * msg and a list of nested records that each carry an id, two String timestamps and many int
 * totals. Nothing here computes anything; each getter returns its field and each setter overwrites
 * it, so sums, averages and cross-checks are left to callers. Until a setter runs, the int fields
 * read 0 and the String and List fields read null, so a reader cannot tell an unset count from a
 * real zero.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

public class DistributionStatisticsModel {

    private String riderName;
    /**
     * The four delivery counts are independent; nothing here checks, for example, that
     * todayDelivery is at most monthDelivery, or that monthDelivery is at most allDelivery.
     */
    private int todayDelivery;
    private int yesterdayDelivery;
    private int monthDelivery;
    private int allDelivery;
    /**
     * Bare int whose meaning callers decide; it defaults to 0 when never set.
     */
    private int msg;
    /**
     * Null until setJsonObjectList is called, so callers that iterate it need a null check first.
     */
    private List<JsonObjectListBean> jsonObjectList;

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public int getTodayDelivery() {
        return todayDelivery;
    }

    public void setTodayDelivery(int todayDelivery) {
        this.todayDelivery = todayDelivery;
    }

    public int getYesterdayDelivery() {
        return yesterdayDelivery;
    }

    public void setYesterdayDelivery(int yesterdayDelivery) {
        this.yesterdayDelivery = yesterdayDelivery;
    }

    public int getMonthDelivery() {
        return monthDelivery;
    }

    public void setMonthDelivery(int monthDelivery) {
        this.monthDelivery = monthDelivery;
    }

    public int getAllDelivery() {
        return allDelivery;
    }

    public void setAllDelivery(int allDelivery) {
        this.allDelivery = allDelivery;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list alter this
     * object's list too.
     */
    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getJsonObjectList.
     */
    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * Static, so it can be created without an outer DistributionStatisticsModel and holds no
     * reference back to one.
     */
    public static class JsonObjectListBean {

        private int id;
        private int delStatus;
        /**
         * Both timestamps are kept as raw Strings; no parsing or format check happens here.
         */
        private String gmtCreated;
        private String gmtModify;
        private int userId;
        /**
         * totalNum is not tied to the three counts below it: 10 with parts 6, 3 and 1 is stored
         * just as readily as 10 with parts 5, 5 and 5.
         */
        private int totalNum;
        private int totalUsualNum;
        private int totalTimeoutNum;
        private int totalAdvanceNum;
        /**
         * These cost-time totals are plain ints with no unit conversion. An average per order has
         * to be computed outside this class. For example, totalUsualCostTime 1200 over
         * totalUsualNum 6 gives 200, and because Java int division truncates, 1201 over 6 also
         * gives 200. A count of 0 must be guarded before dividing.
         */
        private int totalUsualCostTime;
        private int totalTimeoutCostTime;
        private int totalAdvanceCostTime;
        private int totalAcceptCostTime;
        private int totalGetGoodsCostTime;
        private int totalFinishCostTime;
        /**
         * There are five separate counts, levels 1 to 5, and no combined total is kept, so a sum
         * such as 2+0+1+3+4 = 10 must be added up by the caller.
         */
        private int totalLevel1appraiseNum;
        private int totalLevel2appraiseNum;
        private int totalLevel3appraiseNum;
        private int totalLevel4appraiseNum;
        private int totalLevel5appraiseNum;
        /**
         * Stored as a plain String; this class does no parsing of its content.
         */
        private String riderLabelsJson;
        /**
         * Like the other totals, these default to 0. They accept any int, negatives included,
         * since the setters do no range check.
         */
        private int totalRewardNum;
        private int totalChangeOrderNum;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalUsualNum() {
            return totalUsualNum;
        }

        public void setTotalUsualNum(int totalUsualNum) {
            this.totalUsualNum = totalUsualNum;
        }

        public int getTotalTimeoutNum() {
            return totalTimeoutNum;
        }

        public void setTotalTimeoutNum(int totalTimeoutNum) {
            this.totalTimeoutNum = totalTimeoutNum;
        }

        public int getTotalAdvanceNum() {
            return totalAdvanceNum;
        }

        public void setTotalAdvanceNum(int totalAdvanceNum) {
            this.totalAdvanceNum = totalAdvanceNum;
        }

        public int getTotalUsualCostTime() {
            return totalUsualCostTime;
        }

        public void setTotalUsualCostTime(int totalUsualCostTime) {
            this.totalUsualCostTime = totalUsualCostTime;
        }

        public int getTotalTimeoutCostTime() {
            return totalTimeoutCostTime;
        }

        public void setTotalTimeoutCostTime(int totalTimeoutCostTime) {
            this.totalTimeoutCostTime = totalTimeoutCostTime;
        }

        public int getTotalAdvanceCostTime() {
            return totalAdvanceCostTime;
        }

        public void setTotalAdvanceCostTime(int totalAdvanceCostTime) {
            this.totalAdvanceCostTime = totalAdvanceCostTime;
        }

        public int getTotalAcceptCostTime() {
            return totalAcceptCostTime;
        }

        public void setTotalAcceptCostTime(int totalAcceptCostTime) {
            this.totalAcceptCostTime = totalAcceptCostTime;
        }

        public int getTotalGetGoodsCostTime() {
            return totalGetGoodsCostTime;
        }

        public void setTotalGetGoodsCostTime(int totalGetGoodsCostTime) {
            this.totalGetGoodsCostTime = totalGetGoodsCostTime;
        }

        public int getTotalFinishCostTime() {
            return totalFinishCostTime;
        }

        public void setTotalFinishCostTime(int totalFinishCostTime) {
            this.totalFinishCostTime = totalFinishCostTime;
        }

        public int getTotalLevel1appraiseNum() {
            return totalLevel1appraiseNum;
        }

        public void setTotalLevel1appraiseNum(int totalLevel1appraiseNum) {
            this.totalLevel1appraiseNum = totalLevel1appraiseNum;
        }

        public int getTotalLevel2appraiseNum() {
            return totalLevel2appraiseNum;
        }

        public void setTotalLevel2appraiseNum(int totalLevel2appraiseNum) {
            this.totalLevel2appraiseNum = totalLevel2appraiseNum;
        }

        public int getTotalLevel3appraiseNum() {
            return totalLevel3appraiseNum;
        }

        public void setTotalLevel3appraiseNum(int totalLevel3appraiseNum) {
            this.totalLevel3appraiseNum = totalLevel3appraiseNum;
        }

        public int getTotalLevel4appraiseNum() {
            return totalLevel4appraiseNum;
        }

        public void setTotalLevel4appraiseNum(int totalLevel4appraiseNum) {
            this.totalLevel4appraiseNum = totalLevel4appraiseNum;
        }

        public int getTotalLevel5appraiseNum() {
            return totalLevel5appraiseNum;
        }

        public void setTotalLevel5appraiseNum(int totalLevel5appraiseNum) {
            this.totalLevel5appraiseNum = totalLevel5appraiseNum;
        }

        public String getRiderLabelsJson() {
            return riderLabelsJson;
        }

        public void setRiderLabelsJson(String riderLabelsJson) {
            this.riderLabelsJson = riderLabelsJson;
        }

        public int getTotalRewardNum() {
            return totalRewardNum;
        }

        public void setTotalRewardNum(int totalRewardNum) {
            this.totalRewardNum = totalRewardNum;
        }

        public int getTotalChangeOrderNum() {
            return totalChangeOrderNum;
        }

        public void setTotalChangeOrderNum(int totalChangeOrderNum) {
            this.totalChangeOrderNum = totalChangeOrderNum;
        }
    }
}
