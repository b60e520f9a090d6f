package com.bytedance.sdk.commonsdk.biz.proguard.paint;

import android.graphics.Paint;

/**
 * The paint the Lottie layers draw with.
 */
public class LayerPaint extends Paint {
    public LayerPaint() {
        super();
    }

    public LayerPaint(int flags) {
        super(flags);
    }
}
