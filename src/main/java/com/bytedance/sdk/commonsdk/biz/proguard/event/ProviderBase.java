package com.bytedance.sdk.commonsdk.biz.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a part of the device header. A required part that fails leaves the header incomplete (it
 * is logged); a refreshed part is filled again for every pack.
 */
public abstract class ProviderBase {
    public final boolean required;
    public final boolean refresh;

    public ProviderBase(boolean required, boolean refresh) {
        this.required = required;
        this.refresh = refresh;
    }

    /** Returns false when it had nothing to put. */
    public abstract boolean fill(JSONObject json) throws JSONException;

    public abstract String getName();
}
