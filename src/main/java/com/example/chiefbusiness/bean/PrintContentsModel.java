/*
 * Holds one order's receipt pieces as they arrive, ready for a printing routine to join them. The
 * outer object pairs a reply code with a PrintContentBean. That bean keeps header and footer text,
 * customer details and fee text as Strings, while the goods and discount rows carry whole-number
 * amounts in nested beans. Nothing here validates, formats or combines the pieces: each setter
 * stores its argument and each getter returns that same reference, so any null, empty or unset
 * value passes straight through to the caller.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

/**
 * Receipt text of one order for the Bluetooth printer.
 */
public class PrintContentsModel {

    /**
     * Reply code that this class only stores and gives no meaning; it stays 0 when never set.
     */
    private int msg;
    /**
     * Null until set, and every receipt field is reached through it, so callers must check it
     * before reading any of them.
     */
    private PrintContentBean printContent;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public PrintContentBean getPrintContent() {
        return printContent;
    }

    public void setPrintContent(PrintContentBean printContent) {
        this.printContent = printContent;
    }

    /**
     * Receipt pieces as text.
     */
    public static class PrintContentBean {

        /**
         * Left null when not supplied; start and end look like they bracket the other pieces, but
         * the order in which they are printed is up to the caller.
         */
        private String start;
        private String storeInfogetName;
        private String content3;
        private String finishTime;
        private String usertoordergetGmtCreated;
        private String usertoordergetNumber;
        private String memo;
        private String userName;
        private String userPhone;
        private String userAddress;
        /**
         * These three fees stay as text, unlike the integer amounts in the item and discount rows,
         * so no hundredths scaling applies to them here.
         */
        private String packPrice;
        private String deliveryPrice;
        private String alreadyPrice;
        private String end;
        /**
         * The getters hand back this same list object, not a copy, so changes a caller makes are
         * seen by every later reader; it is null, not empty, if never set.
         */
        private List<UsertoordergoodsBean> usertoordergoods;
        private List<UsertoorderdiscountsBean> usertoorderdiscounts;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStoreInfogetName() {
            return storeInfogetName;
        }

        public void setStoreInfogetName(String storeInfogetName) {
            this.storeInfogetName = storeInfogetName;
        }

        public String getContent3() {
            return content3;
        }

        public void setContent3(String content3) {
            this.content3 = content3;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getUsertoordergetGmtCreated() {
            return usertoordergetGmtCreated;
        }

        public void setUsertoordergetGmtCreated(String usertoordergetGmtCreated) {
            this.usertoordergetGmtCreated = usertoordergetGmtCreated;
        }

        public String getUsertoordergetNumber() {
            return usertoordergetNumber;
        }

        public void setUsertoordergetNumber(String usertoordergetNumber) {
            this.usertoordergetNumber = usertoordergetNumber;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }

        public String getDeliveryPrice() {
            return deliveryPrice;
        }

        public void setDeliveryPrice(String deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public String getAlreadyPrice() {
            return alreadyPrice;
        }

        public void setAlreadyPrice(String alreadyPrice) {
            this.alreadyPrice = alreadyPrice;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<UsertoordergoodsBean> getUsertoordergoods() {
            return usertoordergoods;
        }

        public void setUsertoordergoods(List<UsertoordergoodsBean> usertoordergoods) {
            this.usertoordergoods = usertoordergoods;
        }

        public List<UsertoorderdiscountsBean> getUsertoorderdiscounts() {
            return usertoorderdiscounts;
        }

        public void setUsertoorderdiscounts(List<UsertoorderdiscountsBean> usertoorderdiscounts) {
            this.usertoorderdiscounts = usertoorderdiscounts;
        }

        /**
         * One ordered item; price is in hundredths of a yuan.
         */
        public static class UsertoordergoodsBean {

            /**
             * Name, size text and property text are kept apart, so a receipt can print them on
             * separate lines or join them.
             */
            private String name;
            private int num;
            /**
             * Whole hundredths, so a price of 1250 stands for 12.50 yuan; dividing by 100 in
             * integer arithmetic would drop the 50.
             */
            private int price;
            private String sizes;
            private String propertys;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getSizes() {
                return sizes;
            }

            public void setSizes(String sizes) {
                this.sizes = sizes;
            }

            public String getPropertys() {
                return propertys;
            }

            public void setPropertys(String propertys) {
                this.propertys = propertys;
            }
        }

        /**
         * One applied discount; deductPrice is in hundredths of a yuan.
         */
        public static class UsertoorderdiscountsBean {

            /**
             * type is a plain int with no named values defined here; a deductPrice of 300 stands
             * for 3.00 yuan.
             */
            private int type;
            private int deductPrice;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDeductPrice() {
                return deductPrice;
            }

            public void setDeductPrice(int deductPrice) {
                this.deductPrice = deductPrice;
            }
        }
    }
}
