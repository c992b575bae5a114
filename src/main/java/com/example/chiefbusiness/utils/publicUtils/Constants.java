package com.example.chiefbusiness.utils.publicUtils;

/**
 * Shared checks and text helpers.
 */
public class Constants {

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Masks the middle of a phone number, e.g. 13812345678 gives 138****5678. Shorter text is
     * returned as it is.
     */
    public static String SbString(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
