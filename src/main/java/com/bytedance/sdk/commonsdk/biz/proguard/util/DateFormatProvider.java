/*
 * Hands out one formatter per thread for millisecond timestamps, because a SimpleDateFormat must
 * not be shared across threads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatProvider {
    private static final ThreadLocal<DateFormat> FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // Locale.US keeps the output the same whatever the device locale.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    public static DateFormat getDateFormat() {
        return FORMAT.get();
    }
}
