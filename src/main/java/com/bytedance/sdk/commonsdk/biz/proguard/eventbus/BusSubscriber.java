/*
 * Callback that receives every BusTask the event bus dispatches.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.eventbus;

public interface BusSubscriber {
    void onBusEvent(BusTask event);
}
