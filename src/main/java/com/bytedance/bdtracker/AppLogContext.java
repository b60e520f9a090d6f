/*
 * Gathers the SDK context with the config and header taken from it at construction, so session
 * code reads them as fields; the Android context is fetched from the SDK context on each
 * getContext call.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.event.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionConfig;

/**
 * What the session code of one AppLog instance works with.
 */
public class AppLogContext {
    public final SdkContext sdkContext;
    public final SessionConfig config;
    public final JsonUtils header;
    public boolean disableFirstSession;

    public AppLogContext(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
        this.config = sdkContext.config;
        this.header = sdkContext.header;
    }

    public Context getContext() {
        return sdkContext.getContext();
    }
}
