package com.bytedance.sdk.commonsdk.biz.proguard.npth;

/**
 * Hears the SDK's own events, such as "afterNpthInitAsync", as Logger.log records them.
 */
public interface NpthEventListener {
    void onEvent(String key, String value);
}
