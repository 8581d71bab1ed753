package com.selrovel.core.utils;

/**
 * Checks a mobile number by delegating to StringUtils.isPhoneNumber.
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    public static boolean isMobileNumber(String mobile) {
        return StringUtils.isPhoneNumber(mobile);
    }
}
