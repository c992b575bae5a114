// Stand-in for AMap search's StreetNumber: the street of a reverse-geocoded address.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street;

    StreetNumber(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }
}
