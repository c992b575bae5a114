package com.example.chiefbusiness.bean;

/**
 * Generic status reply: msg code and the server message info.
 */
public class CodeModel {

    private int msg;
    private String info;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
