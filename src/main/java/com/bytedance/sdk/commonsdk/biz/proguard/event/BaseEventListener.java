package com.bytedance.sdk.commonsdk.biz.proguard.event;

/**
 * Marker of the AppLog event listener types.
 */
public interface BaseEventListener {
}
