/*
 * Holds the reply for one goods item: a msg status code, the item's data and a list of sale
 * periods kept beside it. The item carries text fields such as name, units, labels, introduction
 * and image strings. It also has int prices in hundredths of a yuan, stock and its warning level,
 * sort order, several numeric status codes, type ids, and JSON strings for properties and sizes.
 * Nothing is parsed or checked here; callers convert prices, read the codes and parse the JSON.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * One goods item with its sale period.
 */
public class GoodsDetailsModel {

    private int msg;
    /**
     * The sale periods sit at the top level beside jsonObject, not inside it, and stay null until
     * set.
     */
    private List<GoodssaletimeBean> goodssaletime;
    private JsonObjectBean jsonObject;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public List<GoodssaletimeBean> getGoodssaletime() {
        return goodssaletime;
    }

    public void setGoodssaletime(List<GoodssaletimeBean> goodssaletime) {
        this.goodssaletime = goodssaletime;
    }

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Sale period, "yyyy-MM-dd HH:mm:ss" text.
     */
    public static class GoodssaletimeBean {

        /**
         * Times stay text, and an end before a start is not checked here.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Goods data. Prices are in hundredths of a yuan; propertys and sizes are JSON text.
     */
    public static class JsonObjectBean {

        private int id;
        private String name;
        private String units;
        private String labels;
        private String introduce;
        /**
         * The images are held as a single string, and any splitting into separate addresses is up
         * to the reader.
         */
        private String imgs;
        private String shufflingImgs;
        /**
         * Spelled pirce and realPirce, so a name-based parser expects these exact keys. Both are
         * int hundredths: 1250 means 12.50 yuan.
         */
        private int pirce;
        private int realPirce;
        /**
         * The packaging price is a separate int in the same unit and is not folded into pirce or
         * realPirce here.
         */
        private int packagePrice;
        private int inventory;
        /**
         * Stock and its warning level are both ints, and this class does not compare them.
         */
        private int inventoryWarning;
        /**
         * Sort number as an int; the reader decides how items are ordered.
         */
        private int sortNumber;
        /**
         * hotStatus and showStatus are numeric codes whose values are not mapped here.
         */
        private int hotStatus;
        private int showStatus;
        /**
         * saleTimeType is a numeric code, and nothing here links it to the goodssaletime list.
         */
        private int saleTimeType;
        /**
         * typeId and topId are separate ids, and their relation is not checked here.
         */
        private int typeId;
        private int topId;
        /**
         * Raw JSON text, handled like sizes. Reading it needs a parser, and malformed text only
         * fails at that point.
         */
        private String propertys;
        private String sizes;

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

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getShufflingImgs() {
            return shufflingImgs;
        }

        public void setShufflingImgs(String shufflingImgs) {
            this.shufflingImgs = shufflingImgs;
        }

        public int getPirce() {
            return pirce;
        }

        public void setPirce(int pirce) {
            this.pirce = pirce;
        }

        public int getRealPirce() {
            return realPirce;
        }

        public void setRealPirce(int realPirce) {
            this.realPirce = realPirce;
        }

        public int getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(int packagePrice) {
            this.packagePrice = packagePrice;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getInventoryWarning() {
            return inventoryWarning;
        }

        public void setInventoryWarning(int inventoryWarning) {
            this.inventoryWarning = inventoryWarning;
        }

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getHotStatus() {
            return hotStatus;
        }

        public void setHotStatus(int hotStatus) {
            this.hotStatus = hotStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public int getSaleTimeType() {
            return saleTimeType;
        }

        public void setSaleTimeType(int saleTimeType) {
            this.saleTimeType = saleTimeType;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTopId() {
            return topId;
        }

        public void setTopId(int topId) {
            this.topId = topId;
        }

        public String getPropertys() {
            return propertys;
        }

        public void setPropertys(String propertys) {
            this.propertys = propertys;
        }

        public String getSizes() {
            return sizes;
        }

        public void setSizes(String sizes) {
            this.sizes = sizes;
        }
    }
}
