/*
 * Header provider that writes the network access description from NetworkUtils under "access",
 * using the stored Context. fill always returns true, even when the lookup yields nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.bdtracker.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetAccessHeader extends ProviderBase {
    public final Context context;

    public NetAccessHeader(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean fill(JSONObject json) throws JSONException {
        JsonUtils.put(json, "access", NetworkUtils.getNetworkAccess(context, true));
        return true;
    }

    @Override
    public String getName() {
        return "Net";
    }
}
