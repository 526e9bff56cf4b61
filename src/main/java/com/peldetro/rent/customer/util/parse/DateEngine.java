package com.peldetro.rent.customer.util.parse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateEngine {

    /** Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time in the device time zone; 0 if it does not parse. */
    public static long ConvertToUTC(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
