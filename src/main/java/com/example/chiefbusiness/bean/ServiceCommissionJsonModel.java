/*
 * Mutable holder of nine int values, exposed through plain getters and setters that do no
 * calculation. Any combining of the rate, amount, minimum and price fields is done by callers, not
 * here.
 */
package com.example.chiefbusiness.bean;

public class ServiceCommissionJsonModel {

    /**
     * Bare int with no named constants, and the setter accepts any value.
     */
    private int comMethod;
    /**
     * comRate and comAmount are stored side by side; nothing here chooses between them or applies
     * either one.
     */
    private int comRate;
    private int comAmount;
    /**
     * Only stored; this class enforces no minimum against comAmount or any price field.
     */
    private int lowestAmount;
    /**
     * The price fields are ints, so any fractional amount must already be a whole number before it
     * is set. None of them are summed here.
     */
    private int comGoodsPrice;
    private int comBoxesPrice;
    private int comPackPrice;
    private int comDeliveryPrice;
    private int comDiscountPrice;

    public int getComMethod() {
        return comMethod;
    }

    public void setComMethod(int comMethod) {
        this.comMethod = comMethod;
    }

    public int getComRate() {
        return comRate;
    }

    public void setComRate(int comRate) {
        this.comRate = comRate;
    }

    public int getComAmount() {
        return comAmount;
    }

    public void setComAmount(int comAmount) {
        this.comAmount = comAmount;
    }

    public int getLowestAmount() {
        return lowestAmount;
    }

    public void setLowestAmount(int lowestAmount) {
        this.lowestAmount = lowestAmount;
    }

    public int getComGoodsPrice() {
        return comGoodsPrice;
    }

    public void setComGoodsPrice(int comGoodsPrice) {
        this.comGoodsPrice = comGoodsPrice;
    }

    public int getComBoxesPrice() {
        return comBoxesPrice;
    }

    public void setComBoxesPrice(int comBoxesPrice) {
        this.comBoxesPrice = comBoxesPrice;
    }

    public int getComPackPrice() {
        return comPackPrice;
    }

    public void setComPackPrice(int comPackPrice) {
        this.comPackPrice = comPackPrice;
    }

    public int getComDeliveryPrice() {
        return comDeliveryPrice;
    }

    public void setComDeliveryPrice(int comDeliveryPrice) {
        this.comDeliveryPrice = comDeliveryPrice;
    }

    public int getComDiscountPrice() {
        return comDiscountPrice;
    }

    public void setComDiscountPrice(int comDiscountPrice) {
        this.comDiscountPrice = comDiscountPrice;
    }
}
