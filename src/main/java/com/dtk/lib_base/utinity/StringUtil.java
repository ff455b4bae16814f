package com.dtk.lib_base.utinity;

/**
 * Text helpers.
 */
public class StringUtil {

    /** Hides the middle of a phone number: 13812345678 shows as 138****5678. */
    public static String formatPhone(String phone) {
        // Null, and numbers shorter than 7 characters, are returned unmasked.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // At the 7-character minimum, 1234567 shows as 123****4567, because the first 3 and last 4
        // characters overlap.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
