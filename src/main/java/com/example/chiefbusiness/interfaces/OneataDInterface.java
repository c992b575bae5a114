package com.example.chiefbusiness.interfaces;

/**
 * Image click callback with the position and the image name.
 */
public interface OneataDInterface {
    void clickItem(int position, String imgUrl);
}
