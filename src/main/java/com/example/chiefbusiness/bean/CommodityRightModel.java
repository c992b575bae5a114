/*
 * Builds a three-level commodity tree: a top category name, a list of child groups, and under each
 * group a list of commodities. Every level is filled through constructors, so there is no
 * no-argument path to create an empty instance. Each level exposes its fields through plain
 * getters and setters, and lists are stored as given, without copying.
 */
package com.example.chiefbusiness.bean;

import java.util.List;

public class CommodityRightModel {
    /**
     * 商品分类
     */
    private String classA;

    /**
     * haveChildType == 1 !=0 有子分类
     */
    private int haveChildType;

    /**
     * 分类（临时商品）
     */
    private List<ClassBBean> classB;

    /**
     * The arguments come in a different order from the fields: name, then child list, then the
     * flag. For example, new CommodityRightModel("Drinks", groups, 1) sets classA to "Drinks",
     * classB to groups and haveChildType to 1.
     */
    public CommodityRightModel(String classA, List<ClassBBean> classB, int haveChildType) {
        this.classA = classA;
        this.classB = classB;
        this.haveChildType = haveChildType;
    }

    public String getClassA() {
        return classA;
    }

    public void setClassA(String classA) {
        this.classA = classA;
    }

    public int getHaveChildType() {
        return haveChildType;
    }

    public void setHaveChildType(int haveChildType) {
        this.haveChildType = haveChildType;
    }

    /**
     * This returns the stored list, which may be null if null was passed in; edits through it
     * change this model.
     */
    public List<ClassBBean> getClassB() {
        return classB;
    }

    public void setClassB(List<ClassBBean> classB) {
        this.classB = classB;
    }

    /**
     * One child group holding a name and its commodities.
     */
    public static class ClassBBean {

        /**
         * The constructor does not set i, so it stays 0 until setI is called.
         */
        private int i;

        private String name;
        private List<CommodityBean> commodity;

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }

        /**
         * There is only this constructor, so every group must be built with a name and a commodity
         * list; either one may be null.
         */
        public ClassBBean(String name, List<CommodityBean> commodity) {
            this.name = name;
            this.commodity = commodity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CommodityBean> getCommodity() {
            return commodity;
        }

        public void setCommodity(List<CommodityBean> commodity) {
            this.commodity = commodity;
        }

        /**
         * One commodity entry. Its single nine-argument constructor sets every field at once.
         */
        public static class CommodityBean {

            private int id;
            private String name;
            private String imgs;
            private String introduce;
            private int showStatus;
            /**
             * The price is an int, so only whole numbers can be held; the unit is not stated in
             * the code.
             */
            private int pirce;
            private int inventory;
            private int sortNumber;
            private int totalSale;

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

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getShowStatus() {
                return showStatus;
            }

            public void setShowStatus(int showStatus) {
                this.showStatus = showStatus;
            }

            public int getPirce() {
                return pirce;
            }

            public void setPirce(int pirce) {
                this.pirce = pirce;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getSortNumber() {
                return sortNumber;
            }

            public void setSortNumber(int sortNumber) {
                this.sortNumber = sortNumber;
            }

            public int getTotalSale() {
                return totalSale;
            }

            public void setTotalSale(int totalSale) {
                this.totalSale = totalSale;
            }

            /**
             * Six of the nine parameters are ints in a row, so swapping, say, inventory and
             * sortNumber still compiles and silently stores the wrong values. Callers must keep
             * the exact order: id, name, imgs, introduce, showStatus, pirce, inventory,
             * sortNumber, totalSale.
             */
            public CommodityBean(int id, String name, String imgs, String introduce, int showStatus, int pirce,
                    int inventory, int sortNumber, int totalSale) {
                this.id = id;
                this.name = name;
                this.imgs = imgs;
                this.introduce = introduce;
                this.showStatus = showStatus;
                this.pirce = pirce;
                this.inventory = inventory;
                this.sortNumber = sortNumber;
                this.totalSale = totalSale;
            }
        }
    }
}
