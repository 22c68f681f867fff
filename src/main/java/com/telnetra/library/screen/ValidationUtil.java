/*
 * Checks a phone number with ValidateUtil's mobile-number rule.
 */
package com.telnetra.library.screen;

public class ValidationUtil {

    public static boolean isPhoneValid(String phone) {
        return ValidateUtil.isMobileNumber(phone);
    }
}
