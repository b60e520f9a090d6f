/*
 * Returns the Google advertising ID, caching it in a volatile static field shared by all callers.
 * The first caller queries AdvertisingIdClient under a class lock. When that fails or returns
 * nothing, it falls back to the value last stored in preferences. A freshly read ID is written to
 * preferences only when it differs from the stored one. If neither source yields a value the cache
 * stays empty, so the next call queries again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdId {

    public static volatile String gaidCache;

    public static String getGoogleAid(Context context, SdkContext sdkContext) {
        if (TextUtils.isEmpty(gaidCache)) {
            synchronized (GoogleAdId.class) {
                // Rechecked under the lock so threads that waited reuse the value the first thread
                // found instead of querying again.
                if (!TextUtils.isEmpty(gaidCache)) {
                    return gaidCache;
                }
                String gaid = null;
                try {
                    AdvertisingIdClient.Info adinfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adinfo != null) {
                        gaid = adinfo.getId();
                    }
                } catch (Throwable e) {
                    // A missing Play services library is expected and skipped silently; other
                    // failures are logged and fall through to the stored value.
                    if (!(e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError)) {
                        LogManager.getDefaultLogger().error("Query Gaid failed", e);
                    }
                }

                if (TextUtils.isEmpty(gaid)) {
                    gaid = sdkContext.prefs.getString("google_aid",  null);
                } else if (!TextUtils.equals(sdkContext.prefs.getString("google_aid", null), gaid)) {
                    if (!TextUtils.isEmpty(gaid)) {
                        sdkContext.prefs
                                .edit()
                                .putString("google_aid", gaid)
                                .apply();
                    }
                }
                gaidCache = gaid;
                return gaid;
            }
        } else {
            return gaidCache;
        }
    }
}
