/*
 * Holds one specification row of a goods item: name, price, stock, stock warning level and sort
 * number, all as strings.
 */
package com.example.chiefbusiness.bean;

/**
 * One specification row of a goods item; all values are text.
 */
public class CommoditySpecificationBean {

    private String name;
    /**
     * Numbers are kept as entered text, so converting them and rejecting bad input is left to the
     * code that reads the row.
     */
    private String price;
    private String inventory;
    private String inventoryWarning;
    private String sortNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getInventoryWarning() {
        return inventoryWarning;
    }

    public void setInventoryWarning(String inventoryWarning) {
        this.inventoryWarning = inventoryWarning;
    }

    public String getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }
}
