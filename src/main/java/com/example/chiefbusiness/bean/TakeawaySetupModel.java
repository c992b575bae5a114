/*
 * Holds a reply made of an outer int msg and one nested JsonObjectBean whose fields carry a
 * store's delivery and packing values. Every member is a bare getter or setter with no checks,
 * conversion or computed values, so whatever is set on an instance is read back unchanged. Callers
 * reach the settings through getJsonObject() and must check it for null first, because a fresh
 * instance holds no nested object.
 */
package com.example.chiefbusiness.bean;

public class TakeawaySetupModel {
    /**
     * Starts as null until set, so getJsonObject() on a new or partly filled instance returns
     * null, and chaining a getter onto it would throw NullPointerException.
     */
    private JsonObjectBean jsonObject;
    /**
     * A plain int that this class never checks or interprets, so any meaning of its values is up
     * to the caller.
     */
    private int msg;

    public JsonObjectBean getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JsonObjectBean jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so an instance needs no enclosing TakeawaySetupModel and is made with its
     * implicit no-argument constructor.
     */
    public static class JsonObjectBean {
        /**
         * Every int field below defaults to 0 and every String to null when never set, so an unset
         * value can't be told apart from a stored 0.
         */
        private int id;
        private int delStatus;
        /**
         * Both timestamps are kept as raw text; nothing here parses or validates their format, so
         * any comparison or date formatting must happen where they are read.
         */
        private String gmtCreated;
        private String gmtModify;
        private int storeId;
        private int canAdvanceDay;
        private int packetPrice;
        private int estimateDeliverTime;
        /**
         * The only float in this bean and every other number is an int, so this is the one value
         * that can keep a fraction such as 2.5.
         */
        private float serviceRadius;
        /**
         * Stored as one opaque String; any structure inside it is neither split nor validated by
         * this class.
         */
        private String deliveryArea;
        private int radiusOutOrderStatus;
        private int deliveryType;
        private int deliveryCostType;
        private int deliverySend;
        private int deliveryFullFree;
        /**
         * The cost and distance ints here are stored independently; no rule in this class ties
         * inKm to overKm or caps any cost by highestCost, so consistency between them is up to
         * whoever fills or reads them.
         */
        private int deliveryCost;
        private int inKm;
        private int inKmCost;
        private int overKm;
        private int overKmCost;
        private int highestCost;
        private int storeDeliveryPay;
        /**
         * Held as a single String rather than a list, so splitting it into separate time entries
         * is left to the reader.
         */
        private String deliveryTimes;
        private int readyGoodsTime;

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

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getCanAdvanceDay() {
            return canAdvanceDay;
        }

        public void setCanAdvanceDay(int canAdvanceDay) {
            this.canAdvanceDay = canAdvanceDay;
        }

        public int getPacketPrice() {
            return packetPrice;
        }

        public void setPacketPrice(int packetPrice) {
            this.packetPrice = packetPrice;
        }

        public int getEstimateDeliverTime() {
            return estimateDeliverTime;
        }

        public void setEstimateDeliverTime(int estimateDeliverTime) {
            this.estimateDeliverTime = estimateDeliverTime;
        }

        public float getServiceRadius() {
            return serviceRadius;
        }

        public void setServiceRadius(float serviceRadius) {
            this.serviceRadius = serviceRadius;
        }

        public String getDeliveryArea() {
            return deliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            this.deliveryArea = deliveryArea;
        }

        public int getRadiusOutOrderStatus() {
            return radiusOutOrderStatus;
        }

        public void setRadiusOutOrderStatus(int radiusOutOrderStatus) {
            this.radiusOutOrderStatus = radiusOutOrderStatus;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getDeliveryCostType() {
            return deliveryCostType;
        }

        public void setDeliveryCostType(int deliveryCostType) {
            this.deliveryCostType = deliveryCostType;
        }

        public int getDeliverySend() {
            return deliverySend;
        }

        public void setDeliverySend(int deliverySend) {
            this.deliverySend = deliverySend;
        }

        public int getDeliveryFullFree() {
            return deliveryFullFree;
        }

        public void setDeliveryFullFree(int deliveryFullFree) {
            this.deliveryFullFree = deliveryFullFree;
        }

        public int getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(int deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public int getInKm() {
            return inKm;
        }

        public void setInKm(int inKm) {
            this.inKm = inKm;
        }

        public int getInKmCost() {
            return inKmCost;
        }

        public void setInKmCost(int inKmCost) {
            this.inKmCost = inKmCost;
        }

        public int getOverKm() {
            return overKm;
        }

        public void setOverKm(int overKm) {
            this.overKm = overKm;
        }

        public int getOverKmCost() {
            return overKmCost;
        }

        public void setOverKmCost(int overKmCost) {
            this.overKmCost = overKmCost;
        }

        public int getHighestCost() {
            return highestCost;
        }

        public void setHighestCost(int highestCost) {
            this.highestCost = highestCost;
        }

        public int getStoreDeliveryPay() {
            return storeDeliveryPay;
        }

        public void setStoreDeliveryPay(int storeDeliveryPay) {
            this.storeDeliveryPay = storeDeliveryPay;
        }

        public String getDeliveryTimes() {
            return deliveryTimes;
        }

        public void setDeliveryTimes(String deliveryTimes) {
            this.deliveryTimes = deliveryTimes;
        }

        public int getReadyGoodsTime() {
            return readyGoodsTime;
        }

        /**
         * Like every setter here, stores the argument as given, so negative or out-of-range ints
         * are accepted without complaint.
         */
        public void setReadyGoodsTime(int readyGoodsTime) {
            this.readyGoodsTime = readyGoodsTime;
        }
    }
}
