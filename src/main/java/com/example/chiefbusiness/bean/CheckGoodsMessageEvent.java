package com.example.chiefbusiness.bean;

/**
 * EventBus event naming the goods type to show.
 */
public class CheckGoodsMessageEvent {

    private final int flag;
    private final int typeId;

    public CheckGoodsMessageEvent(int flag, int typeId) {
        this.flag = flag;
        this.typeId = typeId;
    }

    public int getFlag() {
        return flag;
    }

    public int getTypeId() {
        return typeId;
    }
}
