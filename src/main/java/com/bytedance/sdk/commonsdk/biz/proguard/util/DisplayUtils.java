/*
 * Static helpers for main-thread dispatch, drawable lookup across API levels, bitmap blurring and
 * dp/px conversion. The main-thread handler and the shared TypedValue are created once for the
 * process, and the TypedValue is only touched under lock. The conversions read the density from
 * the given context's display metrics and add 0.5 so that truncation rounds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Object lock = new Object();
    public static TypedValue typedValue;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Runs the task inline when already on the main thread, so it finishes before this call
     * returns; otherwise it is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (DisplayUtils.isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        // API 21 and up resolve the drawable through the context and API 16 to 20 through
        // Resources; older versions first resolve the id with getValue, which follows resource
        // references, then load the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return context.getResources().getDrawable(id);
        }
        
        // The shared TypedValue is reused across calls, so the lookup and the read of resourceId
        // must stay inside the same synchronized block.
        synchronized (lock) {
            if (typedValue == null) {
                typedValue = new TypedValue();
            }
            
            context.getResources().getValue(id, typedValue, true);
            int resId = typedValue.resourceId;
            return context.getResources().getDrawable(resId);
        }
    }
    
    /**
     * Returns null below API 26, when RenderScript cannot be created, or on any error, including a
     * radius outside ScriptIntrinsicBlur's range of above 0 to 25. The input is shrunk to a fifth
     * before blurring, so a 500×300 bitmap gives a 100×60 result and the radius applies at that
     * reduced size.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return null;
            }

            int scaleRatio = 5;
            Bitmap originBitmap;
            originBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * (1f / scaleRatio)), Math.round(bitmap.getHeight() * (1f / scaleRatio)), false);

            Bitmap outBitmap = Bitmap.createBitmap(originBitmap);
            RenderScript rs = RenderScript.create(context);
            if (rs == null) return null;
            
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    Allocation inAllocation = Allocation.createFromBitmap(rs, originBitmap);
                    Allocation outAllocation = Allocation.createFromBitmap(rs, outBitmap);
                    try {
                        blur.setRadius(radius);
                        blur.setInput(inAllocation);
                        blur.forEach(outAllocation);
                        outAllocation.copyTo(outBitmap);
                        return outBitmap;
                    } finally {
                        // The allocations, the script and the RenderScript context are released in
                        // finally blocks whether the blur succeeds or throws.
                        inAllocation.destroy();
                        outAllocation.destroy();
                        blur.destroy();
                    }
                }
            } finally {
                rs.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * At density 2.0, 25 px gives 25 / 2 + 0.5 = 13. A density of zero or less is treated as 1 so
     * the division stays defined.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        final float scaleTmp = scale <= 0 ? 1 : scale;
        return (int) (pxValue / scaleTmp + 0.5f);
    }

    /**
     * Text that is not a number counts as 0 dp, so "abc" returns 0.5 rather than failing.
     */
    public static float parseDpToPx(Context context, String dpStr) {
        final float scale = context.getResources().getDisplayMetrics().density;
        float dpValue = 0;
        try {
            dpValue = Float.parseFloat(dpStr);
        } catch (NumberFormatException e) {
        }
        dpValue = dpValue * scale + 0.5f;
        return dpValue;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Returns a float with 0.5 already added so that casting to int rounds: 3 dp at density 1.5
     * gives 5.0, cast to 5.
     */
    public static float dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
