package com.telnetra.library.screen;

public class ValidateUtil {

    /**
     * A mobile number is 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String phone) {
        // matches tests the whole string, so spaces or a leading + fail.
        return phone != null && phone.matches("1\\d{10}");
    }
}
