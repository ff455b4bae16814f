package com.dtk.lib_base.utinity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's times ("yyyy-MM-dd HH:mm:ss") and shows them as dates.
 */
public class DateUtil {

    public static Date parseTime(String time) throws ParseException {
        // A new format is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }

    public static String formatTime(Date date) {
        // Drops the time of day and keeps only the date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
