package com.example.chiefbusiness.bean;

/**
 * EventBus event with the goods sort order for a tab: 0 sort number, 1 sales, 2 stock.
 */
public class GoodsScreenMessageEvent {

    private final int flag;
    private final int sort;

    public GoodsScreenMessageEvent(int flag, int sort) {
        this.flag = flag;
        this.sort = sort;
    }

    public int getFlag() {
        return flag;
    }

    public int getSort() {
        return sort;
    }
}
