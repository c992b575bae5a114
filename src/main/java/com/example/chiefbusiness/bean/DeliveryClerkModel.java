/*
 * Holds the reply listing the store's riders: a msg status code and rows of id, user id, name and
 * phone.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Riders of the store.
 */
public class DeliveryClerkModel {

    private int msg;
    /**
     * There are no page fields here, unlike ClerkAndDeliveryModel, so the whole list comes in one
     * reply.
     */
    private List<JsonObjectListBean> jsonObjectList;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * One rider.
     */
    public static class JsonObjectListBean {

        /**
         * id and userId are separate fields, and nothing here requires them to be equal.
         */
        private int id;
        private int userId;
        private String name;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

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
    }
}
