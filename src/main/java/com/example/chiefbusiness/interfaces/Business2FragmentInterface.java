package com.example.chiefbusiness.interfaces;

/**
 * Actions of the waiting-distribution page reported to its parent page.
 */
public interface Business2FragmentInterface {
    void modifyOrder();

    void appointRiderSend();

    void setOrderDelivery();

    void finishMeal();
}
