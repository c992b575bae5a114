/*
 * Holds the reply for home banners: a msg status code and a list of banners, each with an image
 * URL, a link URL and a name.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Home banners.
 */
public class BannerModel {

    private int msg;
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
     * One banner.
     */
    public static class JsonObjectListBean {

        /**
         * The image address is held as text and is not loaded or checked here.
         */
        private String imgUrl;
        /**
         * Spelled hrefurl in lower case, so a parser that maps by field name expects that exact
         * key.
         */
        private String hrefurl;
        private String name;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHrefurl() {
            return hrefurl;
        }

        public void setHrefurl(String hrefurl) {
            this.hrefurl = hrefurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
