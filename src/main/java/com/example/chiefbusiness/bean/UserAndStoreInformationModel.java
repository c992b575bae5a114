/*
 * Nests the signed-in user's phone and the name of that user's store under a reply code. Reading
 * the store name takes getJsonObject().getStore().getName(), and either middle step may return
 * null.
 */
package com.example.chiefbusiness.bean;

/**
 * Signed-in user with the store it belongs to.
 */
public class UserAndStoreInformationModel {

    private int msg;
    private JsonObjectBean jsonObject;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * User record.
     */
    public static class JsonObjectBean {

        private String phone;
        /**
         * Null when no store is set; the nested bean keeps only the store's name.
         */
        private StoreBean store;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        /**
         * Store of the user.
         */
        public static class StoreBean {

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
