package com.bytedance.sdk.commonsdk.biz.proguard.callback;

import org.json.JSONObject;

/**
 * Lets the host app change a pack's JSON (its header) just before it is sent.
 */
public interface HeaderCallback {
    void onHeader(JSONObject pack);
}
