package com.bytedance.sdk.commonsdk.biz.proguard.core;

/**
 * Reports a message about the SDK itself.
 */
public interface EventReporter {
    void reportMessage(String message);
}
