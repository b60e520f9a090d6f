package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

/**
 * 占位类
 *
 */
public final class AdMonitorPlaceholder {
}
