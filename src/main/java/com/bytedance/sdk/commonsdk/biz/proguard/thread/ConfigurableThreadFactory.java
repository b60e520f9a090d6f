/*
 * Creates threads named from a fixed prefix plus a running count, so the first is "prefix-1", then
 * "prefix-2". Unless keepDefaults is set, each thread is forced to non-daemon and normal priority
 * 5; otherwise it keeps what it inherits from the creating thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigurableThreadFactory implements ThreadFactory {
    public String namePrefix;
    public AtomicInteger threadCounter = new AtomicInteger();
    public boolean keepDefaults;

    public ConfigurableThreadFactory(String str) {
        this(str, false);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String format = namePrefix + "-" + threadCounter.incrementAndGet();
        Thread thread = new Thread(runnable, format);
        if (!keepDefaults) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
        }
        return thread;
    }

    public ConfigurableThreadFactory(String str, boolean z) {
        namePrefix = str;
        keepDefaults = z;
    }
}
