package com.bytedance.sdk.commonsdk.biz.proguard.event;

public final class Listeners {
    /**
     * Told by an AppLog instance each time a new session starts.
     */
    public interface EventListener extends BaseEventListener {
        void onEvent(SdkContext sdkContext);
    }
}
