/*
 * Data holder that Gson fills from the version-check response: an int msg plus a nested object
 * describing the latest release. CheckUpdateManager parses the response body into it, reads
 * systemVersion and content, and passes the whole instance on through RequestPermissions.call.
 */
package com.example.chiefbusiness.download;

public class APPVersionVM {

    /**
     * Filled from a "msg" JSON key; stays 0 if the key is absent.
     */
    private int msg;
    /**
     * Stays null when the response has no "jsonObject" key; CheckUpdateManager catches the
     * resulting exception and still calls checkPermission.
     */
    private JsonObject jsonObject;

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    /**
     * Gson matches JSON keys to these fields by exact name, so renaming a field changes which key
     * it reads. Missing numbers default to 0 and missing strings to null.
     */
    public class JsonObject {

        private int id;
        private int delStatus;
        private String gmtCreated;
        private String gmtModify;
        private int upLineState;
        private int systemType;
        private int mustUpdate;
        /**
         * Dotted version text that CheckUpdateManager.compareVersion compares, part by part, with
         * the installed version name.
         */
        private String systemVersion;
        private String title;
        /**
         * Becomes the body text of the update dialog.
         */
        private String content;
        /**
         * Reaches the download step inside the APPVersionVM handed to RequestPermissions.call.
         */
        private String downloadUrl;

        public String getDownloadUrl() {
            return  downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public void setUpLineState(int upLineState) {
            this.upLineState = upLineState;
        }

        public int getUpLineState() {
            return upLineState;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setMustUpdate(int mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
