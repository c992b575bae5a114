/*
 * Holds the openid and unionid values of a WeChat OAuth reply through plain getters and setters;
 * both stay null until set.
 */
package com.example.chiefbusiness.bean;

/**
 * WeChat OAuth access_token reply.
 */
public class WXOpenIdModel {

    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
