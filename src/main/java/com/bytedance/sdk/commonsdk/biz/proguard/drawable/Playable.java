package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import android.graphics.drawable.Animatable;

/**
 * 动画播放的约束。
 */
public interface Playable extends Animatable {
}
