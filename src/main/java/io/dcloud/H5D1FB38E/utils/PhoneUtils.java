package io.dcloud.H5D1FB38E.utils;

import java.util.regex.Pattern;

/**
 * Mainland China mobile number check: 11 digits, "1" followed by 3 to 9.
 */
public class PhoneUtils {

    private static Pattern mobilePattern;

    /**
     * Compiles the number pattern once; isPhoneNumber also does this when needed.
     */
    public static void init() {
        if (mobilePattern == null) {
            mobilePattern = Pattern.compile("^1[3-9]\\d{9}$");
        }
    }

    public static boolean isPhoneNumber(String phone) {
        init();
        return phone != null && mobilePattern.matcher(phone).matches();
    }
}
