/*
 * Holds one page of platform notices with a reply code and a page count. Each row keeps an id, a
 * name, a creation time as text and a read status. Values are stored as given, so calling
 * setReadStatus on a row changes only that object.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Platform notices.
 */
public class SystemNoticeModel {

    private int msg;
    /**
     * Stored apart from jsonObjectList, so it does not follow the size of the list.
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
     * One notice; readStatus 0 unread, 1 read.
     */
    public static class JsonObjectListBean {

        private int id;
        private String name;
        private String gmtCreated;
        /**
         * Plain int; values other than the two documented ones are stored without complaint.
         */
        private int readStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
