package com.example.chiefbusiness.bean;

/**
 * Extras of a push notification; type 5 is a new order and linkId its order id.
 */
public class AuroraModle {

    private int type;
    private String linkId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
