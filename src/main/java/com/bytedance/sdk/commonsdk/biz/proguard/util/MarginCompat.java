/*
 * Reads start and end margins through the start/end accessors on API 17 and later, and falls back
 * to the left and right margins on older versions, where those accessors are not available.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.os.Build;
import android.view.ViewGroup;

public class MarginCompat {
    public static int getMarginStartCompat(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return params.getMarginStart();
        }
        return params.leftMargin;
    }

    public static int getMarginEndCompat(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return params.getMarginEnd();
        }
        return params.rightMargin;
    }
}
