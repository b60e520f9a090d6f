package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import java.util.concurrent.atomic.AtomicReference;

public class BitFlags {
    public static final AtomicReference<Long> flags = new AtomicReference<Long>(0L);

    /**
     * ORs f into flags. After five failed compare-and-set attempts it returns with f not set.
     */
    public static void addFlags(long f) {
        long maxRetryCount = 5;
        int retryCount = 0;
        while (true) {
            if (retryCount++ >= maxRetryCount) {
                return;
            }
            // Compare against the stored Long instance so the swap does not depend on boxing identity
            Long prevLongValue = flags.get();
            long nextValue = prevLongValue | f;
            if (flags.compareAndSet(prevLongValue, nextValue)) {
                break;
            }
        }
    }
}
