package com.example.chiefbusiness.bean;

/**
 * Reply of the user-side SMS login; token is at the top level.
 */
public class SignInModel {

    private int msg;
    private String token;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
