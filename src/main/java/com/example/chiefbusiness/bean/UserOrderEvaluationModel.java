/*
 * Carries one page of customer evaluations with a reply code and a page count. Each row holds the
 * reviewer, the review text, an overall score and three part scores, delivery details, the
 * attached image text, the store's reply and the names of the ordered goods. Nothing here derives
 * one value from another: the overall score is stored as given, not computed from the part scores.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Order evaluations.
 */
public class UserOrderEvaluationModel {

    private int msg;
    /**
     * Separate from the list, so it does not track the size of the list.
     */
    private int pageCount;
    private List<JsonObjectListBean> jsonObjectList;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * One evaluation; deliveryCostTime is in seconds and imgs a comma list.
     */
    public static class JsonObjectListBean {

        private int id;
        private String userName;
        private String userImg;
        private String gmtCreated;
        private String content;
        /**
         * score is a double while the part scores are ints, so an overall value such as 4.5 fits
         * here but would not fit in tasteScore, packageScore or deliveryScore.
         */
        private double score;
        private int tasteScore;
        private int packageScore;
        private int deliveryScore;
        private int deliveryType;
        /**
         * A value of 1500 is 25 minutes (1500 / 60). Java integer division drops leftover seconds,
         * so 1530 also gives 25.
         */
        private int deliveryCostTime;
        /**
         * Splitting on commas turns "a.jpg,b.jpg" into two names, but in Java an empty string
         * splits into one empty entry rather than none, and a null must be checked before
         * splitting.
         */
        private String imgs;
        /**
         * Null or empty when no reply is set; setStoreReply replaces the value on this object
         * only.
         */
        private String storeReply;
        /**
         * Only goods names are kept, one bean per item; the getter returns this same list, which
         * is null if never set.
         */
        private List<UsertoordergoodsBean> usertoordergoods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getTasteScore() {
            return tasteScore;
        }

        public void setTasteScore(int tasteScore) {
            this.tasteScore = tasteScore;
        }

        public int getPackageScore() {
            return packageScore;
        }

        public void setPackageScore(int packageScore) {
            this.packageScore = packageScore;
        }

        public int getDeliveryScore() {
            return deliveryScore;
        }

        public void setDeliveryScore(int deliveryScore) {
            this.deliveryScore = deliveryScore;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getDeliveryCostTime() {
            return deliveryCostTime;
        }

        public void setDeliveryCostTime(int deliveryCostTime) {
            this.deliveryCostTime = deliveryCostTime;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getStoreReply() {
            return storeReply;
        }

        public void setStoreReply(String storeReply) {
            this.storeReply = storeReply;
        }

        public List<UsertoordergoodsBean> getUsertoordergoods() {
            return usertoordergoods;
        }

        public void setUsertoordergoods(List<UsertoordergoodsBean> usertoordergoods) {
            this.usertoordergoods = usertoordergoods;
        }

        /**
         * One ordered item.
         */
        public static class UsertoordergoodsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
