package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picked picture for decoding, scaled down so its longer side stays near 1000 px.
 */
public final class OooOO0 {

    private static final int MAX_SIDE = 1000;

    private OooOO0() {
    }

    /** The picture at path, sampled down; null when it can't be read. */
    public static Bitmap OooO0Oo(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
