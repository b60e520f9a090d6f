/*
 * Static holder for global SDK state. init records the start time, stores the Context and builds a
 * Reporter from the CrashDataProvider. The getters expose these, plus the header config, channel,
 * provider registry and a lazily created DeviceIdStore. init should run before the first
 * getProcessor call, because the DeviceIdStore is built from the context field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.runtime.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.DeviceIdStore;
import com.bytedance.sdk.commonsdk.biz.proguard.runtime.Reporter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SdkState 保存SDK的全局状态
 */
public final class SdkState {
    /**
     * 上下文
     */
    public static Context context;

    /**
     * Silences the lint warning for a static field whose Reporter is built with a Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Reporter reporter;

    public static ApmConfig headerInfo;

    public static volatile ConcurrentHashMap<Integer, String> tagNames;

    public static boolean debug;
    /**
     * 渠道
     */
    public static String channel = "default";
    public static ProviderRegistry registry = new ProviderRegistry();

    public static volatile int processType;

    public static volatile DeviceIdStore processor = null;

    static {
        // Created when the class loads, so getHeaderInfo returns an object even before init runs.
        headerInfo = new ApmConfig();

    }

    public static volatile String processName;

    public static long initTime;

    public static String getProcessName() {
        return processName;
    }

    public static Context getContext() {
        return context;
    }

    public static int getProcessType() {
        return processType;
    }


    public static ApmConfig getHeaderInfo() {
        return headerInfo;
    }

    public static Reporter getReporter() {
        return reporter;
    }


    public static boolean isDebug() {
        return debug;
    }

    public static void init(Context context, CrashDataProvider crashDataProvider) {
        // getInitTime returns 0 until this line has run.
        initTime = System.currentTimeMillis();
        SdkState.context = context;
        reporter = new Reporter(context, crashDataProvider);
    }

    public static long getInitTime() {
        return initTime;
    }

    public static ConcurrentHashMap<Integer, String> getTagNames() {
        return tagNames;
    }

    public static DeviceIdStore getProcessor() {
        // Double-checked locking. The volatile field makes other threads see the store only after
        // its constructor has finished, and the lock ensures one instance is created.
        if (null == processor) {
            synchronized (SdkState.class) {
                if (null == processor) {
                    processor = new DeviceIdStore(context);
                }
            }
        }
        return processor;
    }

    public static String getChannel() {
        return channel;
    }

    public static ProviderRegistry getRegistry() {
        return registry;
    }


}
