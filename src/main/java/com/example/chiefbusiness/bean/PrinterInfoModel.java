/*
 * Carries a page of printer rows together with a reply code and a page count. Each row holds an
 * id, a terminal string, an access token and a default flag. Only the row type is Serializable, so
 * a single printer can be handed to another screen but the outer list object cannot.
 */
package com.example.chiefbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cloud printers.
 */
public class PrinterInfoModel {

    private int msg;
    /**
     * Stored separately from jsonObjectList, so nothing here ties it to the size of the list.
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
     * One printer; passed between screens as a Serializable extra.
     */
    public static class JsonObjectListBean implements Serializable {

        private int id;
        private String terminal;
        private String accessToken;
        /**
         * Plain int with no named values here; the class does not ensure that only one row is
         * marked as default.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
