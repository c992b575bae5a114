package com.example.chiefbusiness.interfaces;

/**
 * Actions of the new-order page reported to its parent page.
 */
public interface Business1FragmentInterface {
    void acceptingOrders();

    void cancellOrder();
}
