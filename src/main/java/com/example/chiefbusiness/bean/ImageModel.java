package com.example.chiefbusiness.bean;

/**
 * Reply of an image upload; url is the stored relative path.
 */
public class ImageModel {

    private int msg;
    private String url;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
