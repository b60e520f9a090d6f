package com.bytedance.sdk.commonsdk.biz.proguard.runtime;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.device.CrashDataProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ProcessUtils;

import java.util.Map;

/**
 * What the host's CrashDataProvider says about the app, read when asked.
 */
public class Reporter {
    public final Context context;
    public final CrashDataProvider provider;

    public Reporter(Context context, CrashDataProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * The "device_id" of the provider's headers; null until the host has one.
     */
    public String getDeviceId() {
        Map<String, Object> headers = provider == null ? null : provider.getHeaders();
        Object did = headers == null ? null : headers.get("device_id");
        return did == null ? null : String.valueOf(did);
    }

    public String getProcessName() {
        return ProcessUtils.getProcessName(context);
    }
}
