package com.bytedance.sdk.commonsdk.biz.proguard.marker;

/**
 * 标记接口
 */
public interface Marker {
}
