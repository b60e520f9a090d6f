package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.view.View;

/**
 * Given by the host of a Lottie drawable: makes the view that a video layer draws in its place.
 */
public interface VideoViewProvider {
    View createView(String key, Object params);
}
