/*
 * Decodes a barcode or QR code from a bitmap with ZXing's MultiFormatReader, which tries every
 * format it supports. The constructor ignores its activity.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00OoO;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a code from a picture.
 */
public final class OooO0O0 {

    public OooO0O0(Activity activity) {
    }

    /** The code in the bitmap, or null when there is none. */
    public Result OooO00o(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The array holds 4 bytes per pixel, so a 4000x3000 bitmap takes about 48 MB.
        // OooOO0.OooO0Oo downsamples picked pictures before they reach this method.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time looking for a code. CHARACTER_SET makes UTF-8 the charset
        // for decoding the text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            // ReaderException covers no code found, as well as checksum and format errors. Other
            // runtime exceptions are not caught.
            return null;
        }
    }
}
