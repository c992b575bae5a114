package com.example.chiefbusiness.interfaces;

/**
 * Item click callback with the position and a second value.
 */
public interface MyInterface2 {
    void clickItem(int position, int id);
}
