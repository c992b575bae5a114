package com.example.chiefbusiness.interfaces;

/**
 * Row callback of the adapters, called with the row position.
 */
public interface AddressInterface {
    void EditAddress(int position);
}
