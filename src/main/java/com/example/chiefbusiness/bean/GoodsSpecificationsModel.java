package com.example.chiefbusiness.bean;

/**
 * Element type of an unused list in AddMerchandiseActivity; has no members.
 */
public class GoodsSpecificationsModel {
}
