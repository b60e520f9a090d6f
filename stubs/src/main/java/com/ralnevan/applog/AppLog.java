// Stand-in for the AppLog SDK's AppLog as the APM SDK carries it (not served): a facade over the
// default AppLog instance (the project's own engine, event.SdkContext), which stores and sends
// what is received; it also hands out the instance's device id to the crash SDK.
package com.ralnevan.applog;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.commonsdk.biz.proguard.callback.HeaderCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

public class AppLog {
    private static volatile HeaderCallback headerCallback;
    private final SdkContext engine;

    private AppLog(SdkContext engine) {
        this.engine = engine;
    }

    private static SdkContext defaultEngine() {
        return (SdkContext) com.bytedance.applog.AppLog.getInstance();
    }

    public static AppLog getInstance(Context context) {
        return new AppLog(defaultEngine());
    }

    /** The AppLog instance of an app id, or null when none was started for it. */
    public static AppLog getInstance(String appId) {
        SdkContext engine = defaultEngine();
        return appId != null && appId.equals(engine.getAppId()) ? new AppLog(engine) : null;
    }

    /** Hands an event to the default instance, which stores it with its session. */
    public static void receive(BaseEvent event) {
        defaultEngine().receive(event);
    }

    public static HeaderCallback getHeaderCustomCallback() {
        return headerCallback;
    }

    public static void setHeaderCustomCallback(HeaderCallback callback) {
        headerCallback = callback;
    }

    public String getDid() {
        return engine.getDid();
    }

    public void onEventV3(String event, Bundle params) {
        engine.onEventV3(event, params, 0);
    }

    public void flush() {
        engine.flush();
    }

    public void setRangersEventVerifyEnable(boolean enable, String eventName) {
        engine.setRangersEventVerifyEnable(enable, eventName);
    }
}
