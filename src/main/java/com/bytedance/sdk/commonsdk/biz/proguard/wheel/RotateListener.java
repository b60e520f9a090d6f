package com.bytedance.sdk.commonsdk.biz.proguard.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** Events of the prize wheel (WheelSurfView). */
public interface RotateListener {

    /** The wheel stopped on the 1-based {@code position}, whose description is {@code des}. */
    void rotateEnd(int position, String des);

    /** The pointer in the middle of the wheel was tapped. */
    void rotateBefore(ImageView goImg);

    /** Each frame of a spin. */
    void rotating(ValueAnimator valueAnimator);
}
