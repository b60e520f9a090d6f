/*
 * Stands between one render and its template listener: onAttach and onRequest are passed on
 * unchanged, but only while enabled is true and a listener was given. The other fields only hold
 * what their setters store.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.session;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.interaction.ActionBinding;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;
import com.bytedance.sdk.commonsdk.biz.proguard.render.UGenEvent;

import org.json.JSONObject;

/**
 * The template listener of one render, with the settings the engine copies into it. While
 * disabled it hands nothing on.
 */
public class RenderSession implements TemplateListener {
    /**
     * May be null, because the constructor accepts any value; both callbacks then do nothing.
     */
    public final TemplateListener listener;
    public JSONObject globalData;
    /**
     * Starts as true, so a new session forwards at once.
     */
    public boolean enabled = true;
    public boolean forceRefresh;
    public String sdkVersion;

    public RenderSession(TemplateListener listener) {
        this.listener = listener;
    }

    public void setGlobalData(JSONObject globalData) {
        this.globalData = globalData;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public void onAttach(UGenEvent data, ViewCallback callback, Options options) {
        // A call made while disabled is dropped, not queued, so enabling again does not replay it.
        if (enabled && listener != null) {
            listener.onAttach(data, callback, options);
        }
    }

    @Override
    public void onRequest(BaseWidget widget, String event, ActionBinding.Action2 action) {
        if (enabled && listener != null) {
            listener.onRequest(widget, event, action);
        }
    }
}
