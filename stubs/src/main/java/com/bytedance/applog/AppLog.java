// Stand-in for the DataRangers AppLog SDK (not served): the static facade over the default AppLog
// instance. The instances are the project's own AppLog engine (event.SdkContext, with
// bdtracker.SessionManager and the sender), so what the app tracks is stored and sent by it.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.applog.RoutingCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

public class AppLog {
    private static SdkContext instance = new SdkContext();
    private static volatile RoutingCallback aLinkListener;
    private static volatile boolean encryptAndCompress;

    public static IAppLogInstance getInstance() {
        return instance;
    }

    /** A second, independent instance (its own app id, storage and sessions). */
    public static IAppLogInstance newInstance() {
        return new SdkContext();
    }

    /** The default instance's app id, "" before init. */
    public static String getAppId() {
        String appId = instance.getAppId();
        return appId == null ? "" : appId;
    }

    public static void init(Context context, InitConfig config) {
        instance.init(context, config);
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setHeaderInfo(String key, Object value) {
        instance.setHeaderInfo(key, value);
    }

    /** A custom event with its parameters, tracked by the default instance. */
    public static void onEventV3(String event, org.json.JSONObject params) {
        android.os.Bundle bundle = new android.os.Bundle();
        if (params != null) {
            for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = params.opt(key);
                if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
                else if (value instanceof Integer || value instanceof Long) bundle.putLong(key, ((Number) value).longValue());
                else if (value instanceof Number) bundle.putDouble(key, ((Number) value).doubleValue());
                else bundle.putString(key, String.valueOf(value));
            }
        }
        instance.onEventV3(event, bundle, 0);
    }

    public static void setUserUniqueID(String id) {
        instance.setUserUniqueId(id);
    }

    public static void setALinkListener(RoutingCallback listener) {
        aLinkListener = listener;
    }

    public static void onResume(Activity activity) {
        instance.onPageResume(activity);
    }

    public static void onPause(Activity activity) {
        instance.onPagePause(activity);
    }
}
