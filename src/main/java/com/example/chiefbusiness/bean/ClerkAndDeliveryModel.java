/*
 * Holds the paged reply listing store staff: a msg status code, a page count and one row per
 * person. Each row carries account data such as nickname, phone, avatar text, creation time, a
 * numeric type and a store-manager marker. A row may also nest a rider record with its own name,
 * phone, gender and delivery counts for the day, the month and all time. Rows and nested records
 * are plain holders filled by setters.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Clerks or riders of the store.
 */
public class ClerkAndDeliveryModel {

    private int msg;
    /**
     * Number of pages the listing spans; jsonObjectList holds only the current page's rows.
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
     * One clerk or rider.
     */
    public static class JsonObjectListBean {

        private int id;
        private String nickname;
        private String phone;
        private String img;
        private String gmtCreated;
        /**
         * A numeric code that tells kinds of staff apart; no value is given a name here.
         */
        private int type;
        /**
         * An int flag rather than a boolean, so checks compare it against a number.
         */
        private int isStoreManager;
        /**
         * Stays null unless set, so callers need a null check before they read rider fields.
         */
        private UserriderInfoBean userriderInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsStoreManager() {
            return isStoreManager;
        }

        public void setIsStoreManager(int isStoreManager) {
            this.isStoreManager = isStoreManager;
        }

        public UserriderInfoBean getUserriderInfo() {
            return userriderInfo;
        }

        public void setUserriderInfo(UserriderInfoBean userriderInfo) {
            this.userriderInfo = userriderInfo;
        }

        /**
         * Rider data.
         */
        public static class UserriderInfoBean {

            /**
             * The rider's own name and phone, kept apart from the account nickname and phone of
             * the outer row.
             */
            private String name;
            private String phone;
            /**
             * Gender is kept as a numeric code, not as text.
             */
            private int gender;
            /**
             * Creation time as raw text, separate from the outer row's gmtCreated.
             */
            private String gmtCreated;
            /**
             * The counts for the day, the month and all time are separate ints, and none is
             * derived from another here.
             */
            private int totalNumDay;
            private int totalNumMon;
            private int totalNumAll;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getGmtCreated() {
                return gmtCreated;
            }

            public void setGmtCreated(String gmtCreated) {
                this.gmtCreated = gmtCreated;
            }

            public int getTotalNumDay() {
                return totalNumDay;
            }

            public void setTotalNumDay(int totalNumDay) {
                this.totalNumDay = totalNumDay;
            }

            public int getTotalNumMon() {
                return totalNumMon;
            }

            public void setTotalNumMon(int totalNumMon) {
                this.totalNumMon = totalNumMon;
            }

            public int getTotalNumAll() {
                return totalNumAll;
            }

            public void setTotalNumAll(int totalNumAll) {
                this.totalNumAll = totalNumAll;
            }
        }
    }
}
