/*
 * Holds the reply listing printers stored for the store: a msg status code and printer rows. Each
 * row has an id, terminal text, buleToothNum text and an int default marker. Only the row type is
 * Serializable, so a single row can travel as an extra while the outer reply cannot.
 */
package com.example.chiefbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bluetooth printers saved on the server.
 */
public class BluetoothPrinterModel {

    private int msg;
    private List<JsonObjectListBean> jsonObjectList;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public List<JsonObjectListBean> getJsonObjectList() {
        return jsonObjectList;
    }

    public void setJsonObjectList(List<JsonObjectListBean> jsonObjectList) {
        this.jsonObjectList = jsonObjectList;
    }

    /**
     * One printer; passed between screens as a Serializable extra.
     */
    public static class JsonObjectListBean implements Serializable {

        /**
         * The row declares no serialVersionUID, so Java computes one from the class shape, and
         * changing the fields changes it.
         */
        private int id;
        private String terminal;
        private String buleToothNum;
        /**
         * An int marker rather than a boolean; which value means default comes from the reply.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getBuleToothNum() {
            return buleToothNum;
        }

        public void setBuleToothNum(String buleToothNum) {
            this.buleToothNum = buleToothNum;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
