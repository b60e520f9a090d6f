package com.bytedance.sdk.commonsdk.biz.proguard.applog;

import java.util.Map;

/**
 * Told when AppLog's deep-link (ALink) routing fails or errs.
 */
public interface RoutingCallback {
    void onRoutingFailed(Map<String, String> params, Exception e);

    void onRoutingError(Map<String, String> params, Exception e);
}
