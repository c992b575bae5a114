package com.example.chiefbusiness.interfaces;

/**
 * Actions of the refund page reported to its parent page.
 */
public interface Business4FragmentInterface {
    void agreeRefund();

    void refuseRefund();
}
