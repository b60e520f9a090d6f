/*
 * Receives monitor callbacks: a URL to dispatch, and failures reported either normally or
 * silently, each carrying a code, result text, URL hash, type and extra arguments; getLooper names
 * the thread for those callbacks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dispatch;

import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.tanx.exposer.achieve.AdMonitorType;

public interface MonitorDispatcher {

    void reportFailureSilently(int code, String result, String urlHash, AdMonitorType monitorType, AdMonitorArgs extraParams);

    void dispatchUrl(String url, AdMonitorType monitorType, AdMonitorArgs args);

    void reportFailure(int code, String result, String urlHash, AdMonitorType monitorType, AdMonitorArgs extraParams);

    Looper getLooper();

}
