package com.example.chiefbusiness.interfaces;

/**
 * Second row callback of the clerk and rider adapters, called with the row position.
 */
public interface AddressInterface2 {
    void EditAddress(int position);
}
