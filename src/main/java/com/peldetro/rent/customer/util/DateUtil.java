package com.peldetro.rent.customer.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Reformats a "yyyy-MM-dd HH:mm:ss" time into pattern. */
    public static String formatDate(String time, String pattern) {
        return formatDateStr(time, "yyyy-MM-dd HH:mm:ss", pattern);
    }

    /** Reformats date from fromPattern to toPattern; text that does not parse is returned unchanged. */
    public static String formatDateStr(String date, String fromPattern, String toPattern) {
        if (date == null) return "";
        try {
            return formatDate(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date).getTime(), toPattern);
        } catch (ParseException e) {
            return date;
        }
    }
}
