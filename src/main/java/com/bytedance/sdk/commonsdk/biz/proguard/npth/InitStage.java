package com.bytedance.sdk.commonsdk.biz.proguard.npth;

import com.bytedance.sdk.commonsdk.biz.proguard.core.AppContext;
import com.bytedance.sdk.commonsdk.biz.proguard.util.PathUtils;

/**
 * First step of the async init: makes the crash folders the handler writes to.
 */
public final class InitStage {
    public static void prepare() {
        PathUtils.getCrashDir(AppContext.getContext()).mkdirs();
        PathUtils.getCommonCrashDir().mkdirs();
    }
}
