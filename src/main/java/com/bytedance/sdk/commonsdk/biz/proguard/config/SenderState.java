/*
 * Wraps an SdkContext so a sender can read its pending event count, session id and the finished
 * pack text. Params set through putParam are merged into a freshly built device header each time a
 * pack is built. The params object is locked both when written and when copied, so a putParam from
 * another thread cannot interleave with a build.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

import android.content.Context;

import com.bytedance.bdtracker.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an AppLog instance has to send: its events not packed yet, under the device header and the
 * params put here.
 */
public class SenderState {
    public final SdkContext sdkContext;
    public final JSONObject params = new JSONObject();
    public int networkType;

    public SenderState(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
        // Read once at construction; nothing in this class refreshes it later.
        this.networkType = NetworkUtils.getNetworkType(sdkContext.getContext(), true).value;
    }

    public Context getContext() {
        return sdkContext.getContext();
    }

    public int pendingCount() {
        return sdkContext.store.count();
    }

    public void putParam(String key, String value) {
        synchronized (params) {
            JsonUtils.put(params, key, value);
        }
    }

    public String getSessionId() {
        return sdkContext.sessionManager.getSessionId();
    }

    /** The pack of the pending events: {"header": {…}, "launch": […], "eventv3": […] …}. */
    public String getPendingPayload() {
        try {
            JSONObject pack = sdkContext.store.pendingEvents();
            // A new header is built on every call, so params added since the last pack appear in
            // the next one.
            JSONObject header = sdkContext.buildHeader();
            // Same lock as putParam, so the copy never sees a half-written params object.
            synchronized (params) {
                Utils.copyFields(params, header);
            }
            pack.put("header", header);
            return pack.toString();
        } catch (JSONException e) {
            sdkContext.logger.error("Build pack failed", e);
            // Callers get null instead of a pack when building fails and must handle that case.
            return null;
        }
    }
}
