package com.bytedance.sdk.commonsdk.biz.proguard.timer;

/**
 * Called on each tick of the shared timer with the current time.
 */
public interface TimeListener {
    void onTimeEvent(long currentTimeMillis);
}
