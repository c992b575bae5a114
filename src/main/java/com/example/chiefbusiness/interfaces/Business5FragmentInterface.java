package com.example.chiefbusiness.interfaces;

/**
 * Actions of the in-progress order page reported to its parent page.
 */
public interface Business5FragmentInterface {
    void cancellOrder();

    void cancellAnddRefundOrder();

    void acceptingOrders();

    void completeOrder();
}
