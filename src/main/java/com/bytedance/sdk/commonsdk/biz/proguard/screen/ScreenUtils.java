/*
 * Screen helpers for layout direction and unit conversion.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.screen;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

public class ScreenUtils {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Resources res) {
        // The SDK check comes first, so older devices return false without calling
        // getLayoutDirection.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dpToPx(Resources res, float dp) {
        // Truncates toward zero: 10dp at density 2.75 gives 27.5, returned as 27.
        return (int) (dp * res.getDisplayMetrics().density);
    }

    public static int spToPx(Resources res, float sp) {
        // Scales by the font-adjusted scaledDensity, then truncates: 14sp at 3.0 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }
}
