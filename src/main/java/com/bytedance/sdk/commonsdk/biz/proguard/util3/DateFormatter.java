/*
 * Formats a millisecond epoch time with a SimpleDateFormat pattern in the default time zone and
 * locale. A new formatter is created on every call, so no formatter is shared between threads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
    public static String formatTime(long time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }
}
