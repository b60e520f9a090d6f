package com.bytedance.sdk.commonsdk.biz.proguard.event;

public final class PageTracker {
    static volatile PageEvent lastResumedPage;

    /** The page most recently brought to the foreground, or null. */
    public static PageEvent getLastResumedPage() {
        return lastResumedPage;
    }
}
