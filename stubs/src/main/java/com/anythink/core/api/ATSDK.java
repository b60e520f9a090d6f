// Stand-in for the TopOn (AnyThink) ad SDK (not served): the SDK's start. It keeps the app id and
// key it is given; the stand-in's ads load without a network.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    private static final String TAG = "ATSDK";
    private static volatile String appId;
    private static volatile String appKey;

    private ATSDK() {
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration: appId=" + appId + ", appKey set=" + (appKey != null && !appKey.isEmpty()));
    }

    public static void start() {
        Log.i(TAG, "started for appId=" + appId);
    }
}
